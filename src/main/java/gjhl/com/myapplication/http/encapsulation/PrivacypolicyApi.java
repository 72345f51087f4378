/*
 * Posts the privacy-policy request with pathMap and hands the BaseBean reply to wBack on the main
 * thread.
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

public class PrivacypolicyApi extends PostApi<BaseBean>{
    public void request(RxAppCompatActivity activity) {
        // setPath is needed before this call, since pathMap is passed straight to getPrivacypolicy
        // and wBack is called with the reply.
        RetrofitManage.getHttp()
                .getPrivacypolicy(pathMap)
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> wBack.fun(o), new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // A failure ends here with a log entry and no call to wBack.
                        Log.e(getClass().getName(), "accept: ", throwable);
                    }
                });

    }
}
