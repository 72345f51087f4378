/*
 * Fetches a ThemeBean from /index/subjectgrouptow and forwards it to a WBack on the main thread.
 * The call order is setPath, setwBack, then request. The subscription is tied to the activity, so
 * no callback runs once it is torn down.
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

public class SubjectInfostowApi  extends EncryptionApi {
    private WBack wBack;

    public void request(RxAppCompatActivity activity) {
            RetrofitManage.getHttp().getThemeBean(path.toString())
                    .compose(activity.bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean ->{
                        // This runs on the main thread because of observeOn. setwBack must have
                        // been called, because the field is used without a check.
                        wBack.fun(bean);
                    },new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            // An error ends the stream with a log entry only, and the callback
                            // receives nothing.
                            Log.e(getClass().getName(), "accept: ", throwable);
                        }
                    });
    }

    public void setwBack(WBack wBack) {
        this.wBack = wBack;
    }

    @Override
    public void setPath(Map<String, String> map) {
        super.path.append("/index/subjectgrouptow");
        setPathParameter(map);
    }

    /**
     * This is a single-method interface, so callers can pass a lambda to setwBack.
     */
    public interface WBack {
        void fun(ThemeBean themeBean);
    }

}
