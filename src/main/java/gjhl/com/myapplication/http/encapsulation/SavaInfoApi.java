/*
 * Sends the inherited pathMap through getSaveInfo and hands the BaseBean reply to the wBack
 * callback inherited from PostApi, on the main thread. Unlike the path-based classes, this one has
 * no setPath; the request body comes entirely from pathMap. Both pathMap and wBack must be filled
 * before request is called.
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

public class SavaInfoApi extends PostApi<BaseBean> {

    @Override
    public void request(RxAppCompatActivity activity) {
        // Runs on an IO thread with the result observed on the main thread and bound to the
        // activity lifecycle. Errors are only logged and are never passed to wBack.
        RetrofitManage.getHttp().getSaveInfo(pathMap).
                compose(activity.bindToLifecycle()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(
                        bean -> wBack.fun(bean),
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable e) throws Exception {
                                Log.e(getClass().getName(), "accept: ", e);
                            }
                        });
    }
}
