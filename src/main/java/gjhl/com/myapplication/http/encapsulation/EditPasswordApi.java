/*
 * Sends the inherited pathMap to getEditPassword and passes the BaseBean result to the inherited
 * wBack on the main thread. Any error is logged instead of reported.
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

public class EditPasswordApi extends PostApi<BaseBean> {
    public void request(RxAppCompatActivity activity) {
        // Work runs on io and delivery happens on the main thread. bindToLifecycle ends the call
        // when the activity ends, so a late reply is dropped.
        RetrofitManage.getHttp().getEditPassword(pathMap).compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(bean -> wBack.fun(bean), new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        Log.e(getClass().getName(), "accept: ", throwable);
                    }
                });
    }
}
