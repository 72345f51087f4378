/*
 * Posts the edit-resume request with pathMap and hands the ResumeListBean reply to wBack on the
 * main thread.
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

public class PostEditResume extends PostApi<ResumeListBean> {
    public void request(RxAppCompatActivity activity) {
        // pathMap and wBack come from PostApi's setters and must be set before this runs.
        RetrofitManage.getHttp()
                .getEditResume(pathMap)
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> wBack.fun(o), new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Failures are logged under the anonymous Consumer's class name, such as
                        // PostEditResume$1, and wBack is skipped.
                        Log.e(getClass().getName(), "accept: ", throwable);
                    }
                });

    }
}
