/*
 * Sends the resumeDec call as a path string built on EncryptionApi's path and passes the
 * ResumeBean reply to this class's own WBack. setPath and setwBack must run before request.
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

public class ResumeDecApi extends EncryptionApi{
    private WBack wBack;
    public void request(RxAppCompatActivity activity) {
        RetrofitManage.getHttp()
                .getResumeBean(path.toString())
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> wBack.fun(o), new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        Log.e(getClass().getName(), "accept: ", throwable);
                    }
                });

    }
    public void setwBack(WBack wBack) {
        this.wBack=wBack;
    }
    public interface WBack{
        void fun(ResumeBean resumeBean);
    }
    public void setPath(Map<String,String> map){
        // The segment is appended before setPathParameter runs, so it sits ahead of whatever the
        // map contributes.
        path.append("/index/resumeDec");
        setPathParameter(map);
    }
}
