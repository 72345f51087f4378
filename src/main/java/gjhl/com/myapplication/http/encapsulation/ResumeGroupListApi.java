/*
 * Sends the "/index/resumegroupList" call as a path string and passes the ResumeListBean reply to
 * this class's WBack on the main thread; setPath and setwBack come before request.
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

public class ResumeGroupListApi extends EncryptionApi{
    private WBack wBack;
    public void request(RxAppCompatActivity activity) {
        RetrofitManage.getHttp()
                .getResumeListApi(path.toString())
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> wBack.fun(o), new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Errors are only logged.
                        Log.e(getClass().getName(), "accept: ", throwable);
                    }
                });


    }
    public void setwBack(WBack wBack) {
        this.wBack=wBack;
    }
    public interface WBack{
        void fun(ResumeListBean resumeListBean);
    }

    public void setPath(Map<String,String> map){
        // The segment goes first, and then the caller's map goes to setPathParameter.
        path.append("/index/resumegroupList");
        setPathParameter(map);
    }
}
