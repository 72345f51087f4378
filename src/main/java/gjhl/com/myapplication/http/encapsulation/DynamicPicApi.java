/*
 * Sends the inherited pathMap to the dynamicPic service call and passes the DynamicPicBean to the
 * inherited wBack on the main thread. Errors are only logged. Unlike the EncryptionApi routes, no
 * path string is built here.
 */
package gjhl.com.myapplication.http.encapsulation;

import android.util.Log;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.http.RetrofitManage;
import gjhl.com.myapplication.http.httpObject.DynamicPicBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class DynamicPicApi extends PostApi<DynamicPicBean> {

    public void request(RxAppCompatActivity activity) {
        // The call runs on io and is disposed with the activity's lifecycle, so wBack is not
        // called after the screen has finished.
        RetrofitManage.getHttp().dynamicPic(pathMap).compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(bean -> wBack.fun(bean), new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        Log.e(getClass().getName(), "accept: ", throwable);
                    }
                });
    }

}
