/*
 * Fetches a DynamicDetailBean for "/index/dynamicDetail" and delivers it to the WBack on the main
 * thread. Failures are logged without notifying the caller. Use it in this order: setwBack,
 * setPath, request.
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

public class DynamicDetailApi extends EncryptionApi {
    public interface WBack{
        void fun(DynamicDetailBean bean);
    }
    private WBack wBack;

    public void request(RxAppCompatActivity activity) {
        // Subscribes on io, observes on the main thread, and ends at the activity's matching
        // lifecycle event, so wBack only runs while the screen is alive.
        RetrofitManage.getHttp().getDynamicDetailBean(path.toString()).compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(bean -> wBack.fun(bean), new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        Log.e(getClass().getName(), "accept: ", throwable);
                    }
                });
    }

    public void setwBack(WBack wBack) {
        this.wBack = wBack;
    }

    /**
     * The path builder belongs to the instance and only grows, so a reused instance would carry
     * two routes.
     */
    public void setPath(Map<String, String> parameter) {
        path.append("/index/dynamicDetail");
        setPathParameter(parameter);
    }
}
