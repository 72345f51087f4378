/*
 * Posts the add-company request with the parameters stored by setPath and hands the
 * CompanyListBean reply to wBack.
 */
package gjhl.com.myapplication.http.encapsulation;

import android.util.Log;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.http.RetrofitManage;
import gjhl.com.myapplication.http.httpObject.CompanyListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class PostAddCompany extends PostApi<CompanyListBean> {
    public void request(RxAppCompatActivity activity) {
        // subscribeOn puts the call on the IO scheduler, while observeOn moves the reply to the
        // main thread so wBack may touch views.
        RetrofitManage.getHttp()
                .getAddCompany(pathMap)
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> wBack.fun(o), new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // The tag comes from the anonymous Consumer, giving a name such as
                        // PostAddCompany$1.
                        Log.e(getClass().getName(), "accept: ", throwable);
                    }
                });
    }


}
