/*
 * Posts the protocol request with pathMap and gives the BaseBean reply to wBack; it has the same
 * shape as PrivacypolicyApi but a different service call.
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

public class ProtocolApi extends PostApi<BaseBean>{
    public void request(RxAppCompatActivity activity) {
        // The call runs on the IO scheduler and the reply on the main thread, and the lifecycle
        // binding stops delivery after the bound lifecycle event.
        RetrofitManage.getHttp()
                .getProtocol(pathMap)
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> wBack.fun(o), new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Failures are only logged.
                        Log.e(getClass().getName(), "accept: ", throwable);
                    }
                });

    }
}
