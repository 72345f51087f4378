/*
 * Sends the resumeExpList call as a path string built on EncryptionApi's path and passes the
 * ResumeExpBean reply to this class's WBack on the main thread.
 */
package gjhl.com.myapplication.http.encapsulation;

import android.util.Log;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.http.RetrofitManage;
import gjhl.com.myapplication.http.httpObject.ResumeExpBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ResumeExpListApi extends EncryptionApi{
    private WBack wBack;
    /**
     * wBack is called inside the success lambda, so a null callback fails only when the reply
     * arrives, not when request is called.
     */
    public void request(RxAppCompatActivity activity) {
        RetrofitManage.getHttp()
                .getResumeExpBean(path.toString())
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> wBack.fun(o), new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Errors go to the log only, and wBack gets nothing.
                        Log.e(getClass().getName(), "accept: ", throwable);
                    }
                });


    }
    public void setwBack(WBack wBack) {
        this.wBack=wBack;
    }
    public interface WBack{
        void fun(ResumeExpBean resumeBean);
    }
    public void setPath(Map<String,String> map){
        // The endpoint segment goes first, and then setPathParameter runs with the caller's map.
        path.append("/index/resumeExpList");
        setPathParameter(map);
    }
}
