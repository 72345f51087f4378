/*
 * Fetches a ZWListBean from /index/jobZwListResume and passes it to a WBack on the main thread.
 * The endpoint and its parameters are built into the inherited path by setPath before request
 * sends the string through getZWListBean.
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

public class ZWListApi  extends EncryptionApi {
    private WBack wBack;

    public void request(RxAppCompatActivity activity) {
            // Network on io and delivery on the main thread. bindToLifecycle drops the result once
            // the activity has reached the matching lifecycle event.
            RetrofitManage.getHttp().getZWListBean(path.toString())
                    .compose(activity.bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean ->{
                        wBack.fun(bean);
                    },new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            // Failures are only logged, and wBack is not called.
                            Log.e(getClass().getName(), "accept: ", throwable);
                        }
                    });
    }

    public void setwBack(WBack wBack) {
        this.wBack = wBack;
    }

    @Override
    public void setPath(Map<String, String> map) {
        // The endpoint is appended before the parameters. A second call would append it again.
        super.path.append("/index/jobZwListResume");
        setPathParameter(map);
    }

    public interface WBack {
        void fun(ZWListBean zwListBean);
    }

}
