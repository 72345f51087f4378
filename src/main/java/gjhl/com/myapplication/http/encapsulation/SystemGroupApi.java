/*
 * Loads a SystemBean from /User/systemGroupLists and passes it to the registered WBack on the main
 * thread. The class shares getSystemBean and SystemBean with SystemApi and differs only in the
 * path appended by setPath.
 */
package gjhl.com.myapplication.http.encapsulation;

import android.util.Log;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.http.RetrofitManage;
import gjhl.com.myapplication.http.httpObject.SystemBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class SystemGroupApi extends EncryptionApi {
    private WBack wBack;

    public void request(RxAppCompatActivity activity) {
            RetrofitManage.getHttp().getSystemBean(path.toString())
                    .compose(activity.bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean ->{
                        // Called without a null check, so setwBack must come before request.
                        wBack.fun(bean);
                    },new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            // Errors stop at this log call, and the caller is not notified.
                            Log.e(getClass().getName(), "accept: ", throwable);
                        }
                    });
    }

    public void setwBack(WBack wBack) {
        this.wBack = wBack;
    }

    @Override
    public void setPath(Map<String, String> map) {
        // This path segment is the only thing that separates this request from SystemApi's.
        super.path.append("/User/systemGroupLists");
        setPathParameter(map);
    }

    public interface WBack {
       void fun(SystemBean systemBean);
    }

}
