/*
 * Sends the system delete request. request passes the inherited pathMap unchanged to getDelSystem
 * on the io scheduler and hands the BaseBean to the inherited wBack on the main thread. The
 * pathMap and wBack values present when request runs are the ones used.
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

public class DelSystemApi extends PostApi<BaseBean> {
    public void request(RxAppCompatActivity activity) {
        // observeOn switches delivery to the main thread, so wBack may update views directly.
        RetrofitManage.getHttp().getDelSystem(pathMap)
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> wBack.fun(bean), new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable e) throws Exception {
                        Log.e(getClass().getName(), "accept: ", e);
                    }
                });
    }
}
