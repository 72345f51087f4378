/*
 * Fetches a ThemeListBean from /index/subjectList and hands it to a WBack on the main thread.
 * setPath puts the endpoint and its parameters into the inherited path, and request sends
 * path.toString() through getThemeListApi.
 */
package gjhl.com.myapplication.http.encapsulation;

import android.util.Log;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.http.RetrofitManage;
import gjhl.com.myapplication.http.httpObject.ThemeListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ThemeListApi extends EncryptionApi {
    private WBack wBack;

    public void request(RxAppCompatActivity activity) {
            // Network work runs on the io scheduler and delivery happens on the main thread.
            // bindToLifecycle ties the subscription to the activity so no callback fires after it
            // is gone.
            RetrofitManage.getHttp().getThemeListApi(path.toString())
                    .compose(activity.bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean ->{
                        // wBack must be set before a response arrives, since it is not checked.
                        wBack.fun(bean);
                    },new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            // A failure only produces a log entry, and wBack stays uncalled.
                            Log.e(getClass().getName(), "accept: ", throwable);
                        }
                    });
    }

    public void setwBack(WBack wBack) {
        this.wBack = wBack;
    }

    @Override
    public void setPath(Map<String, String> map) {
        super.path.append("/index/subjectList");
        setPathParameter(map);
    }

    public interface WBack {
        void fun(ThemeListBean themeListBean);
    }

}
