/*
 * Sends the community request. The inherited pathMap is passed whole to getCommunity, the call
 * runs on the io scheduler, and the BaseBean goes to the inherited wBack on the main thread.
 * Whatever the parent holds in pathMap and wBack when request runs is what gets sent and notified.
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

public class CommunityApi extends PostApi<BaseBean> {
    public void request(RxAppCompatActivity activity) {
        RetrofitManage.getHttp().getCommunity(pathMap)
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> wBack.fun(bean), new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable e) throws Exception {
                        // getClass() here is the anonymous Consumer's class, so the log tag is
                        // that nested name, not CommunityApi itself.
                        Log.e(getClass().getName(), "accept: ", e);
                    }
                });
    }
}
