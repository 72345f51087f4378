/*
 * Posts the add-company-job request using pathMap and returns the CompanyJobListBean reply through
 * wBack on the main thread.
 */
package gjhl.com.myapplication.http.encapsulation;

import android.util.Log;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.http.RetrofitManage;
import gjhl.com.myapplication.http.httpObject.CompanyJobListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class PostAddCompanyJob extends PostApi<CompanyJobListBean> {
    public void request(RxAppCompatActivity activity) {
        // bindToLifecycle ties the stream to the activity, so a reply arriving after the bound
        // lifecycle event is not delivered to wBack.
        RetrofitManage.getHttp()
                .getAddCompanyJob(pathMap)
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> wBack.fun(o), new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // On failure only this log line runs, and callers waiting on wBack get
                        // nothing.
                        Log.e(getClass().getName(), "accept: ", throwable);
                    }
                });
    }


}
