/*
 * Fetches the comment list. setPath appends the /index/commentList segment and hands the map to
 * setPathParameter. request then sends the built path to getCommentBean on the io scheduler and
 * passes the CommentBean to the WBack on the main thread. setwBack and setPath must run before
 * request, because request reads both when it is called.
 */
package gjhl.com.myapplication.http.encapsulation;

import android.util.Log;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.http.RetrofitManage;
import gjhl.com.myapplication.http.httpObject.CommentBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/*
 * 评论列表
 * */
public class CommentListApi extends EncryptionApi {
    private WBack wBack;

    public void request(RxAppCompatActivity activity) {
        RetrofitManage.getHttp().getCommentBean(path.toString())
                .compose(activity.bindToLifecycle())//和activity周期同步
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> wBack.fun(bean), new Consumer<Throwable>() {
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
     * Appends rather than replaces, so calling it twice on one instance puts the segment into the
     * path twice.
     */
    public void setPath(Map<String, String> pathMap) {
        path.append("/index/commentList");
        setPathParameter(pathMap);
    }

    /**
     * The only hook for the result, called on the main thread. It is never called when the request
     * fails.
     */
    public interface WBack {
        void fun(CommentBean bean);
    }
}
