/*
 * Sends the register call as a path string built on EncryptionApi's path and passes the
 * RegisterBean reply to this class's own WBack. setPath and setwBack must run before request.
 */
package gjhl.com.myapplication.http.encapsulation;

import android.util.Log;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.http.RetrofitManage;
import gjhl.com.myapplication.http.httpObject.RegisterBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class RegisterApi extends EncryptionApi{
    private WBack wBack;
    public void request(RxAppCompatActivity activity) {
        RetrofitManage.getHttp()
                .getRegisterBean(path.toString())
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> wBack.fun(o), new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Failures are only logged.
                        Log.e(getClass().getName(), "accept: ", throwable);
                    }
                });

    }
    public void setwBack(WBack wBack) {
        this.wBack=wBack;
    }
    public interface WBack{
        void fun(RegisterBean district);
    }

    public void setPath(Map<String,String> map){
        // The segment goes first, and then setPathParameter runs with the caller's map.
        path.append("/TradingPublic/register");
        setPathParameter(map);
    }
}
