/*
 * Requests the /index/subjectDayInfos path through getThemeBean and hands the ThemeBean result to
 * a WBack callback on the main thread. The call is made on an IO thread and disposed with the
 * activity lifecycle. Call setwBack and setPath before request, because request reads both of
 * them.
 */
package gjhl.com.myapplication.http.encapsulation;

import android.util.Log;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.http.RetrofitManage;
import gjhl.com.myapplication.http.httpObject.ThemeBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class SubjectDaysApi extends EncryptionApi {
    /**
     * Success callback; it is called without a null check, so it must be set before a response
     * arrives.
     */
    private WBack wBack;

    public void request(RxAppCompatActivity activity) {
        // A failed request goes only to the logging consumer below, so wBack is called only for
        // successful responses.
        RetrofitManage.getHttp().getThemeBean(path.toString())
                .compose(activity.bindToLifecycle()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(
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
     * Appends on each call, so setting the path twice on one object repeats the suffix.
     */
    public void setPath(Map<String, String> map) {
        path.append("/index/subjectDayInfos");
        setPathParameter(map);
    }

    public interface WBack {
        void fun(ThemeBean bean);
    }
}
