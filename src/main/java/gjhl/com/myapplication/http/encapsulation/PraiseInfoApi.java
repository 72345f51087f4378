/*
 * Posts the praise-info request with pathMap and hands the PraiseBean reply to wBack; unlike
 * PraiseApi, it sends a parameter map rather than a built path string.
 */
package gjhl.com.myapplication.http.encapsulation;

import android.util.Log;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.http.RetrofitManage;
import gjhl.com.myapplication.http.httpObject.PraiseBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class PraiseInfoApi extends PostApi<PraiseBean> {
    public void request(RxAppCompatActivity activity) {
        // The reply reaches wBack on the main thread, and only while the activity's lifecycle
        // binding is active.
        RetrofitManage.getHttp()
                .getPraiseInfo(pathMap)
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> wBack.fun(o), new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Errors are only logged.
                        Log.e(getClass().getName(), "accept: ", throwable);
                    }
                });

    }


}
