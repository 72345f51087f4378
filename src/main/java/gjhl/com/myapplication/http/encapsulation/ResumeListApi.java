/*
 * Sends a request whose path ends in /index/resumeList through RetrofitManage and passes the
 * parsed ResumeListBean to a WBack callback. The network call runs on an IO thread and the result
 * is handled on the main thread. Call setwBack and setPath before request, because request reads
 * the built path and then calls wBack.
 */
package gjhl.com.myapplication.http.encapsulation;

import android.util.Log;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.http.RetrofitManage;
import gjhl.com.myapplication.http.httpObject.ResumeListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ResumeListApi extends EncryptionApi {

    /**
     * Receives each successful response; it must be set before a response arrives, because the
     * success lambda calls it without a null check.
     */
    private WBack wBack;

    public void request(RxAppCompatActivity activity) {
        // Binding to the activity lifecycle disposes the call at the matching lifecycle event, so
        // a late response never reaches wBack. A failure is only logged, so the callback gets
        // nothing in that case.
        RetrofitManage.getHttp().getResumeListApi(path.toString())
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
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
     * Each call appends to the inherited path, so calling it twice on one instance repeats the
     * suffix.
     */
    public void setPath(Map<String, String> map) {
        path.append("/index/resumeList");
        setPathParameter(map);
    }

    public interface WBack {
        void fun(ResumeListBean resumeListBean);
    }
}
