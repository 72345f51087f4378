/*
 * Deletes a message. The inherited pathMap is passed unchanged to getDelMessage, the call runs on
 * the io scheduler, and the BaseBean reaches the inherited wBack on the main thread. pathMap and
 * wBack are read when request is called.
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

public class DelMessageApi extends PostApi<BaseBean> {
    public void request(RxAppCompatActivity activity) {
        RetrofitManage.getHttp().getDelMessage(pathMap)
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> wBack.fun(bean), new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable e) throws Exception {
                        // The tag comes from the anonymous Consumer's class, not DelMessageApi,
                        // and no callback follows the log.
                        Log.e(getClass().getName(), "accept: ", e);
                    }
                });
    }
}
