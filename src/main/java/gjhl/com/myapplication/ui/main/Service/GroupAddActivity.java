/*
 * Shows the members of one chat group, identified by the group id passed in the launching Intent,
 * and loads them page by page. onCreate sets the layout and calls initData, which reads the id and
 * sets up the list helper with a callback that requests one page per call; each response's list is
 * handed to that helper.
 */
package gjhl.com.myapplication.ui.main.Service;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.ChartGroupUserListApi;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.common.SwipeRec;

import java.util.HashMap;
import java.util.Map;

public class GroupAddActivity extends BaseActivity {

    /**
     * Launches with startActivityForResult under request code 1997, so the caller's
     * onActivityResult can tell this screen's result apart; the id travels under the "groupid"
     * extra that initData reads.
     */
    public static void start(Activity activity, String qgroupid) {
        Intent intent = new Intent(activity, GroupAddActivity.class);
        intent.putExtra("groupid", qgroupid);
        activity.startActivityForResult(intent, 1997);
    }

    private SwipeRec mSwipeRec;
    private String groupid;
    private TextView toolTitle;
    private ImageView addgroupbtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_groupadd);
        setBarColorededed2();
        tvFinish();
        initData();
    }

    private void initData() {
        // Must be set before the first page request, since requestGroupUserList sends this value
        // as qgroupid.
        groupid = getIntent().getStringExtra("groupid");
        toolTitle = findViewById(R.id.toolTitle);
        toolTitle.setText("邀请好友（" + "5" + "）");
        addgroupbtn = findViewById(R.id.addgroupbtn);
        addgroupbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mSwipeRec = new SwipeRec();
        mSwipeRec.setmColumn(5);
        mSwipeRec.initAdapterA(page -> requestGroupUserList(page), this, new ChartGroupListAdapter());
    }


    private void requestGroupUserList(int page) {
        ChartGroupUserListApi api = new ChartGroupUserListApi();
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", UserSave.getSpUserId(this));
        map.put("qgroupid", groupid);
        map.put("page", page);
        // Each request sends the page number supplied by the helper's callback together with a
        // fixed count of 10; the returned lists go straight to mSwipeRec.setData.
        map.put("num", 10);
        api.setPath(map);
        api.setwBack(bean -> mSwipeRec.setData(bean.getLists()));
        api.request(this);
    }
}
