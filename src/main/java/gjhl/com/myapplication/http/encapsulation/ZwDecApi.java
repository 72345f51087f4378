/*
 * Requests a ResumeBean from the /index/jobZwDec path and passes it to a registered WBack listener
 * on the main thread. A caller first calls setPath and setwBack, then calls request with an
 * activity. The call runs on the io scheduler and is bound to that activity's lifecycle, and any
 * error is only logged.
 */
package gjhl.com.myapplication.http.encapsulation;

import android.util.Log;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.http.RetrofitManage;
import gjhl.com.myapplication.http.httpObject.ResumeBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ZwDecApi extends EncryptionApi {

    //设置监听回调
    public interface WBack
    {
        void fun(ResumeBean bean);
    }
    /**
     * Must be set before a response arrives, since the success consumer calls it without a null
     * check.
     */
    private WBack wBack;

    public void request(RxAppCompatActivity activity)
    {
        // The path is read here as a string, so setPath has to run before request for the
        // parameters to be included.
        RetrofitManage.getHttp().getResumeBean(this.path.toString())
                .compose(activity.<ResumeBean>bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(
                        new Consumer<ResumeBean>()
                        {
                            @Override
                            public void accept(@NonNull ResumeBean baseChangeBean) throws Exception
                            {
                                wBack.fun(baseChangeBean);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                Log.e(getClass().getName(), "accept: ", throwable);
                            }
                        }
                );


    }

    public void setwBack(WBack wBack) {
        this.wBack = wBack;
    }

    /**
     * Appends to the path inherited from EncryptionApi rather than replacing it, so a second call
     * adds the segment again.
     */
    public void setPath(Map<String, String> paramet) {
        path.append("/index/jobZwDec");
        setPathParameter(paramet);
    }
}
