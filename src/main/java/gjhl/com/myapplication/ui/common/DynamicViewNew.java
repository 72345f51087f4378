/*
 * Packages a dynamic feed request as a callback. init stores the activity, type, page and list,
 * then installs a WBack whose func sends DynamicHomeApi with user_id, type, page and num 10.
 * updateDynamicList receives the reply, refreshing the SwipeRec on status 1 and otherwise showing
 * the server message in a toast. The string passed to func is not sent, and page is fixed at init.
 */
package gjhl.com.myapplication.ui.common;

import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.DynamicHomeApi;
import gjhl.com.myapplication.http.httpObject.BaseBean;

import java.util.HashMap;
import java.util.Map;

public class DynamicViewNew {
    public AppCompatActivity activity;
    private WBack back;
    private String type;
    private SwipeRec swipeRec;
    private String page;
    public void init(AppCompatActivity activity, String type,String page, SwipeRec swipeRec) {
        this.activity = activity;
        this.type = type;
        this.swipeRec = swipeRec;
        this.page = page;
        initDynamic();
    }

    private void initDynamic() {
        setBack(title -> {
            DynamicHomeApi dynamicHomeApi = new DynamicHomeApi();
            Map<String, String> map = new HashMap<>();
            map.put("user_id", "" + UserSave.getSpUserId(activity));
            map.put("type",  ""+type);
            map.put("page", page);
            map.put("num", "10");
            dynamicHomeApi.setPath(map);
            dynamicHomeApi.setwBack(this::updateDynamicList);
            // The activity must be an RxAppCompatActivity or this cast throws when func runs.
            dynamicHomeApi.request((RxAppCompatActivity) activity);
        });
    }

    public void updateDynamicList(BaseBean baseBean) {
        if (baseBean.getStatus() == 1) {
            swipeRec.refresh();
        } else {
            Toast.makeText(activity,baseBean.getInfo(),Toast.LENGTH_SHORT).show();
        }
    }

    public void setBack(WBack back) {
        this.back = back;
    }

    public interface WBack {
        void func(String title);
    }
}
