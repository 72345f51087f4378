/*
 * Requests the /Index/smailclassList path through getSmailclassBean and delivers the
 * SmailclassBean result to a WBack callback on the main thread. The network call runs on an IO
 * thread and is disposed with the activity lifecycle. Configure the callback and the path first;
 * request reads the path when it is called and calls wBack later.
 */
package gjhl.com.myapplication.http.encapsulation;

import android.util.Log;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.http.RetrofitManage;
import gjhl.com.myapplication.http.httpObject.SmailclassBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class SmailclassApi extends EncryptionApi {

    /**
     * Success callback; the lambda calls it directly, so a missing callback fails only once the
     * response arrives.
     */
    private WBack wBack;

    public void request(RxAppCompatActivity activity) {
        // The explicit SmailclassBean parameter type in the lambda fixes the type the service
        // emits. Errors are logged and go no further.
        RetrofitManage.getHttp().getSmailclassBean(path.toString())
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((SmailclassBean bean) -> wBack.fun(bean),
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
     * Appends to the inherited path every time, so call it once per instance.
     */
    public void setPath(Map<String, String> map) {
        path.append("/Index/smailclassList");
        setPathParameter(map);
    }

    public interface WBack {
        void fun(SmailclassBean bean);
    }
}
