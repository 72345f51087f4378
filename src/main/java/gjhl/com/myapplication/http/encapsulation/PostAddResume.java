/*
 * Posts the add-resume request and gives the ResumeListBean reply to wBack; PostEditResume and
 * PostSendResume use the same reply type with their own service calls.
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

public class PostAddResume extends PostApi<ResumeListBean>{
    public void request(RxAppCompatActivity activity) {
        // Reads pathMap from setPath, so calling request before setPath passes null to
        // getAddResume.
        RetrofitManage.getHttp()
                .getAddResume(pathMap)
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> wBack.fun(o), new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Errors stop here with a log entry and no callback.
                        Log.e(getClass().getName(), "accept: ", throwable);
                    }
                });
    }


}
