/*
 * Calls the "/TradingPublic/forget" route with the given key/value segments and passes the
 * LoginBean reply to the WBack on the main thread. Failures are only logged. Use setwBack and
 * setPath before request.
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

public class ForgetPasswordApi extends EncryptionApi {
    public interface WBack{
        void fun(LoginBean bean);
    }
    private WBack wBack;

    public void request(RxAppCompatActivity activity) {
        // bindToLifecycle drops the reply if the activity ends first, so wBack may never run.
        RetrofitManage.getHttp().getForgetPassword(path.toString()).compose(activity.bindToLifecycle())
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
     * Parameter values go into the path string as segments, in map order.
     */
    public void setPath(Map<String, String> parameter) {
        path.append("/TradingPublic/forget");
        setPathParameter(parameter);
    }
}
