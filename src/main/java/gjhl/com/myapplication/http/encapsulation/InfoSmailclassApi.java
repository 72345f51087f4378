/*
 * Loads a SmailclassBean from the smailList endpoint and passes it to the WBack callback on the
 * main thread. The URL is built by setPath, which appends to the inherited path buffer, and
 * request sends that string. Unlike the list requests that clear a refresh indicator, this one
 * only forwards the bean on success and logs on failure.
 */
package gjhl.com.myapplication.http.encapsulation;

import android.util.Log;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.http.RetrofitManage;
import gjhl.com.myapplication.http.httpObject.SmailclassBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class InfoSmailclassApi extends EncryptionApi{
    /**
     * Set through setwBack before request; a success with no callback set fails when it is
     * invoked.
     */
    private WBack wBack;

    public void request(RxAppCompatActivity aty){
        // The subscription is bound to the activity lifecycle, the network work runs on an IO
        // thread, and the results are delivered on the main thread.
        RetrofitManage.getHttp().getInfoSmailclassBean(path.toString())
                .compose(aty.<SmailclassBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> wBack.fun(bean), new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // A failure is logged and goes no further, so the callback is not invoked.
                        Log.e(getClass().getName(), "accept: ", throwable);
                    }
                });
    }

    public void setwBack(WBack wBack){
        this.wBack = wBack;
    }

    /**
     * The segment must be appended before setPathParameter adds the map's values, and each call
     * appends to the existing path.
     */
    public void setPath(Map<String,String> map) {
        path.append("/Index/smailList");
        setPathParameter(map);
    }

    public interface WBack{
        void fun(SmailclassBean bean);
    }
}
