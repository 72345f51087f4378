/*
 * Fetches the company list. setPath appends /index/companyInfos and passes the map to
 * setPathParameter. request sends the built path to getCompanyListBean on the io scheduler and
 * hands the CompanyListBean to the WBack on the main thread. On both success and failure it first
 * calls setRefreshing(false) on the inherited refresh, if one is set. A failure is otherwise only
 * logged.
 */
package gjhl.com.myapplication.http.encapsulation;

import android.util.Log;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.http.RetrofitManage;
import gjhl.com.myapplication.http.httpObject.CompanyListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/*
 * 獲取公司列表
 * */
public class CompanyInfosApi extends EncryptionApi {
    private WBack wBack;

    public void request(RxAppCompatActivity activity) {
        RetrofitManage.getHttp().getCompanyListBean(path.toString())
                .compose(activity.bindToLifecycle())//和activity周期同步
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // The reset runs before wBack.fun, so a callback that starts refreshing again
                    // is not undone by it. The null check lets the class work with no refresh
                    // attached.
                    if (refresh != null) {
                        refresh.setRefreshing(false);
                    }
                    wBack.fun(bean);
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable e) throws Exception {
                        // The error path never reaches wBack, so without this reset the refresh
                        // state would stay on after a failed request.
                        if (refresh != null) {
                            refresh.setRefreshing(false);
                        }
                        Log.e(getClass().getName(), "accept: ", e);
                    }
                });
    }

    public void setwBack(WBack wBack) {
        this.wBack = wBack;
    }

    public void setPath(Map<String, String> pathMap) {
        path.append("/index/companyInfos");
        setPathParameter(pathMap);
    }

    public interface WBack {
        void fun(CompanyListBean bean);
    }
}
