/*
 * Four-tab screen of the user's own posts: a scaling tab strip over a pager of design,
 * job-opening, job-seeking and factory-rental lists. A hint text above the pager changes with the
 * selected page. start carries the job count and resume count in the intent, and init reads them.
 */
package gjhl.com.myapplication.ui.main.HumanCenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import gjhl.com.flycotablayout_lib.SlidingScaleTabLayout;
import gjhl.com.myapplication.R;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.common.MyFragmentAdapter;

import java.util.Arrays;

public class MyFbActivity extends BaseActivity {
    private ViewPager mViewPager;
    private SlidingScaleTabLayout slidingtabLayout;
    private String[] stitles = new String[]{"设计师家园", "企业招聘", "人才求职", "厂房租赁"};
    private String companyjobnum = "0", resumenum = "0";
    private TextView tvCache, fabudectop;
    /**
     * Slot i pairs with stitles[i] in MyFragmentAdapter, so both arrays must keep the same order
     * and length.
     */
    Fragment[] fragments = new Fragment[4];//创建数组

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myfb);
        setBarColorBlack();
        tvFinish();
        init();
    }

    public static void start(Activity activity, String companyjobnum, String resumenum) {
        Intent intent = new Intent(activity, MyFbActivity.class);
        intent.putExtra("companyjobnum", companyjobnum);
        intent.putExtra("resumenum", resumenum);
        activity.startActivity(intent);
    }

    private void init() {
        companyjobnum = getIntent().getStringExtra("companyjobnum");
        resumenum = getIntent().getStringExtra("resumenum");
        // The second argument is each page's own index, which the list fragments keep as topraise
        // and as their root view tag. Type 1 selects the dynamic list.
        fragments[0] = MyDesignListFragment.newInstance(1, 0);//设计师家园
        fragments[1] = MyJobListFragment.newInstance(1, 1);//企业招聘
        fragments[2] = MyJobListFragment.newInstance(2, 2);//人才求职
        // Type 5 is the case that MyDesignListFragment loads through requestMyZlListApi.
        fragments[3] = MyDesignListFragment.newInstance(5, 3);//厂房租赁
        fabudectop = (TextView) findViewById(R.id.fabudectop);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        slidingtabLayout = (SlidingScaleTabLayout) findViewById(R.id.scaletablayout);
        MyFragmentAdapter myadapter = new MyFragmentAdapter(getSupportFragmentManager(), Arrays.asList(fragments), Arrays.asList(stitles));
        mViewPager.setAdapter(myadapter);
        slidingtabLayout.setViewPager(mViewPager);
        // The hint changes only when the page changes, so the layout's own text shows until the
        // first switch.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Position 1 gets the recruitment hint. Positions 0, 2 and 3 all show the same
                // memories hint.
                if (position == 0) {
                    fabudectop.setText("翻阅以往发布过的点点滴滴，充满了感动和回忆...");
                } else if (position == 1) {
                    fabudectop.setText("当再次招聘时候，查阅并修改记录，更省时间...");
                } else {
                    fabudectop.setText("翻阅以往发布过的点点滴滴，充满了感动和回忆...");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
}
