/*
 * Requests the /User/resumenum path and returns the parsed CollectBean to a WBack callback on the
 * main thread. The call runs on an IO thread and is tied to the activity lifecycle. Set both the
 * callback and the path before request. Other classes here also call getCollectNum; only the path
 * set in setPath tells them apart.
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

public class ResumeNumApi extends EncryptionApi {
    /**
     * Called from the success lambda with no null check, so it must be set before the response
     * comes back.
     */
    private WBack wBack;

    public void request(RxAppCompatActivity activity) {
        // Errors are logged and nothing else happens, so a caller that waits on wBack waits
        // forever when the request fails.
        RetrofitManage.getHttp().getCollectNum(path.toString())
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (CollectBean bean) -> {
                            wBack.fun(bean);
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable e) throws Exception {
                                Log.e(getClass().getName(), "accept: ", e);
                            }
                        });
    }

    public void setwBack(WBack page) {
        wBack = page;
    }

    /**
     * Appends to the inherited path each time it runs, so reusing an instance adds the suffix
     * again.
     */
    public void setPath(Map<String, String> map) {
        path.append("/User/resumenum");
        setPathParameter(map);
    }

    public interface WBack {
        void fun(CollectBean collectBean);
    }
}
