/*
 * Loads a MyDynamicBean from "/index/dynamicFollowList" and sends it to the WBack on the main
 * thread. The optional SwipeRefreshLayout is stopped on both success and error so its spinner does
 * not stay on.
 */
package gjhl.com.myapplication.http.encapsulation;

import android.util.Log;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.http.RetrofitManage;
import gjhl.com.myapplication.http.httpObject.MyDynamicBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class DynamicFollowApi extends EncryptionApi {
    public interface WBack{
        void fun(MyDynamicBean bean);
    }
    private WBack wBack;

    public void request(RxAppCompatActivity activity) {
        RetrofitManage.getHttp().getMyDynamicBean(path.toString()).compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(bean -> {
                    // The spinner is stopped before the callback runs. refresh is null unless
                    // setSwipeLayout was called.
                    if (refresh != null) {
                        refresh.setRefreshing(false);
                    }
                    wBack.fun(bean);
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Errors reach no callback, so clearing the spinner here is the only sign
                        // this class gives that the load ended.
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

    public void setPath(Map<String, String> parameter) {
        // Call this once per instance, because the route is appended to the builder made in the
        // constructor.
        path.append("/index/dynamicFollowList");
        setPathParameter(parameter);
    }
}
