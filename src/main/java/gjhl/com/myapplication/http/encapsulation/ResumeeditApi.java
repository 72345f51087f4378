/*
 * Posts the /index/editsendResume path through getCollectNum and returns the CollectBean reply to
 * a WBack callback on the main thread. The network work runs on an IO thread and is bound to the
 * activity lifecycle. Call setwBack and setPath before request. The service method and bean are
 * the same ones that ResumeNumApi and ResumeSendNumApi use; only the suffix differs.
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

public class ResumeeditApi extends EncryptionApi {

    /**
     * Success callback; the success lambda calls it unguarded, so it must be assigned before the
     * response arrives.
     */
    private WBack wBack;

    public void request(RxAppCompatActivity activity) {
        // Errors are logged under the anonymous consumer's class name and go no further, so no
        // error ever reaches wBack.
        RetrofitManage.getHttp().getCollectNum(path.toString())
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

    public void setwBack(WBack wBack) {
        this.wBack = wBack;
    }

    /**
     * Appends to the inherited path, so calling this twice repeats the suffix in the request path.
     */
    public void setPath(Map<String, String> map) {
        path.append("/index/editsendResume");
        setPathParameter(map);
    }

    public interface WBack {
        void fun(CollectBean collectBean);
    }
}
