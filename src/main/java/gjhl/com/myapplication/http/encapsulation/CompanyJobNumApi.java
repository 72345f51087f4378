/*
 * Requests the company job number. setPath appends /index/companyjobnum and passes the map to
 * setPathParameter. request sends the path to getResumeBean on the io scheduler and gives the
 * ResumeBean to the WBack on the main thread. Both setters must run before request, which reads
 * them when called.
 */
package gjhl.com.myapplication.http.encapsulation;

import android.util.Log;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.http.RetrofitManage;
import gjhl.com.myapplication.http.httpObject.ResumeBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class CompanyJobNumApi extends EncryptionApi {
    private WBack wBack;

    public void request(RxAppCompatActivity activity) {
        RetrofitManage.getHttp().getResumeBean(path.toString())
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
        // This differs from CompanyJopNumApi's /User/companyjobnum only in the leading segment,
        // and that segment decides which of the two endpoints is hit.
        path.append("/index/companyjobnum");
        setPathParameter(pathMap);
    }

    public interface WBack {
        void fun(ResumeBean bean);
    }
}
