/*
 * Fetches a ThemeBean from /index/subjectInfosGroupTime and hands it to a WBack callback on the
 * main thread. The endpoint and its parameters accumulate in the inherited path through setPath,
 * and request sends whatever has been built by then.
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

public class SubjectInfosgroupTimeApi extends EncryptionApi {
    private WBack wBack;

    public void request(RxAppCompatActivity activity) {
            RetrofitManage.getHttp().getThemeBean(path.toString())
                    .compose(activity.bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean ->{
                        wBack.fun(bean);
                    },new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            // Inside the anonymous Consumer, getClass() refers to that inner
                            // class, so the log tag reads like SubjectInfosgroupTimeApi$1 rather
                            // than the outer class name.
                            Log.e(getClass().getName(), "accept: ", throwable);
                        }
                    });
    }

    public void setwBack(WBack wBack) {
        this.wBack = wBack;
    }

    @Override
    public void setPath(Map<String, String> map) {
        // The endpoint is appended before setPathParameter adds the map, so the parameters follow
        // it. Each call appends again, so call setPath once per instance.
        super.path.append("/index/subjectInfosGroupTime");
        setPathParameter(map);
    }

    public interface WBack {
        void fun(ThemeBean themeBean);
    }

}
