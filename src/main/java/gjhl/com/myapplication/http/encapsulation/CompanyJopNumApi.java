/*
 * Requests a job count under the /User segment. setPath appends /User/companyjobnum and passes the
 * map to setPathParameter. request sends the path to getCollectNum on the io scheduler and passes
 * the CollectBean to the WBack on the main thread. Set the callback and the path before calling
 * request.
 */
package gjhl.com.myapplication.http.encapsulation;

import android.util.Log;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.http.RetrofitManage;
import gjhl.com.myapplication.http.httpObject.CollectBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class CompanyJopNumApi extends EncryptionApi {
    private WBack wBack;

    public void request(RxAppCompatActivity activity) {
        RetrofitManage.getHttp().getCollectNum(path.toString())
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
        // This shares the companyjobnum name with CompanyJobNumApi, but the /User prefix sends it
        // to a different endpoint with a CollectBean result.
        path.append("/User/companyjobnum");
        setPathParameter(pathMap);
    }

    public interface WBack {
        void fun(CollectBean bean);
    }
}
