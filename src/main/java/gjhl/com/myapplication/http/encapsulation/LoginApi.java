/*
 * Sends a login request to the TradingPublic/login endpoint and passes the resulting LoginBean to
 * the WBack callback on the main thread. The request parameters are added to the inherited path
 * buffer by setPath, so they travel as part of the path string that request sends. Failures are
 * logged and never reach the callback.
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

public class LoginApi extends EncryptionApi{
    /**
     * Receives the login result; it must be set before request because success calls it directly.
     */
    private WBack wBack;

    public void request(RxAppCompatActivity aty){
        // Executed on the IO scheduler, observed on the main thread, and disposed with the
        // activity.
        RetrofitManage.getHttp().getLoginBean(path.toString())
                .compose(aty.<LoginBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> wBack.fun(bean), new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // The caller gets no callback on failure.
                        Log.e(getClass().getName(), "accept: ", throwable);
                    }
                });
    }

    public void setwBack(WBack wBack){
        this.wBack = wBack;
    }

    /**
     * The map's entries are appended after the endpoint segment; a repeat call appends them again.
     */
    public void setPath(Map<String,String> map) {
        path.append("/TradingPublic/login");
        setPathParameter(map);
    }

    public interface WBack{
        void fun(LoginBean bean);
    }
}
