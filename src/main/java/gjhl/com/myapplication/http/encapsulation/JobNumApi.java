/*
 * Fetches a JobNumBean from the jobnum endpoint and hands it to the WBack callback on the main
 * thread. setPath appends the endpoint and its parameters to the inherited path buffer, and
 * request sends that string. The call order is setwBack and setPath, then request. Errors are
 * logged and are not passed to the callback.
 */
package gjhl.com.myapplication.http.encapsulation;

import android.util.Log;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.http.RetrofitManage;
import gjhl.com.myapplication.http.httpObject.JobNumBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class JobNumApi extends EncryptionApi {
    /**
     * Called directly on success with no null check, so it must be registered first.
     */
    private WBack wBack;

    public void request(RxAppCompatActivity aty){
        // The lifecycle binding cancels delivery when the activity goes away, the call runs on the
        // IO scheduler, and the callback runs on the main thread.
        RetrofitManage.getHttp().getJobNumApi(path.toString())
                .compose(aty.<JobNumBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> wBack.fun(bean), new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // The error goes only to the log; the caller gets no signal.
                        Log.e(getClass().getName(), "accept: ", throwable);
                    }
                });
    }

    public void setwBack(WBack wBack){
        this.wBack = wBack;
    }

    /**
     * Appends rather than replaces, so path holds the segment followed by the parameters that
     * setPathParameter adds from map.
     */
    public void setPath(Map<String,String> map) {
        path.append("/index/jobnum");
        setPathParameter(map);
    }

    public interface WBack{
        void fun(JobNumBean bean);
    }
}
