/*
 * Requests a ZWListBean from "/index/jobDyList" and hands it to the WBack on the main thread.
 * EduListApi uses the same service method, and only the route differs. Errors are only logged.
 */
package gjhl.com.myapplication.http.encapsulation;

import android.util.Log;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.http.RetrofitManage;
import gjhl.com.myapplication.http.httpObject.ZWListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class DyListApi extends EncryptionApi {
    public interface WBack{
        void fun(ZWListBean bean);
    }
    private WBack wBack;

    public void request(RxAppCompatActivity activity) {
        // wBack is called without a guard, so set it before calling request.
        RetrofitManage.getHttp().getZWListBean(path.toString()).compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(bean -> wBack.fun(bean), new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        Log.e(getClass().getName(), "accept: ", throwable);
                    }
                });
    }

    public void setwBack(WBack wBack) {
        this.wBack = wBack;
    }

    /**
     * Keys and values are appended in the map's iteration order. For example, {"page":"2"} gives
     * "Api/index/jobDyList/page/2/".
     */
    public void setPath(Map<String, String> parameter) {
        path.append("/index/jobDyList");
        setPathParameter(parameter);
    }
}
