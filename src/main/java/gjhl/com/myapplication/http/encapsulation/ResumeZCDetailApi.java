/*
 * Requests the /index/resumeZCDetail path through getDynamicDetailBean and hands the resulting
 * DynamicDetailBean to a WBack callback on the main thread. The request is made on an IO thread
 * and disposed with the activity lifecycle. Configure the path and the callback first, then call
 * request. That order matters because request reads the path when it starts and calls wBack when
 * the response arrives.
 */
package gjhl.com.myapplication.http.encapsulation;

import android.support.annotation.NonNull;
import android.util.Log;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.http.RetrofitManage;
import gjhl.com.myapplication.http.httpObject.DynamicDetailBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ResumeZCDetailApi extends EncryptionApi {
    /**
     * Invoked with each successful result and not null-checked, so it must be set before request
     * is called.
     */
    private WBack wBack;

    public void request(RxAppCompatActivity activity) {
        // A failure reaches only the logging consumer below, so wBack is never called with an
        // error or a null bean.
        RetrofitManage.getHttp().getDynamicDetailBean(path.toString()).
                compose(activity.bindToLifecycle()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(
                        bean -> wBack.fun(bean),
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable e) throws Exception {
                                Log.e(getClass().getName(), "accept: ", e);
                            }
                        });
    }

    public void setwBack(WBack wBack) {
        this.wBack = wBack;
    }

    /**
     * Appends on every call, so one instance should have its path set only once.
     */
    public void setPath(Map<String, String> map) {
        path.append("/index/resumeZCDetail");
        setPathParameter(map);
    }

    public interface WBack {
        void fun(DynamicDetailBean bean);
    }
}
