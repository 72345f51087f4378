/*
 * Requests the /index/ArticleTop path through getSubjectDetail and passes the LampBean result to a
 * WBack callback on the main thread. SubjectDetailApi uses the same service method and bean; the
 * two classes differ only in the path suffix. Callers set the callback and the path before calling
 * request.
 */
package gjhl.com.myapplication.http.encapsulation;

import android.util.Log;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.http.RetrofitManage;
import gjhl.com.myapplication.http.httpObject.LampBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class SubjectColorApi extends EncryptionApi {
    /**
     * Called on success with no null check, so it must be set before request.
     */
    private WBack wBack;

    public void request(RxAppCompatActivity activity) {
        // The network call runs on an IO thread and the callback on the main thread. Errors are
        // only logged, so wBack hears nothing on failure.
        RetrofitManage.getHttp().getSubjectDetail(path.toString()).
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
     * Appends to the inherited path, so reusing an instance doubles the suffix.
     */
    public void setPath(Map<String, String> map) {
        path.append("/index/ArticleTop");
        setPathParameter(map);
    }

    public interface WBack {
        void fun(LampBean bean);
    }
}
