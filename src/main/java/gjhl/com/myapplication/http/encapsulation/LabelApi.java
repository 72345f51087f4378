/*
 * Retrieves a LabelBean from the labelList endpoint and forwards it to the WBack callback on the
 * main thread. A caller first sets the callback and calls setPath, which adds the endpoint and the
 * map's parameters to the inherited path buffer. request then sends path as a string, and failures
 * are logged without reaching the callback.
 */
package gjhl.com.myapplication.http.encapsulation;

import android.util.Log;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.http.RetrofitManage;
import gjhl.com.myapplication.http.httpObject.LabelBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class LabelApi extends EncryptionApi{
    /**
     * Required before request, since the success handler calls it directly.
     */
    private WBack wBack;

    public void request(RxAppCompatActivity aty){
        // Bound to the activity lifecycle; network on the IO scheduler, delivery on the main
        // thread.
        RetrofitManage.getHttp().getLabelBean(path.toString())
                .compose(aty.<LabelBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> wBack.fun(bean), new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Logging is the only failure handling; wBack is skipped.
                        Log.e(getClass().getName(), "accept: ", throwable);
                    }
                });
    }

    public void setwBack(WBack wBack){
        this.wBack = wBack;
    }

    /**
     * Endpoint segment first, then parameters; calling this twice appends both a second time.
     */
    public void setPath(Map<String,String> map) {
        path.append("/Index/labelList");
        setPathParameter(map);
    }

    public interface WBack{
        void fun(LabelBean bean);
    }
}
