/*
 * Sends the request to /TradingPublic/bindOld and delivers the LoginBean response to the
 * registered WBack on the main thread. The class has the same shape as WxBindNewApi and differs in
 * the Retrofit call and the appended endpoint.
 */
package gjhl.com.myapplication.http.encapsulation;

import android.util.Log;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.http.RetrofitManage;
import gjhl.com.myapplication.http.httpObject.LoginBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class WxBindOldApi extends EncryptionApi {
    private WBack wBack;

    public void request(RxAppCompatActivity activity) {
            // bindToLifecycle disposes the subscription at the activity's matching lifecycle
            // event, and later responses are dropped.
            RetrofitManage.getHttp().getWxBindOld(path.toString())
                    .compose(activity.bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean ->{
                        wBack.fun(bean);
                    },new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            // Errors go only to the log, and the caller's callback is not invoked.
                            Log.e(getClass().getName(), "accept: ", throwable);
                        }
                    });
    }

    public void setwBack(WBack wBack) {
        this.wBack = wBack;
    }

    @Override
    public void setPath(Map<String, String> map) {
        // Appends to whatever path already holds, so call this once per instance, before request.
        super.path.append("/TradingPublic/bindOld");
        setPathParameter(map);
    }

    public interface WBack {
        void fun(LoginBean loginBean);
    }

}
