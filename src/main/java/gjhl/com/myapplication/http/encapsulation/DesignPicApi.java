/*
 * Fetches a DesignHomeBean for the route built by setPath and hands it to the WBack on the main
 * thread. Any attached refresh indicator is stopped on both success and failure. Call setwBack and
 * setPath before request.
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

public class DesignPicApi extends EncryptionApi {
    public interface WBack{
        void fun(DesignHomeBean bean);
    }
    private WBack wBack;

    public void request(RxAppCompatActivity activity) {
        // Runs on the io scheduler and delivers on the main thread. bindToLifecycle ends the
        // subscription at the activity's matching lifecycle event.
        RetrofitManage.getHttp().getDesignHomeBean(path.toString()).compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(bean -> {
                    if (refresh != null) {
                        refresh.setRefreshing(false);
                    }
                    // This is called without a null check, so setwBack must come before the
                    // response.
                    wBack.fun(bean);
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (refresh != null) {
                            refresh.setRefreshing(false);
                        }
                        Log.e(getClass().getName(), "accept: ", throwable);
                    }
                });
    }

    public void setwBack(WBack wBack) {
        this.wBack = wBack;
    }

    /**
     * This appends to the instance's builder, so call it once. For example, {"page":"1"} yields
     * "Api/index/dynamicListpic/page/1/" before Encryption.addParameter runs.
     */
    public void setPath(Map<String, String> parameter) {
        path.append("/index/dynamicListpic");
        setPathParameter(parameter);
    }
}
