/*
 * Fetches a company job description. setPath appends /index/companyJobdec and passes the map to
 * setPathParameter. request sends the built path to getCompanyJobDecBean and hands the
 * CompanyJobDecBean to the WBack on the main thread. Set the callback and the path before request,
 * which reads both when called.
 */
package gjhl.com.myapplication.http.encapsulation;

import android.util.Log;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.http.RetrofitManage;
import gjhl.com.myapplication.http.httpObject.CompanyJobDecBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class CompanyJobdecApi extends EncryptionApi {
    private WBack wBack;

    public void request(RxAppCompatActivity activity) {
        // subscribeOn moves the network call onto the io scheduler and observeOn brings the result
        // back to the main thread, so wBack.fun may touch views directly.
        RetrofitManage.getHttp().getCompanyJobDecBean(path.toString())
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
        path.append("/index/companyJobdec");
        setPathParameter(pathMap);
    }

    public interface WBack {
        void fun(CompanyJobDecBean bean);
    }
}
