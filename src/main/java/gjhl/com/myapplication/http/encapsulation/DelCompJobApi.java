/*
 * Deletes a company job. The inherited pathMap goes unchanged to getDelCompJob on the io
 * scheduler, and the response arrives as a CompanyJobListBean to the inherited wBack on the main
 * thread. PostApi is typed with CompanyJobListBean here, unlike the BaseBean delete calls.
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

public class DelCompJobApi extends PostApi<CompanyJobListBean> {
    public void request(RxAppCompatActivity activity) {
        RetrofitManage.getHttp().getDelCompJob(pathMap)
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> wBack.fun(bean), new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable e) throws Exception {
                        // Errors stop at this log, so wBack hears only of successful responses.
                        Log.e(getClass().getName(), "accept: ", e);
                    }
                });
    }
}
