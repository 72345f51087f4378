/*
 * Posts the getLocatInfo request with pathMap and hands the DistrictBean reply to wBack;
 * RequestLoationApi has the same shape but calls getLocationInfo.
 */
package gjhl.com.myapplication.http.encapsulation;

import android.util.Log;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.http.RetrofitManage;
import gjhl.com.myapplication.http.httpObject.DistrictBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RequestLoatApi extends PostApi<DistrictBean> {
    public void request(RxAppCompatActivity activity) {
        // setPath and setwBack must run first; the reply reaches wBack on the main thread while
        // the activity's lifecycle binding holds.
        RetrofitManage.getHttp()
                .getLocatInfo(pathMap)
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> wBack.fun(o), new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Failures are logged only, with no callback to wBack.
                        Log.e(getClass().getName(), "accept: ", throwable);
                    }
                });


    }
}
