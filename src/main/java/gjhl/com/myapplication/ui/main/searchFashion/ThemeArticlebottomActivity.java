/*
 * Shows three tabbed article pages under a collapsing app bar. A SegmentTabLayout and a ViewPager
 * are kept in step through listeners on both sides, with ThemeArticleBottomAdapter building the
 * pages from parallel title and type arrays. As the app bar scrolls, onOffsetChanged fades the
 * toolbar's white background; the listener is added at the end of onCreate and removed in
 * onDestroy. The calendar button opens ListCalenderActivity for the subject.
 */
package gjhl.com.myapplication.ui.main.searchFashion;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import gjhl.com.flycotablayout_lib.SegmentTabLayout;
import gjhl.com.flycotablayout_lib.listener.OnTabSelectListener;
import gjhl.com.myapplication.R;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.common.ThemeArticleBottomAdapter;

import java.util.Arrays;

public class ThemeArticlebottomActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, View.OnClickListener {

    private AppBarLayout appBar;
    private Toolbar toolbar;
    private int totalpagenum;
    ThemeColorAdapter newTodayAdapter;
    private ImageView daymore;
    public String[] mTitles;
    public int[] mtype;
    private String subjectid = "";
    private String title = "";
    private String calenderidstr;
    private SegmentTabLayout segmentablayout_des;
    private ViewPager mViewPager_des;
    private ThemeArticleBottomAdapter myadapter_des;

    public static void start(Activity activity, String subjectid) {
        Intent intent = new Intent(activity, ThemeArticlebottomActivity.class);
        intent.putExtra("subjectid", subjectid);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_articlebottom);
        setLightMode();
        tvFinish();
        subjectid = getIntent().getStringExtra("subjectid");
        daymore = findViewById(R.id.daymore);
        daymore.setVisibility(View.VISIBLE);
        daymore.setOnClickListener(this);
        appBar = findViewById(R.id.appbar);
        toolbar = findViewById(R.id.toolbar);
        title = "最新底型";
        setTvBarTitle(title);
        init();
        appBar.addOnOffsetChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.daymore:
                ListCalenderActivity.start(this, subjectid);
                break;
        }
    }

    private void init() {
        mViewPager_des = findViewById(R.id.viewpager_des);
        segmentablayout_des = findViewById(R.id.segmentablayout_des);
        // Parallel arrays: tab i shows mTitles[i] and its page is built with type mtype[i], so the
        // three tabs map to types 1, 2 and 4 and the arrays must stay the same length.
        mTitles = new String[]{"底型趋势", "鞋厂求购", "底厂动态"};
        mtype = new int[]{1, 2, 4};
        segmentablayout_des.setTabData(mTitles);
        myadapter_des = new ThemeArticleBottomAdapter(getSupportFragmentManager(), mtype, Arrays.asList(mTitles));
        mViewPager_des.setAdapter(myadapter_des);
        // Tab taps move the pager and page swipes move the tab; both directions are needed to keep
        // the two widgets in step.
        segmentablayout_des.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager_des.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mViewPager_des.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                segmentablayout_des.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this activity from the app bar so the bar holds no reference to it after
        // destruction.
        appBar.removeOnOffsetChangedListener(this);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // a is how far the bar has collapsed, b the full collapse range and c its midpoint.
        int a = Math.abs(verticalOffset);
        int b = appBarLayout.getTotalScrollRange();
        int c = b / 2;
        // 设置渐变
        if (a <= c) {
            toolbar.setVisibility(View.GONE);
            float f = (float) a / c;
            toolbar.setBackgroundColor(Color.argb((int) (f * 255), 255, 255, 255));
        } else {
            toolbar.setVisibility(View.VISIBLE);
            float f = (float) (b - a) / (float) c;
            toolbar.setBackgroundColor(Color.argb((int) (f * 255), 255, 255, 255));
        }
    }


}
