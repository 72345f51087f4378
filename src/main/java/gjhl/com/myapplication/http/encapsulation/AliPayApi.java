/*
 * Sends the PostApi pathMap to getAliPay on the shared Retrofit service and hands the
 * AlipayInfoResponse to the inherited wBack on the main thread. The parameters and wBack must be
 * set on the PostApi side before request is called.
 */
package gjhl.com.myapplication.http.encapsulation;

import android.util.Log;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.http.RetrofitManage;
import gjhl.com.myapplication.http.httpObject.AlipayInfoResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class AliPayApi extends PostApi<AlipayInfoResponse> {


    @Override
    public void request(RxAppCompatActivity activity) {
        // bindToLifecycle drops the response if the activity reaches its matching lifecycle event
        // first, and then wBack is not called.
        RetrofitManage.getHttp()
                .getAliPay(pathMap)
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(alipayInfoResponse -> wBack.fun(alipayInfoResponse),
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable e) throws Exception {
                                Log.e(getClass().getName(), "accept: ", e);
                            }
                        });
    }


}
