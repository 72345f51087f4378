/*
 * Sends the request to /TradingPublic/bindNew and passes the LoginBean result to a WBack on the
 * main thread. The caller sets the path and callback first, then calls request. The result type is
 * the same LoginBean used by WxBindOldApi and WxLoginApi.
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

public class WxBindNewApi extends EncryptionApi {
    private WBack wBack;

    public void request(RxAppCompatActivity activity) {
            // The path string is read at this moment, so setPath must already have run. The call
            // is made on io and observed on the main thread.
            RetrofitManage.getHttp().getWxBindNew(path.toString())
                    .compose(activity.bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean ->{
                        // wBack is used without a check, so setwBack must precede request.
                        wBack.fun(bean);
                    },new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            // A failed request is only logged, and no callback follows.
                            Log.e(getClass().getName(), "accept: ", throwable);
                        }
                    });
    }

    public void setwBack(WBack wBack) {
        this.wBack = wBack;
    }

    @Override
    public void setPath(Map<String, String> map) {
        super.path.append("/TradingPublic/bindNew");
        setPathParameter(map);
    }

    public interface WBack {
        void fun(LoginBean loginBean);
    }

}
