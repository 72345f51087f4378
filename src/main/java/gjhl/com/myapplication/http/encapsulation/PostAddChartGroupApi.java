/*
 * Posts the add-chart-group request built from PostApi's pathMap and passes the parsed
 * ChartGroupBean to the WBack callback.
 */
package gjhl.com.myapplication.http.encapsulation;

import android.util.Log;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.http.RetrofitManage;
import gjhl.com.myapplication.http.httpObject.ChartGroupBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class PostAddChartGroupApi extends PostApi<ChartGroupBean> {
    public void request(RxAppCompatActivity activity) {
        // setPath and setwBack must run first, because the map is read here and wBack is
        // dereferenced when the reply arrives on the main thread.
        RetrofitManage.getHttp()
                .getAddChartGroup(pathMap)
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> wBack.fun(o), new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Errors are only logged, so wBack never hears of a failed call.
                        Log.e(getClass().getName(), "accept: ", throwable);
                    }
                });
    }


}
