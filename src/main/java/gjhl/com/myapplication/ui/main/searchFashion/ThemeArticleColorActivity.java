/*
 * Shows one subject's colour guide entry. The entry is fetched from SubjectColorApi on creation
 * and again on each swipe-to-refresh; the response fills the date and title views and loads two
 * images from fixed server paths. Tapping the lower image opens SubjectColorDetailActivity with
 * the id from the last response, which is null until a response has arrived.
 */
package gjhl.com.myapplication.ui.main.searchFashion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.encapsulation.SubjectColorApi;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.main.searchFashion.search.SubjectColorDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class ThemeArticleColorActivity extends BaseActivity implements
        View.OnClickListener {

    private String subjectid = "";
    /**
     * Entry id from the latest response, passed on to the detail screen.
     */
    private String idstr;
    private String title = "";
    private String calenderidstr;
    private int totalpagenum;
    private ImageView daymore, colorimg, colorlogin;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    public static void start(Activity activity, String subjectid) {
        Intent intent = new Intent(activity, ThemeArticleColorActivity.class);
        intent.putExtra("subjectid", subjectid);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_articlecolor);
        setLightMode();
        tvFinish();
        subjectid = getIntent().getStringExtra("subjectid");
        daymore = findViewById(R.id.daymore);
        daymore.setVisibility(View.VISIBLE);
        // onClick has no case for daymore, so taps on it reach the switch and do nothing.
        daymore.setOnClickListener(this);
        colorlogin = findViewById(R.id.colorlogin);
        colorimg = findViewById(R.id.colorimg);
        colorlogin.setOnClickListener(this);
        title = "配色宝典";
        setTvBarTitle(title);
        mSwipeRefreshLayout = findViewById(R.id.swipeLayout);
        // Pull-to-refresh repeats the same request, and the callback overwrites every view it
        // fills.
        mSwipeRefreshLayout.setOnRefreshListener(this::requestArticleColor);
        // The spinner is started by hand for the first load; the response callback turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
        requestArticleColor();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.colorlogin:
                SubjectColorDetailActivity.start(this, idstr);
                break;
        }
    }

    private void requestArticleColor() {
        SubjectColorApi api = new SubjectColorApi();
        api.setSwipeLayout(mSwipeRefreshLayout);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + UserSave.getSpUserId(this));
        map.put("subjectid", subjectid);
        api.setPath(map);
        api.setwBack(bean -> {
            idstr = bean.getLists().getId();
            TextView tvCreateTime = findViewById(R.id.tvCreateTime);
            String createtime = bean.getLists().getCreatetimey();
            // Keeps the six characters at indexes 5 through 10 of the creation time; a string
            // shorter than 11 characters makes substring throw StringIndexOutOfBoundsException.
            String createtime2 = createtime.substring(5, 11);
            tvCreateTime.setText(createtime2);
            TextView tvTitle = findViewById(R.id.tvTitle);
            TextView tvcondec = findViewById(R.id.tvcondec);
            // This local shadows the title field, so the bar title set in onCreate is left alone;
            // the response title goes to tvcondec.
            String title = bean.getLists().getTitle();
            tvcondec.setText(title);
            // Both images use fixed addresses and do not depend on the response data.
            ImageLoad.load(this, colorimg, "http://www.app-server.example/Uploads/Picture/startcolor8.gif");
            ImageLoad.load(this, colorlogin, "http://www.app-server.example/Uploads/Picture/startcolor15.gif");
            mSwipeRefreshLayout.setRefreshing(false);
        });
        api.request(this);
    }
}
