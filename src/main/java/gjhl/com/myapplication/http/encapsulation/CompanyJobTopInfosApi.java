/*
 * Requests the top company job infos. setPath appends /index/companyjobTopInfos and passes the map
 * to setPathParameter. request sends the path to getCompanyJobListBean on the io scheduler and
 * passes the CompanyJobListBean to the WBack on the main thread. Set the callback and the path
 * before calling request.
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

public class CompanyJobTopInfosApi extends EncryptionApi {
    private WBack wBack;

    public void request(RxAppCompatActivity activity) {
        RetrofitManage.getHttp().getCompanyJobListBean(path.toString())
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> wBack.fun(bean), new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable e) throws Exception {
                        // Errors end here: wBack is called only on success, so the caller gets no
                        // callback for a failed request.
                        Log.e(getClass().getName(), "accept: ", e);
                    }
                });
    }

    public void setwBack(WBack wBack) {
        this.wBack = wBack;
    }

    public void setPath(Map<String, String> pathMap) {
        path.append("/index/companyjobTopInfos");
        setPathParameter(pathMap);
    }

    public interface WBack {
        void fun(CompanyJobListBean bean);
    }
}
