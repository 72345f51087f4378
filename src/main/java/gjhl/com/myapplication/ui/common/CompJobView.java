/*
 * Packages a company job list request as a callback. init stores the activity, small type, page
 * and list, then installs a WBack whose func sends CompanyJobInfosApi with user_id, smalltype,
 * page and num 10. The reply goes to updateCompJobList, which refreshes the SwipeRec2 on status 1
 * and otherwise toasts the server message. The string given to func is not placed in the request,
 * and page is fixed at init.
 */
package gjhl.com.myapplication.ui.common;

import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.CompanyJobInfosApi;
import gjhl.com.myapplication.http.httpObject.CompanyJobListBean;

import java.util.HashMap;
import java.util.Map;

public class CompJobView {
    public AppCompatActivity activity;
    private WBack back;
    private String type;
    private SwipeRec2 swipeRec;
    private String page;
    public void init(AppCompatActivity activity, String type,String page, SwipeRec2 swipeRec) {
        this.activity = activity;
        this.type = type;
        this.swipeRec = swipeRec;
        this.page = page;
        initDynamic();
    }

    private void initDynamic() {
        setBack(title -> {
            CompanyJobInfosApi api = new CompanyJobInfosApi();
            Map<String, String> map = new HashMap<>();
            map.put("user_id", "" + UserSave.getSpUserId(activity));
            // Concatenation turns a null type into the text "null" rather than failing.
            map.put("smalltype",  ""+type);
            map.put("page", page);
            map.put("num", "10");
            api.setPath(map);
            api.setwBack(this::updateCompJobList);
            api.request((RxAppCompatActivity) activity);
        });
    }

    public void updateCompJobList(CompanyJobListBean bean) {
        if (bean.getStatus() == 1) {
            swipeRec.refresh();
        } else {
            Toast.makeText(activity,bean.getInfo(),Toast.LENGTH_SHORT).show();
        }
    }

    public void setBack(WBack back) {
        this.back = back;
    }

    public interface WBack {
        void func(String title);
    }
}
