/*
 * Requests the /index/resumelistnum path and delivers the ResumeBean result to a WBack callback on
 * the main thread. The network call itself runs on an IO thread. The required order is setwBack
 * and setPath first, then request. The path string is read once, when request builds the call, so
 * later changes to it do not affect a call already made.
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

public class ResumeListNumApi extends EncryptionApi {
    /**
     * Set through setwBack; the success lambda calls it without a null check, so it must be
     * assigned before a response arrives.
     */
    private WBack wBack;

    public void request(RxAppCompatActivity activity) {
        // On error, the anonymous Consumer logs under its own class name, for example
        // ResumeListNumApi$1, and the callback is skipped.
        RetrofitManage.getHttp().getResumeBean(path.toString())
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (ResumeBean bean) -> {
                            wBack.fun(bean);
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable e) throws Exception {
                                Log.e(getClass().getName(), "accept: ", e);
                            }
                        });
    }

    public void setwBack(WBack page) {
        wBack = page;
    }

    /**
     * Appends the suffix and then hands the map to the inherited setPathParameter; repeated calls
     * keep appending to the same path.
     */
    public void setPath(Map<String, String> map) {
        path.append("/index/resumelistnum");
        setPathParameter(map);
    }

    public interface WBack {
        void fun(ResumeBean iconBean);
    }
}
