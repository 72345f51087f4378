/*
 * Posts the getLocationInfo request with pathMap and returns the DistrictBean reply through wBack;
 * it differs from RequestLoatApi only in the service call.
 */
package gjhl.com.myapplication.http.encapsulation;

import android.util.Log;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.http.RetrofitManage;
import gjhl.com.myapplication.http.httpObject.DistrictBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RequestLoationApi extends PostApi<DistrictBean> {
    public void request(RxAppCompatActivity activity) {
        // subscribeOn keeps the request off the main thread, and observeOn brings the reply back
        // to it before wBack runs.
        RetrofitManage.getHttp()
                .getLocationInfo(pathMap)
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> wBack.fun(o), new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // An error is logged under a name such as RequestLoationApi$1.
                        Log.e(getClass().getName(), "accept: ", throwable);
                    }
                });


    }
}
