/*
 * Sends the comment parameters, held in the pathMap inherited from PostApi, to addComment on the
 * shared Retrofit service. The BaseBean is passed back through the inherited wBack on the main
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

public class AddCommentApi2 extends PostApi<BaseBean> {
    @Override
    public void request(RxAppCompatActivity activity) {
        RetrofitManage.getHttp()
                .addComment(pathMap)
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                            // With no wBack set, a successful response is simply dropped.
                            if (wBack != null)
                                wBack.fun(bean);
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable e) throws Exception {
                                // Failures are only logged, tagged with the anonymous Consumer's
                                // class name, such as AddCommentApi2$1.
                                Log.e(getClass().getName(), "accept: ", e);
                            }
                        });
    }
}
