/*
 * Loads the "/index/dynamicList" route into a BaseBean and hands it to the WBack on the main
 * thread. Any attached refresh spinner is turned off whichever way the call ends. setwBack and
 * setPath go before request.
 */
package gjhl.com.myapplication.http.encapsulation;

import android.util.Log;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.http.RetrofitManage;
import gjhl.com.myapplication.http.httpObject.BaseBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class DynamicHomeApi extends EncryptionApi {
    public interface WBack{
        void fun(BaseBean bean);
    }
    private WBack wBack;

    public void request(RxAppCompatActivity activity) {
        // bindToLifecycle ends the subscription with the activity. observeOn puts both callbacks
        // on the main thread, where the SwipeRefreshLayout may be touched.
        RetrofitManage.getHttp().getDynamicBean(path.toString()).compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(bean -> {
                    if (refresh != null) {
                        refresh.setRefreshing(false);
                    }
                    // This runs after the spinner is cleared and needs wBack to be set.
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
     * This appends to the builder, so make one call per instance.
     */
    public void setPath(Map<String, String> parameter) {
        path.append("/index/dynamicList");
        setPathParameter(parameter);
    }
}
