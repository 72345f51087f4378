/*
 * Requests the /index/search path through getSearchInformationBean and passes the InformationBean
 * result to a WBack callback on the main thread. SearchThemeApi uses the same suffix but a
 * different service method and bean. Call setwBack and setPath before request, because request
 * reads the path at that moment.
 */
package gjhl.com.myapplication.http.encapsulation;

import android.util.Log;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.http.RetrofitManage;
import gjhl.com.myapplication.http.httpObject.InformationBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class SearchInformationApi extends EncryptionApi {

    /**
     * Success callback; it is called without a null check, so it must be assigned before a
     * response arrives.
     */
    private WBack wBack;

    public void request(RxAppCompatActivity activity) {
        // The lifecycle binding disposes the call with the activity. A failure is only logged, so
        // the callback gets nothing when the request fails.
        RetrofitManage.getHttp().getSearchInformationBean(path.toString()).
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
     * Appends to the inherited path, so repeated calls on one instance duplicate the suffix.
     */
    public void setPath(Map<String, String> map) {
        path.append("/index/search");
        setPathParameter(map);
    }

    public interface WBack {
        void fun(InformationBean bean);
    }
}
