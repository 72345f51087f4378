/*
 * Requests the /index/startPage path through getStartPageBean and hands the StartPageBean result
 * to a WBack callback on the main thread. The call runs on an IO thread and is bound to the
 * activity lifecycle. Callers must set the callback and the path before request, because request
 * reads the path at once and calls wBack when the response arrives.
 */
package gjhl.com.myapplication.http.encapsulation;

import android.util.Log;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.http.RetrofitManage;
import gjhl.com.myapplication.http.httpObject.StartPageBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class StartPageApi extends EncryptionApi {
    /**
     * Receives the successful result and is called without a null check, so it must be assigned
     * before the response arrives.
     */
    private WBack wBack;

    public void request(RxAppCompatActivity activity) {
        // If the activity reaches the matching lifecycle event first, the subscription is disposed
        // and wBack is never called. Failures are only logged.
        RetrofitManage.getHttp().getStartPageBean(path.toString())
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
     * Appends to the inherited path on each call, so a second call repeats the suffix.
     */
    public void setPath(Map<String, String> map) {
        path.append("/index/startPage");
        setPathParameter(map);
    }

    public interface WBack {
        void fun(StartPageBean bean);
    }
}
