/*
 * Requests a LampBean from the lampDetail endpoint and returns it through the WBack callback on
 * the main thread. setPath fills the inherited path buffer with the endpoint and the map's
 * parameters, and request sends it. The callback must be set before a reply comes back. Errors are
 * logged only.
 */
package gjhl.com.myapplication.http.encapsulation;

import android.util.Log;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.http.RetrofitManage;
import gjhl.com.myapplication.http.httpObject.LampBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class LampApi extends EncryptionApi{
    /**
     * Invoked without a null check when the request succeeds.
     */
    private WBack wBack;

    public void request(RxAppCompatActivity aty){
        // path.toString() is read here, so setPath must already have run; the reply is delivered
        // on the main thread and is dropped after the activity's lifecycle ends.
        RetrofitManage.getHttp().getLampBean(path.toString())
                .compose(aty.<LampBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> wBack.fun(bean), new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // On failure the callback is not called.
                        Log.e(getClass().getName(), "accept: ", throwable);
                    }
                });
    }

    public void setwBack(WBack wBack){
        this.wBack = wBack;
    }

    /**
     * Each call appends the segment and then the parameters from map to the existing path.
     */
    public void setPath(Map<String,String> map) {
        path.append("/index/lampDetail");
        setPathParameter(map);
    }

    public interface WBack{
        void fun(LampBean bean);
    }
}
