/*
 * Posts pathMap to getWXPay and hands the WXPay result to the inherited wBack on the main thread.
 * The request is bound to the activity's lifecycle.
 */
package gjhl.com.myapplication.http.encapsulation;

import android.util.Log;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.http.RetrofitManage;
import gjhl.com.myapplication.http.httpObject.WXPay;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class WXPayApi extends PostApi<WXPay> {


    @Override
    public void request(RxAppCompatActivity activity) {
        RetrofitManage.getHttp().getWXPay(pathMap)
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((pay) -> {
                    // This is delivered on the main thread via observeOn. On error this line is
                    // never reached, so the caller receives no callback.
                    wBack.fun(pay);
                },new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        Log.e(getClass().getName(), "accept: ", throwable);
                    }
                });

    }
}
