/*
 * Lists the user's home messages as a paged, swipe-refreshable list. SwipeRec asks requestHomeList
 * for each page, the MessageListApi reply is handed back through mSwipeRec.setData, and
 * HomeMessageAdapter binds the rows.
 */
package gjhl.com.myapplication.ui.main.HumanCenter.item;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.MessageListApi;
import gjhl.com.myapplication.http.httpObject.MessageList;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.common.SwipeRec;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的家园消息页面
 */
public class HomeMessageActivity extends BaseActivity {

    private SwipeRec mSwipeRec;

    public static void start(Activity activity){
            activity.startActivity(new Intent(activity,HomeMessageActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_message);
        setTvBarTitle("家园消息");
        setLightMode();
        clickFinish();
        // Assigned before initAdapterA, because the reply callback in requestHomeList writes
        // through this field.
        mSwipeRec = new SwipeRec<MessageList.ListsBean>();
        mSwipeRec.initAdapterA(page -> requestHomeList(page),this,new HomeMessageAdapter());
    }

    private void requestHomeList(int pageNum){
        MessageListApi api = new MessageListApi();
        Map<String,Object> map = new HashMap<>();
        map.put("user_id", UserSave.getSpUserId(this));
        // Each request asks for the given page with a fixed size of 10, for the stored user id.
        map.put("page",pageNum);
        map.put("num",10);
        api.setPath(map);
        api.setwBack(messageList -> mSwipeRec.setData(messageList.getLists()));
        api.request(this);
    }
}
