/*
 * Loads a LeftBean from the smailclassList endpoint and hands it to the WBack callback on the main
 * thread. setPath appends the endpoint and its parameters to the inherited path buffer, and
 * request turns the buffer into the request string. Callers register the callback and build the
 * path before requesting. Errors are logged but are not reported to the callback.
 */
package gjhl.com.myapplication.http.encapsulation;

import android.util.Log;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.http.RetrofitManage;
import gjhl.com.myapplication.http.httpObject.LeftBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class LeftclassApi extends EncryptionApi{
    /**
     * Must be non-null by the time a success arrives.
     */
    private WBack wBack;

    public void request(RxAppCompatActivity aty){
        // Network work on the IO scheduler, the result on the main thread, and the subscription
        // tied to the activity lifecycle.
        RetrofitManage.getHttp().getLeftBean(path.toString())
                .compose(aty.<LeftBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> wBack.fun(bean), new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Only logged; the caller is not notified.
                        Log.e(getClass().getName(), "accept: ", throwable);
                    }
                });
    }

    public void setwBack(WBack wBack){
        this.wBack = wBack;
    }

    /**
     * Appends the segment before setPathParameter adds map, so the parameters follow it in path.
     */
    public void setPath(Map<String,String> map) {
        path.append("/Index/smailclassList");
        setPathParameter(map);
    }

    public interface WBack{
        void fun(LeftBean bean);
    }
}
