/*
 * Requests subject data from /index/subjectInfos as a ThemeBean and passes it to a callback on the
 * main thread. A caller builds the inherited path with setPath, registers a WBack with setwBack,
 * then calls request. request sends path.toString() through getThemeBean.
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

public class SubjectInfosApi  extends EncryptionApi {
    private WBack wBack;

    public void request(RxAppCompatActivity activity) {
            RetrofitManage.getHttp().getThemeBean(path.toString())
                    .compose(activity.bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean ->{
                        // There is no null check here, so setwBack must run before request.
                        wBack.fun(bean);
                    },new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            // A failure is only logged. wBack is not called, so the caller gets no
                            // signal that the request failed.
                            Log.e(getClass().getName(), "accept: ", throwable);
                        }
                    });
    }

    public void setwBack(WBack wBack) {
        this.wBack = wBack;
    }

    @Override
    public void setPath(Map<String, String> map) {
        super.path.append("/index/subjectInfos");
        setPathParameter(map);
    }

    public interface WBack {
        void fun(ThemeBean themeBean);
    }

}
