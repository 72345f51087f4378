/*
 * Requests the company job group. setPath appends /index/companyjobgroup and passes the map to
 * setPathParameter. request sends the built path to getCompanyJobListBean on the io scheduler and
 * gives the CompanyJobListBean to the WBack on the main thread. Call setwBack and setPath before
 * request.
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

public class CompanyJobGroupApi extends EncryptionApi {
    private WBack wBack;

    public void request(RxAppCompatActivity activity) {
        // CompanyJobInfosApi, CompanyJobTopInfosApi and CompanyJpTopApi call this same service
        // method. Only the segment appended in setPath tells the endpoints apart.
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
        path.append("/index/companyjobgroup");
        setPathParameter(pathMap);
    }

    public interface WBack {
        void fun(CompanyJobListBean bean);
    }
}
