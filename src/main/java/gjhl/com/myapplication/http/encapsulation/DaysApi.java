/*
 * Fetches a subject detail as a LampBean. setPath appends /index/subjectDetail_tow and passes the
 * map to setPathParameter. request sends the built path to getSubjectDetail on the io scheduler
 * and gives the bean to the WBack on the main thread. Set the callback and the path before
 * request.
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

public class DaysApi extends EncryptionApi {
    private WBack wBack;

    public void request(RxAppCompatActivity activity) {
        RetrofitManage.getHttp().getSubjectDetail(path.toString())
                .compose(activity.bindToLifecycle())//和activity周期同步
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> wBack.fun(bean), new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable e) throws Exception {
                        Log.e(getClass().getName(), "accept: ", e);
                    }
                });
    }

    public void setwBack(WBack wBack) {
        this.wBack = wBack;
    }

    public void setPath(Map<String, String> pathMap) {
        // The segment is used exactly as written. Because it is appended, reusing one instance for
        // a second setPath call repeats it.
        path.append("/index/subjectDetail_tow");
        setPathParameter(pathMap);
    }

    public interface WBack {
        void fun(LampBean bean);
    }
}
