/*
 * Fetches a DesignHomeBean from the mydynamicList endpoint and passes it to the WBack callback on
 * the main thread. setPath appends the endpoint and parameters to the inherited path buffer, and
 * request sends it. When a refresh indicator has been attached it is turned off whether the call
 * succeeds or fails. Errors are logged and are not given to the callback.
 */
package gjhl.com.myapplication.http.encapsulation;

import android.util.Log;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.http.RetrofitManage;
import gjhl.com.myapplication.http.httpObject.DesignHomeBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MyDesignApi extends EncryptionApi{
    /**
     * Called on success with no null check, so it must be set first.
     */
    private WBack wBack;

    public void request(RxAppCompatActivity aty){
        // Bound to the activity lifecycle; the fetch runs on the IO scheduler and the handlers on
        // the main thread.
        RetrofitManage.getHttp().getDesignHomeBean(path.toString())
                .compose(aty.<DesignHomeBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    // The indicator is turned off before the callback runs; null means none was
                    // attached.
                    if (refresh != null) {
                        refresh.setRefreshing(false);
                    }
                    wBack.fun(info);
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // The refresh indicator is cleared on the error path too, so it does not
                        // keep spinning after a failure.
                        if (refresh != null) {
                            refresh.setRefreshing(false);
                        }
                        // Nothing reaches wBack after an error.
                        Log.e(getClass().getName(), "accept: ", throwable);
                    }
                });
    }

    public void setwBack(WBack wBack){
        this.wBack = wBack;
    }

    /**
     * The segment is appended, then the map's parameters; repeat calls append again.
     */
    public void setPath(Map<String,String> map) {
        path.append("/index/mydynamicList");
        setPathParameter(map);
    }

    public interface WBack{
        void fun(DesignHomeBean info);
    }
}
