/*
 * Fetches a ResumeListBean from the User/myresumeList endpoint and hands it to the WBack callback
 * on the main thread. setPath appends the endpoint and its parameters to the inherited path
 * buffer, and request sends that string. The callback should be set and the path built before
 * request runs. Failures are logged and not reported.
 */
package gjhl.com.myapplication.http.encapsulation;

import android.util.Log;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.http.RetrofitManage;
import gjhl.com.myapplication.http.httpObject.ResumeListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MyResumeListApi extends EncryptionApi{
    /**
     * Success calls this directly, so it must not be null by then.
     */
    private WBack wBack;

    public void request(RxAppCompatActivity aty){
        // Runs on the IO scheduler, delivers on the main thread, and is disposed together with the
        // activity.
        RetrofitManage.getHttp().getResumeListApi(path.toString())
                .compose(aty.<ResumeListBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> wBack.fun(bean), new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // On error only a log entry is written.
                        Log.e(getClass().getName(), "accept: ", throwable);
                    }
                });
    }

    public void setwBack(WBack wBack){
        this.wBack = wBack;
    }

    /**
     * The segment comes first in path, followed by whatever setPathParameter appends from map.
     */
    public void setPath(Map<String,String> map) {
        path.append("/User/myresumeList");
        setPathParameter(map);
    }

    public interface WBack{
        void fun(ResumeListBean bean);
    }
}
