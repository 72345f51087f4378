/*
 * Fetches a ThemeBean from /index/subjectInfosgroup and delivers it to the registered WBack.
 * setPath must run before request, because request reads the path as it stands at that moment.
 * setwBack must also be set beforehand.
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

public class SubjectInfosgroupApi extends EncryptionApi {
    private WBack wBack;

    public void request(RxAppCompatActivity activity) {
            // The call runs on the io scheduler and the callback on the Android main thread, so
            // wBack may touch views. bindToLifecycle disposes the subscription at the matching
            // lifecycle event of the activity, and wBack is not called after that.
            RetrofitManage.getHttp().getThemeBean(path.toString())
                    .compose(activity.bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean ->{
                        wBack.fun(bean);
                    },new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            Log.e(getClass().getName(), "accept: ", throwable);
                        }
                    });
    }

    public void setwBack(WBack wBack) {
        this.wBack = wBack;
    }

    @Override
    public void setPath(Map<String, String> map) {
        super.path.append("/index/subjectInfosgroup");
        setPathParameter(map);
    }

    public interface WBack {
        void fun(ThemeBean themeBean);
    }

}
