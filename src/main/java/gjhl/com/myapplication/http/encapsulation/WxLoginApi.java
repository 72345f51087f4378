/*
 * Calls /TradingPublic/wechatLogin and hands the resulting LoginBean to a WBack callback on the
 * main thread. setPath builds the path from the endpoint plus the map, setwBack registers the
 * receiver, and request sends the string through getWxLoginBean.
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

public class WxLoginApi  extends EncryptionApi {
    private WBack wBack;

    public void request(RxAppCompatActivity activity) {
            // The network work runs on the io scheduler and the result comes back on the main
            // thread. The subscription is tied to the activity.
            RetrofitManage.getHttp().getWxLoginBean(path.toString())
                    .compose(activity.bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean ->{
                        // This throws if setwBack was never called, because there is no null
                        // check.
                        wBack.fun(bean);
                    },new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            // The log tag is the anonymous Consumer's class name. The failure is
                            // not passed on.
                            Log.e(getClass().getName(), "accept: ", throwable);
                        }
                    });
    }

    public void setwBack(WBack wBack) {
        this.wBack = wBack;
    }

    @Override
    public void setPath(Map<String, String> map) {
        super.path.append("/TradingPublic/wechatLogin");
        setPathParameter(map);
    }

    public interface WBack {
        void fun(LoginBean loginBean);
    }

}
