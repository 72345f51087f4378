/*
 * Fetches a DesignHomeBean from the hDInfoList endpoint and hands it to the WBack callback on the
 * main thread. Callers register the callback with setwBack and build the URL with setPath before
 * calling request, which reads the inherited path buffer as a string. The inherited refresh
 * indicator, when one is attached, is switched off on both success and failure. Failures are only
 * logged, so the callback never hears about them.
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

public class InfoListApi extends EncryptionApi{
    /**
     * Receives the parsed response; request calls it without a null check, so it must be set
     * before a response can arrive.
     */
    private WBack wBack;

    public void request(RxAppCompatActivity aty){
        // bindToLifecycle disposes the subscription along with the activity, the network call runs
        // on the IO scheduler, and both handlers run on the Android main thread, where views may
        // be touched.
        RetrofitManage.getHttp().getDesignHomeBean(path.toString())
                .compose(aty.<DesignHomeBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    // refresh is optional; null means no indicator was attached to this request.
                    if (refresh != null) {
                        refresh.setRefreshing(false);
                    }
                    wBack.fun(info);
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (refresh != null) {
                            refresh.setRefreshing(false);
                        }
                        // Error path ends here: wBack is not called.
                        Log.e(getClass().getName(), "accept: ", throwable);
                    }
                });
    }

    public void setwBack(WBack wBack){
        this.wBack = wBack;
    }

    /**
     * Appends the endpoint segment first and then passes map to setPathParameter. Because both
     * steps append, a second call adds them to the path again.
     */
    public void setPath(Map<String,String> map) {
        path.append("/index/hDInfoList");
        setPathParameter(map);
    }

    public interface WBack{
        void fun(DesignHomeBean info);
    }
}
