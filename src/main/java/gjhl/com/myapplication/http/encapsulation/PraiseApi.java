/*
 * Sends the praise call as a single path string built on EncryptionApi's path instead of a
 * parameter map, and reports the BaseBean reply to its own WBack. setPath and setwBack must both
 * run before request.
 */
package gjhl.com.myapplication.http.encapsulation;

import android.util.Log;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.http.RetrofitManage;
import gjhl.com.myapplication.http.httpObject.BaseBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class PraiseApi extends EncryptionApi{
    private WBack wBack;
    public void request(RxAppCompatActivity activity) {
        RetrofitManage.getHttp()
                .getPraise(path.toString())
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
        void fun(BaseBean praiseBean);
    }

    public void setPath(Map<String,String> map){
        // The endpoint segment goes into path before setPathParameter runs, so it comes ahead of
        // whatever that call adds.
        path.append("/User/praise");
        setPathParameter(map);
    }
}
