/*
 * Requests the /index/resumesdList path through getResumeListApi, the same service method and
 * ResumeListBean that ResumeListApi uses. The parsed bean goes to a WBack callback on the main
 * thread after the IO-thread call completes. Callers set the callback and the path before request.
 * The only difference from ResumeListApi is the path suffix.
 */
package gjhl.com.myapplication.http.encapsulation;

import android.util.Log;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.http.RetrofitManage;
import gjhl.com.myapplication.http.httpObject.ResumeListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ResumesdListApi extends EncryptionApi {
    /**
     * Called on success without a null check, so it must be set before request.
     */
    private WBack wBack;

    public void request(RxAppCompatActivity activity) {
        // The call runs on an IO thread and the result is observed on the main thread, so the
        // callback can update views directly. Errors are only logged.
        RetrofitManage.getHttp().getResumeListApi(path.toString())
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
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
     * Repeated calls keep appending to the inherited path, so set it once per instance.
     */
    public void setPath(Map<String, String> map) {
        path.append("/index/resumesdList");
        setPathParameter(map);
    }

    public interface WBack{
        void fun(ResumeListBean bean);
    }
}
