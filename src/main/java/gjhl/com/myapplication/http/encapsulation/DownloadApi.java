/*
 * Sends the route built by setPath ("/index/infoDown" plus key/value segments) and passes the
 * returned BaseBean to the WBack on the main thread. Errors are only logged. setwBack and setPath
 * must come before request.
 */
package gjhl.com.myapplication.http.encapsulation;

import android.support.annotation.NonNull;
import android.util.Log;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.http.RetrofitManage;
import gjhl.com.myapplication.http.httpObject.BaseBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class DownloadApi extends EncryptionApi {
    public interface WBack {
        void fun(BaseBean bean);
    }

    private WBack wBack;

    public void request(RxAppCompatActivity activity) {
        // bindToLifecycle ties the call to the activity, so a response that arrives after teardown
        // is not delivered.
        RetrofitManage.getHttp().getDownload(path.toString()).compose(activity.bindToLifecycle())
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
     * A null map still appends a trailing "/" before the encryption step.
     */
    public void setPath(Map<String, String> parameter) {
        path.append("/index/infoDown");
        setPathParameter(parameter);
    }
}
