/*
 * Deletes a comment. request passes the inherited pathMap unchanged to getDelComment, runs the
 * call on the io scheduler, and gives the BaseBean to the inherited wBack on the main thread. The
 * values held in pathMap and wBack when request runs are the ones used.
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

public class DelCommentApi extends PostApi<BaseBean> {
    public void request(RxAppCompatActivity activity) {
        RetrofitManage.getHttp().getDelComment(pathMap)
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
