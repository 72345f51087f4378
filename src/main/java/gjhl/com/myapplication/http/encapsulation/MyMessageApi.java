/*
 * Loads a User by passing the inherited pathMap to getMyMessage and delivers it to the wBack
 * inherited from PostApi on the main thread. The inherited swipeRefreshLayout, when set, has its
 * refreshing state cleared on both success and failure. Errors are only logged.
 */
package gjhl.com.myapplication.http.encapsulation;

import android.util.Log;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.http.RetrofitManage;
import gjhl.com.myapplication.http.httpObject.User;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MyMessageApi extends PostApi<User>{

    public void request(RxAppCompatActivity aty){
        // pathMap must be populated before the call. Results are observed on the main thread and
        // are bound to the activity lifecycle.
        RetrofitManage.getHttp().getMyMessage(pathMap)
                .compose(aty.<User>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    // swipeRefreshLayout is optional; when it is null the refresh step is skipped.
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    wBack.fun(user);
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // The refreshing state is cleared on failure too, so the indicator does
                        // not stay on.
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        // The caller's wBack is not notified of the error.
                        Log.e(getClass().getName(), "accept: ", throwable);
                    }
                });
    }
}
