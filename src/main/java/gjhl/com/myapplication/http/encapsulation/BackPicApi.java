/*
 * Fetches a BackPicBean by building "/index/backPic" plus the caller's parameters into the
 * inherited path and sending it through getBackPicBean. The result goes on the main thread to the
 * WBack set by setwBack.
 */
package gjhl.com.myapplication.http.encapsulation;

import android.util.Log;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.http.RetrofitManage;
import gjhl.com.myapplication.http.httpObject.BackPicBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class BackPicApi extends EncryptionApi {
    private WBack wBack;

    public BackPicApi() {
    }

    public void request(RxAppCompatActivity activity) {
        RetrofitManage.getHttp()
                .getBackPicBean(path.toString())
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> wBack.fun(bean),
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable e) throws Exception {
                                // Errors are only logged, under the anonymous Consumer's class
                                // name.
                                Log.e(getClass().getName(), "accept: ", e);
                            }
                        });
    }

    public void setwBack(WBack wBack) {
        this.wBack = wBack;
    }

    /**
     * The callback is typed to BackPicBean, the response type of getBackPicBean.
     */
    public interface WBack {
        void fun(BackPicBean backPicBean);
    }

    public void setPath(Map<String, String> pathMap) {
        // The segment is added first, then the parameters go through setPathParameter. request
        // must follow setPath, since it reads path as built.
        path.append("/index/backPic");
        setPathParameter(pathMap);
    }
}
