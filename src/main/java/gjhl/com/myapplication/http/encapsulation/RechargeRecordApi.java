/*
 * Posts the recharge-record request with pathMap and hands the RechargeRecordBean reply to wBack
 * on the main thread.
 */
package gjhl.com.myapplication.http.encapsulation;

import android.util.Log;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.http.RetrofitManage;
import gjhl.com.myapplication.http.httpObject.RechargeRecordBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RechargeRecordApi extends PostApi<RechargeRecordBean> {
    public void request(RxAppCompatActivity activity) {
        // pathMap is read as soon as request runs, but wBack is read only when the reply arrives,
        // so both must be set by then.
        RetrofitManage.getHttp()
                .getRechargeRecord(pathMap)
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> wBack.fun(o), new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Errors are logged and not forwarded.
                        Log.e(getClass().getName(), "accept: ", throwable);
                    }
                });


    }


}
