/*
 * Requests /index/search through getSearchThemeBean and hands the ThemeBean result to a WBack
 * callback on the main thread. It shares its path suffix with SearchInformationApi and differs
 * only in the service method and the response type. Callers set the callback and the path before
 * calling request.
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

public class SearchThemeApi extends EncryptionApi {

    /**
     * Called with each successful result and not null-checked, so it must be set before request.
     */
    private WBack wBack;

    public void request(RxAppCompatActivity activity) {
        // The call runs on an IO thread and its result on the main thread. An error stops at the
        // logging consumer and never reaches wBack.
        RetrofitManage.getHttp().getSearchThemeBean(path.toString()).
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
     * Each call appends again to the inherited path, so a reused object sends a doubled suffix.
     */
    public void setPath(Map<String, String> map) {
        path.append("/index/search");
        setPathParameter(map);
    }

    public interface WBack {
        void fun(ThemeBean bean);
    }
}
