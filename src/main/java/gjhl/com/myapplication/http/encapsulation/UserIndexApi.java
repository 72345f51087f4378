/*
 * Posts the inherited pathMap to getUserIndex and passes the resulting User to the inherited wBack
 * on the main thread. The parameters travel as a map rather than a built path string. An optional
 * swipeRefreshLayout from PostApi is stopped whenever the call ends.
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

public class UserIndexApi extends PostApi<User> {


    @Override
    public void request(RxAppCompatActivity activity) {
        RetrofitManage.getHttp().getUserIndex(pathMap)
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((user) -> {
                            // The refresh indicator is stopped before the callback on success. The
                            // null check lets screens without a SwipeRefreshLayout use this class.
                            if (swipeRefreshLayout != null)
                                swipeRefreshLayout.setRefreshing(false);
                            wBack.fun(user);
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                // The indicator is also stopped on failure, so it does not keep
                                // spinning after an error that is only logged.
                                if (swipeRefreshLayout != null)
                                    swipeRefreshLayout.setRefreshing(false);
                                Log.e(getClass().getName(), "accept: ", throwable);
                            }
                        }
                );
    }
}
