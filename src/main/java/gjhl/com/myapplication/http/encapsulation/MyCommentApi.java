/*
 * Requests a MyCommentBean by passing the inherited pathMap to getMyCommentBean and hands the
 * result to the wBack inherited from PostApi. Callers must fill pathMap and set wBack before
 * calling request.
 */
package gjhl.com.myapplication.http.encapsulation;

import android.util.Log;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.http.RetrofitManage;
import gjhl.com.myapplication.http.httpObject.MyCommentBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MyCommentApi extends PostApi<MyCommentBean>{

    public void request(RxAppCompatActivity aty){
        // Parameters are read from pathMap at this point. The result is observed on the main
        // thread and is tied to the activity lifecycle.
        RetrofitManage.getHttp().getMyCommentBean(pathMap)
                .compose(aty.<MyCommentBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> wBack.fun(bean), new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // The failure stops at the log; the callback never runs.
                        Log.e(getClass().getName(), "accept: ", throwable);
                    }
                });
    }
}
