/*
 * Fetches a LeftBean from /index/jobZwList and delivers it to a registered WBack on the main
 * thread. The caller calls setPath and setwBack, then request. Errors are logged and not reported
 * to the callback.
 */
package gjhl.com.myapplication.http.encapsulation;

import android.util.Log;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.http.RetrofitManage;
import gjhl.com.myapplication.http.httpObject.LeftBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ZWleftListApi  extends EncryptionApi {
    private WBack wBack;

    public void request(RxAppCompatActivity activity) {
            // The path string is taken here, so any setPath call after request has no effect on
            // this request.
            RetrofitManage.getHttp().getZWLeftListBean(path.toString())
                    .compose(activity.bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean ->{
                        // Runs on the main thread. wBack must already be set, since it is not
                        // checked.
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
        super.path.append("/index/jobZwList");
        setPathParameter(map);
    }

    public interface WBack {
        /**
         * This is a single-method interface, so a lambda can be passed to setwBack.
         */
        void fun(LeftBean leftBean);
    }

}
