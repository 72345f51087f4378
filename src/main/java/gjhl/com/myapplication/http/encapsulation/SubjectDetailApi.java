/*
 * Requests the /index/subjectDetail path through getSubjectDetail and hands the LampBean result to
 * a WBack callback on the main thread. It shares the service method and bean with SubjectColorApi
 * and differs only in its suffix. The network call runs on an IO thread, and the callback and path
 * must be set before request.
 */
package gjhl.com.myapplication.http.encapsulation;

import android.util.Log;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.http.RetrofitManage;
import gjhl.com.myapplication.http.httpObject.LampBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class SubjectDetailApi extends EncryptionApi {
    /**
     * Called for each successful result without a null check, so it must be assigned before the
     * response arrives.
     */
    private WBack wBack;

    public void request(RxAppCompatActivity activity) {
        // Binding to the activity lifecycle disposes the call at the matching event. Failures are
        // logged under the anonymous consumer's class name, for example SubjectDetailApi$1.
        RetrofitManage.getHttp().getSubjectDetail(path.toString()).
                compose(activity.bindToLifecycle()).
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
     * Appends to the inherited path, so repeated calls stack the suffix.
     */
    public void setPath(Map<String, String> map) {
        path.append("/index/subjectDetail");
        setPathParameter(map);
    }

    public interface WBack {
        void fun(LampBean bean);
    }
}
