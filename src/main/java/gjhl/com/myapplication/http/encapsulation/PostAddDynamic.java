/*
 * Posts the add-dynamic request with pathMap and delivers the BaseBean reply to wBack, the result
 * type fixed by PostApi<BaseBean>.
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

public class PostAddDynamic extends PostApi<BaseBean> {
    public void request(RxAppCompatActivity activity) {
        // The activity must be an RxAppCompatActivity because its bindToLifecycle transformer ends
        // the stream with the activity's lifecycle.
        RetrofitManage.getHttp()
                .getAddDynamic(pathMap)
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o->wBack.fun(o), new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // A failed request is only logged, and wBack is not called.
                        Log.e(getClass().getName(), "accept: ", throwable);
                    }
                });
    }


}
