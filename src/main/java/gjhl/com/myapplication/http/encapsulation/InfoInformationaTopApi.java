/*
 * Fetches an InformationBean from "/Index/infoListTop" through the same getInfoInformationBean
 * call that InfoInformationaApi uses. It passes the bean to the WBack on the main thread, and
 * errors are only logged.
 */
package gjhl.com.myapplication.http.encapsulation;

import android.util.Log;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.http.RetrofitManage;
import gjhl.com.myapplication.http.httpObject.InformationBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class InfoInformationaTopApi extends EncryptionApi {

    public interface WBack{
        void fun(InformationBean bean);
    }
    private WBack wBack;

    public void request(RxAppCompatActivity activity) {
        // Runs on io, delivers on the main thread, and stops with the activity's lifecycle.
        RetrofitManage.getHttp().getInfoInformationBean(path.toString()).compose(activity.bindToLifecycle())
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
     * Only the route differs from InfoInformationaApi. Call this once per instance, since the
     * builder only grows.
     */
    public void setPath(Map<String, String> parameter) {
        path.append("/Index/infoListTop");
        setPathParameter(parameter);
    }
}
