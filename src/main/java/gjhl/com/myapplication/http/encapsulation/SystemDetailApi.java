/*
 * Fetches a SystemDetailBean from /User/detailSysMessPush and hands it to a WBack callback on the
 * main thread. The caller calls setPath and setwBack before request, because request reads path
 * and wBack without checks.
 */
package gjhl.com.myapplication.http.encapsulation;

import android.util.Log;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.http.RetrofitManage;
import gjhl.com.myapplication.http.httpObject.SystemDetailBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class SystemDetailApi extends EncryptionApi {
    private WBack wBack;

    public void request(RxAppCompatActivity activity) {
            // The request is made on an io thread and the result is observed on the main thread.
            // bindToLifecycle drops the subscription when the activity reaches the matching
            // lifecycle event.
            RetrofitManage.getHttp().getSysDetailBean(path.toString())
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
        // Calling setPath twice appends the endpoint twice, so build the path once per instance.
        super.path.append("/User/detailSysMessPush");
        setPathParameter(map);
    }

    public interface WBack {
        /**
         * The parameter type is SystemDetailBean, matching the type that getSysDetailBean emits.
         */
        void fun(SystemDetailBean systemBean);
    }

}
