/*
 * Calls "/TradingPublic/getCodeNew" with the given key/value segments and hands the CodeBean to
 * the WBack on the main thread. Errors are logged and not passed to the caller. setwBack and
 * setPath must come before request.
 */
package gjhl.com.myapplication.http.encapsulation;

import android.util.Log;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.http.RetrofitManage;
import gjhl.com.myapplication.http.httpObject.CodeBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class GetCodeApi extends EncryptionApi {
    public interface WBack{
        void fun(CodeBean bean);
    }
    private WBack wBack;

    public void request(RxAppCompatActivity activity) {
        // The request runs on io and comes back to the main thread for wBack. It is tied to the
        // activity, so a late reply is dropped.
        RetrofitManage.getHttp().getCodeBean(path.toString()).compose(activity.bindToLifecycle())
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
     * Make one call per instance, since the builder keeps growing.
     */
    public void setPath(Map<String, String> parameter) {
        path.append("/TradingPublic/getCodeNew");
        setPathParameter(parameter);
    }
}
