/*
 * Shows another user's dynamic page: tabs over a pager whose pages come from
 * DynamicOtherInfo.getDefaultList for that user, plus a nickname fetched from the user-info API.
 * onCreate sets up the bar and back button, then initData must run before the request because
 * userid is read from the intent there. Only the nickname waits for the network; the tabs are
 * built at once.
 */
package gjhl.com.myapplication.ui.main.DesignHome;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import gjhl.com.flycotablayout_lib.SlidingScaleTabLayout;
import gjhl.com.myapplication.R;
import gjhl.com.myapplication.http.encapsulation.UserInfoApi;
import gjhl.com.myapplication.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 他人动态主页
 */
public class DynamicOtherActivity extends BaseActivity {
    private SlidingScaleTabLayout slidingtabLayout;
    private ImageView tabLay;
    private ViewPager vp_content;
    private String userid = "";

    public static void start(Activity activity, String userid) {
        Intent intent = new Intent(activity, DynamicOtherActivity.class);
        intent.putExtra("userid", userid);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamicother);
        setBarColorBlack();
        tvFinish();
        initData();
        //http 请求用户信息
        requestOtherUserInfo();
    }

    /**
     * 初始化标签页
     */
    private void initData() {
        userid = getIntent().getStringExtra("userid");
        slidingtabLayout = findViewById(R.id.tablayout);
        vp_content = findViewById(R.id.vp_content);
        ArrayList<DynamicOtherInfo> defaultList = DynamicOtherInfo.getDefaultList(userid);
        // The adapter is set first, then the tab layout is linked to a pager that already holds
        // its pages.
        vp_content.setAdapter(new DynamicOtherTabAdapter(getSupportFragmentManager(), defaultList));
        slidingtabLayout.setViewPager(vp_content);
    }

    public int dip2px(int dip) {
        // Adding 0.5 before truncating rounds to the nearest pixel; for example 10 dip at density
        // 2.75 gives 27.5, plus 0.5 is 28.0, so the result is 28.
        return (int) (dip * getResources().getDisplayMetrics().density + 0.5);
    }

    /**
     * 展示用户昵称
     */
    private void requestOtherUserInfo() {
        UserInfoApi api = new UserInfoApi();
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", userid);
        api.setPath(map);
        // Only the nickname is taken from the response.
        api.setwBack(user -> ((TextView) findViewById(R.id.tvNickName)).setText(user.getLists().getNickname()));
        api.request(this);
    }
}
