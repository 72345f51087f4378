/*
 * Requests /User/sendResumenum through the same getCollectNum service method that ResumeNumApi
 * uses, so it yields a CollectBean as well. That bean is delivered to a WBack callback on the main
 * thread once the IO-thread call finishes. Callers must call setwBack and setPath before request.
 * The two classes differ only in the path suffix.
 */
package gjhl.com.myapplication.http.encapsulation;

import android.util.Log;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.http.RetrofitManage;
import gjhl.com.myapplication.http.httpObject.CollectBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ResumeSendNumApi extends EncryptionApi {
    /**
     * Success callback; the success lambda dereferences it directly, so it must be assigned before
     * the response arrives.
     */
    private WBack wBack;

    public void request(RxAppCompatActivity activity) {
        // The lifecycle binding disposes the subscription with the activity, and failures are only
        // logged, so in either case wBack is not called.
        RetrofitManage.getHttp().getCollectNum(path.toString())
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (CollectBean bean) -> {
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
     * Appends to the inherited path and then adds the map through setPathParameter; a second call
     * on the same object duplicates the suffix.
     */
    public void setPath(Map<String, String> map) {
        path.append("/User/sendResumenum");
        setPathParameter(map);
    }

    public interface WBack {
        void fun(CollectBean collectBean);
    }
}
