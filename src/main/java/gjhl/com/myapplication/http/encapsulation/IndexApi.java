/*
 * Fetches an IndexBean from "/Index/index" and gives it to the WBack on the main thread. Only the
 * error path stops the optional SwipeRefreshLayout, and on success the bean goes straight to
 * wBack.
 */
package gjhl.com.myapplication.http.encapsulation;

import android.util.Log;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.http.RetrofitManage;
import gjhl.com.myapplication.http.httpObject.IndexBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class IndexApi extends EncryptionApi {
    public interface WBack {
        void fun(IndexBean bean);
    }

    private WBack wBack;

    public void request(RxAppCompatActivity activity) {
        // Runs on io, observes on the main thread, and ends with the activity's lifecycle.
        RetrofitManage.getHttp().getIndex(path.toString()).compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(bean -> wBack.fun(bean), new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // The error is only logged, so clearing the spinner here keeps a failed
                        // load from leaving it spinning.
                        if (refresh != null) {
                            refresh.setRefreshing(false);
                        }
                        Log.e(getClass().getName(), "accept: ", throwable);
                    }
                });
    }

    public void setwBack(WBack wBack) {
        this.wBack = wBack;
    }

    /**
     * This route uses a capital "Index", unlike the "/index/..." routes.
     */
    public void setPath(Map<String, String> parameter) {
        path.append("/Index/index");
        setPathParameter(parameter);
    }
}
