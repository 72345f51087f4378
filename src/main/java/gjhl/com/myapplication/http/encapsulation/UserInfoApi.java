/*
 * Posts the inherited pathMap to getUserInfo and gives the returned User to the inherited wBack on
 * the main thread. The subscription follows the activity's lifecycle, and errors are only logged.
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

public class UserInfoApi extends PostApi<User> {

    @Override
    public void request(RxAppCompatActivity activity) {
        // Unlike UserIndexApi, nothing here resets a swipeRefreshLayout. A caller that shows one
        // gets no signal on failure.
        RetrofitManage.getHttp().getUserInfo(pathMap)
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((user) -> wBack.fun(user),
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                Log.e(getClass().getName(), "accept: ", throwable);
                            }
                        }
                );
    }
}
