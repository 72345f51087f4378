/*
 * Requests company job infos. setPath appends /index/companyjobInfos and passes the map to
 * setPathParameter. request sends the resulting path to getCompanyJobListBean and delivers the
 * CompanyJobListBean to the WBack on the main thread, logging any failure. Both setters must run
 * before request.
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

import java.util.Map;

public class CompanyJobInfosApi extends EncryptionApi {
    private WBack wBack;

    public void request(RxAppCompatActivity activity) {
        // bindToLifecycle ties the subscription to the activity. If the activity's lifecycle ends
        // first, the subscription is disposed and wBack is not called.
        RetrofitManage.getHttp().getCompanyJobListBean(path.toString())
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> wBack.fun(bean), new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable e) throws Exception {
                        Log.e(getClass().getName(), "accept: ", e);
                    }
                });
    }

    public void setwBack(WBack wBack) {
        this.wBack = wBack;
    }

    public void setPath(Map<String, String> pathMap) {
        path.append("/index/companyjobInfos");
        setPathParameter(pathMap);
    }

    public interface WBack {
        void fun(CompanyJobListBean bean);
    }
}
