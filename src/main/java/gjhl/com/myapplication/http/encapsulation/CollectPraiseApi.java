/*
 * Sends the inherited pathMap to getPraise and returns the PraiseBean through the inherited wBack
 * on the main thread. Set the map and wBack before request.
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

public class CollectPraiseApi extends PostApi<PraiseBean> {
    public void request(RxAppCompatActivity activity) {
        RetrofitManage.getHttp()
                .getPraise(pathMap)
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> wBack.fun(bean),
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable e) throws Exception {
                                // Failures only reach the log, under a tag like
                                // CollectPraiseApi$1.
                                Log.e(getClass().getName(), "accept: ", e);
                            }
                        });
    }
}
