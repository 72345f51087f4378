/*
 * Fetches the dynamic list. setPath appends /index/dynamicList and passes the map to
 * setPathParameter. request sends the path to getDesignHomeBean on the io scheduler and hands the
 * DesignHomeBean to the WBack on the main thread. On success and on failure it first calls
 * setRefreshing(false) on the inherited refresh, when one is set.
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

/*
 * 获取动态列表
 * */
public class DesignHomeApi extends EncryptionApi {
    private WBack wBack;

    public void request(RxAppCompatActivity activity) {
        RetrofitManage.getHttp().getDesignHomeBean(path.toString())
                .compose(activity.bindToLifecycle())//和activity周期同步
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Resetting before wBack.fun means a callback that starts a new refresh keeps
                    // its state. The null check allows use with no refresh attached.
                    if (refresh != null) {
                        refresh.setRefreshing(false);
                    }
                    wBack.fun(bean);
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable e) throws Exception {
                        // The failure path does not reach wBack, so this is the only place the
                        // refresh state is cleared after an error.
                        if (refresh != null) {
                            refresh.setRefreshing(false);
                        }
                        Log.e(getClass().getName(), "accept: ", e);
                    }
                });
    }

    public void setwBack(WBack wBack) {
        this.wBack = wBack;
    }

    public void setPath(Map<String, String> pathMap) {
        path.append("/index/dynamicList");
        setPathParameter(pathMap);
    }

    public interface WBack {
        void fun(DesignHomeBean bean);
    }
}
