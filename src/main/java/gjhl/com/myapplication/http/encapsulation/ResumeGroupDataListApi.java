/*
 * Sends the "/index/resumegroupdateList" call as a path string built on EncryptionApi's path and
 * passes the ResumeListBean reply to this class's own WBack.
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

public class ResumeGroupDataListApi extends EncryptionApi{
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
                        // Failures are logged, and wBack is not called.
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
        // The segment is appended before setPathParameter, so it leads the built path.
        path.append("/index/resumegroupdateList");
        setPathParameter(map);
    }
}
