/*
 * Fetches a CompanyJobListBean from the mycompanyjob endpoint and passes it to the WBack callback
 * on the main thread. setPath builds the inherited path buffer from the endpoint and the map's
 * parameters, and request sends it. An attached refresh indicator is stopped on both success and
 * failure, while errors reach only the log.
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

public class MyJobApi extends EncryptionApi{
    /**
     * Must be registered before request because success invokes it without checking.
     */
    private WBack wBack;

    public void request(RxAppCompatActivity aty){
        // The subscription ends with the activity, the network call runs on the IO scheduler, and
        // the results arrive on the main thread.
        RetrofitManage.getHttp().getCompanyJobListBean(path.toString())
                .compose(aty.<CompanyJobListBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // The indicator stops before the list is handed over; null means no indicator
                    // is used.
                    if (refresh != null) {
                        refresh.setRefreshing(false);
                    }
                    wBack.fun(bean);
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // The indicator is stopped on failure as well, so it does not stay active.
                        if (refresh != null) {
                            refresh.setRefreshing(false);
                        }
                        // The error is logged and wBack is skipped.
                        Log.e(getClass().getName(), "accept: ", throwable);
                    }
                });
    }

    public void setwBack(WBack wBack){
        this.wBack = wBack;
    }

    /**
     * Appends the segment and then the parameters from map to the existing path.
     */
    public void setPath(Map<String,String> map) {
        path.append("/index/mycompanyjob");
        setPathParameter(map);
    }

    public interface WBack{
        void fun(CompanyJobListBean info);
    }
}
