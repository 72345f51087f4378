/*
 * Requests the /Index/infoListarr path through getRightBean and hands the resulting RightBean to a
 * WBack callback on the main thread. The network call runs on an IO thread and is disposed with
 * the activity. Call setwBack and setPath before request, because request reads both. The suffix
 * here starts with a capital I, unlike most sibling classes.
 */
package gjhl.com.myapplication.http.encapsulation;

import android.util.Log;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.http.RetrofitManage;
import gjhl.com.myapplication.http.httpObject.RightBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class RightInforApi extends EncryptionApi {

    /**
     * Receives successful results and is called without a null check, so it must be set before any
     * response arrives.
     */
    private WBack wBack;

    public void setwBack(WBack wBack) {
        this.wBack = wBack;
    }

    public void request(RxAppCompatActivity activity) {
        // A failed call is only logged, so wBack is not called when the request fails.
        RetrofitManage.getHttp().getRightBean(path.toString())
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bean -> wBack.fun(bean),
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable e) throws Exception {
                                Log.e(getClass().getName(), "accept: ", e);
                            }
                        });
    }

    /**
     * Appends to the inherited path on each call, so a reused instance gets the suffix twice.
     */
    public void setPath(Map<String, String> map) {
        path.append("/Index/infoListarr");
        setPathParameter(map);
    }

    public interface WBack {
        void fun(RightBean bean);
    }
}
