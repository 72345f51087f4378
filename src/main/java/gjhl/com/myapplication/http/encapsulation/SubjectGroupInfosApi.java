/*
 * Sends the inherited pathMap through getMyDynamicBean and delivers the MyDynamicBean reply to the
 * wBack callback inherited from PostApi, on the main thread. There is no path setter here; the
 * request body comes only from pathMap. Fill pathMap and set wBack before calling request.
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

public class SubjectGroupInfosApi extends PostApi<MyDynamicBean> {
    @Override
    public void request(RxAppCompatActivity activity) {
        // Runs on an IO thread, observed on the main thread and bound to the activity lifecycle.
        // Errors are only logged, so wBack is called only for successful responses.
        RetrofitManage.getHttp().getMyDynamicBean(pathMap).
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
