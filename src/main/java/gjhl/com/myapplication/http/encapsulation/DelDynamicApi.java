/*
 * Deletes a dynamic entry. request sends the inherited pathMap to getDelDynamic on the io
 * scheduler and delivers the BaseBean to the inherited wBack on the main thread. Whatever the
 * parent stored in pathMap and wBack by then is what is sent and notified.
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

public class DelDynamicApi extends PostApi<BaseBean> {
    public void request(RxAppCompatActivity activity) {
        // The subscription is disposed with the activity, so a reply that arrives after the
        // activity ends does not reach wBack.
        RetrofitManage.getHttp().getDelDynamic(pathMap)
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> wBack.fun(bean), new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable e) throws Exception {
                        Log.e(getClass().getName(), "accept: ", e);
                    }
                });
    }
}
