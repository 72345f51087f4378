/*
 * Shows the signed-in user's posts as a paged, swipe-refreshable list. onCreate builds a SwipeRec2
 * whose page callback calls requestMyDynamic. That method asks MyDynamicApi for the page and
 * passes the returned lists back through the same mSwipeRec field, and DynamicAdapter draws each
 * row. A right-hand bar icon opens HomeMessageActivity.
 */
package gjhl.com.myapplication.ui.main.HumanCenter.item;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.SwipeRec2;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.MyDynamicApi;
import gjhl.com.myapplication.http.httpObject.MyDynamicBean;
import gjhl.com.myapplication.ui.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的动态
 */

public class DesignListActivity extends BaseActivity {

    private SwipeRec2 mSwipeRec;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity,DesignListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_design_home);
        // Assigned before initAdapterA, because the page callback reaches setData through this
        // field.
        mSwipeRec = new SwipeRec2<MyDynamicBean>();
        mSwipeRec.initAdapterA(page -> requestMyDynamic(page),this,new DynamicAdapter());
        setLightMode();
        setTvBarTitle("家园动态");
        clickFinish();
        ivRightIcon();
    }

    private void ivRightIcon() {
        ImageView iv = (ImageView)findViewById(R.id.ivRightIcon);
        iv.setVisibility(View.VISIBLE);
        iv.setOnClickListener((o)->HomeMessageActivity.start(this));
    }

    private void requestMyDynamic(int pageNum) {
        MyDynamicApi api = new MyDynamicApi();
        Map<String,Object> map = new HashMap<>();
        map.put("user_id", UserSave.getSpUserId(this));
        // pageNum comes straight from SwipeRec2's callback and goes to the server unchanged, with
        // a fixed page size of 10 and the stored user id.
        map.put("page",pageNum);
        map.put("num",10);
        api.setPath(map);
        Log.i("page", "requestMyDynamic: "+pageNum);
        api.setwBack(myDynamicBean -> mSwipeRec.setData(myDynamicBean.getLists()));
        api.request(this);
    }
}
