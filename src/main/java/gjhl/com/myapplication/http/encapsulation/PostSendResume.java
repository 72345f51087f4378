/*
 * Posts the send-resume request and returns the ResumeListBean reply through wBack, with setPath
 * and setwBack called before request as in the other PostApi subclasses.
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

public class PostSendResume extends PostApi<ResumeListBean>{
    public void request(RxAppCompatActivity activity) {
        // Network work runs on the IO scheduler, and observeOn delivers the reply on the main
        // thread.
        RetrofitManage.getHttp()
                .getSendResume(pathMap)
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> wBack.fun(o), new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // On error there is only a log entry and no callback.
                        Log.e(getClass().getName(), "accept: ", throwable);
                    }
                });
    }


}
