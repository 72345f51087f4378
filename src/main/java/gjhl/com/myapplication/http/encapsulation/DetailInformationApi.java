/*
 * Fetches a DetailInforBean for the "/index/infoDetail" route and passes it to the WBack on the
 * main thread. Failures are only logged, so the callback never hears of them. Call setwBack and
 * setPath, then request.
 */
package gjhl.com.myapplication.http.encapsulation;

import android.support.annotation.NonNull;
import android.util.Log;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.http.RetrofitManage;
import gjhl.com.myapplication.http.httpObject.DetailInforBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class DetailInformationApi extends EncryptionApi {

    public interface WBack{
        void fun(DetailInforBean bean);
    }
    private WBack wBack;

    public void request(RxAppCompatActivity activity) {
        // Network work runs on io and the result comes back on the main thread. The subscription
        // ends with the activity's lifecycle.
        RetrofitManage.getHttp().getDetailInformationBean(path.toString()).compose(activity.bindToLifecycle())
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
     * Each call appends the route again, so use one instance per request.
     */
    public void setPath(Map<String, String> parameter) {
        path.append("/index/infoDetail");
        setPathParameter(parameter);
    }
}
