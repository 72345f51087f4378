/*
 * Loads a SystemBean list from /User/systemLists and passes it to the registered WBack on the main
 * thread. setPath fills the inherited path with the endpoint and the map's parameters, and request
 * sends that string through getSystemBean.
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

public class SystemApi extends EncryptionApi {
    private WBack wBack;

    public void request(RxAppCompatActivity activity) {
            // SystemGroupApi uses the same getSystemBean call, so the path string alone decides
            // which endpoint answers.
            RetrofitManage.getHttp().getSystemBean(path.toString())
                    .compose(activity.bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean ->{
                        wBack.fun(bean);
                    },new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            // Failures are logged and swallowed, and wBack is never invoked for
                            // them.
                            Log.e(getClass().getName(), "accept: ", throwable);
                        }
                    });
    }

    public void setwBack(WBack wBack) {
        this.wBack = wBack;
    }

    @Override
    public void setPath(Map<String, String> map) {
        super.path.append("/User/systemLists");
        // This runs after the endpoint is appended, so the parameters from the map come after
        // /User/systemLists.
        setPathParameter(map);
    }

    public interface WBack {
        void fun(SystemBean systemBean);
    }

}
