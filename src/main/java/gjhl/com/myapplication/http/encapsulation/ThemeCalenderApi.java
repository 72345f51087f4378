/*
 * Fetches a LampBean through getSubjectDetail, using the /index/subjectgroup path, and delivers it
 * to a WBack on the main thread. The usual order applies: setPath, then setwBack, then request.
 * Errors are only logged.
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

public class ThemeCalenderApi extends EncryptionApi {
    private WBack wBack;

    public void request(RxAppCompatActivity activity) {
            // The Retrofit method is getSubjectDetail, while the path set below is
            // /index/subjectgroup. The string passed here, not the method name, picks the
            // endpoint.
            RetrofitManage.getHttp().getSubjectDetail(path.toString())
                    .compose(activity.bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean ->{
                        // The callback runs on the main thread and is skipped if the activity's
                        // lifecycle has already disposed the subscription.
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
        // The endpoint comes first, then setPathParameter adds the map entries.
        super.path.append("/index/subjectgroup");
        setPathParameter(map);
    }

    public interface WBack {
        void fun(LampBean lampBean);
    }

}
