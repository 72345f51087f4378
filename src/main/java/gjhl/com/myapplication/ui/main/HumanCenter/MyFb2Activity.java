/*
 * Two-tab publishing screen: a scaling tab strip over a pager holding a design home page and a
 * recruitment page. start puts the job count and resume count into the intent. init reads them
 * back and hands them to MyJobFragment, then binds the pager and the tab strip through
 * MyFragmentAdapter.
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

public class MyFb2Activity extends BaseActivity {
    private ViewPager mViewPager;
    private SlidingScaleTabLayout slidingtabLayout;
    private String[] stitles = new String[]{"设计师家园", "人才招聘"};
    private String companyjobnum = "0", resumenum = "0";
    private TextView tvCache;
    /**
     * Slot order must match stitles, because the adapter takes both lists by position.
     */
    Fragment[] fragments = new Fragment[2];//创建数组

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myfb);
        setBarColorBlack();
        tvFinish();
        init();
    }

    public static void start(Activity activity, String companyjobnum, String resumenum) {
        Intent intent = new Intent(activity, MyFb2Activity.class);
        intent.putExtra("companyjobnum", companyjobnum);
        intent.putExtra("resumenum", resumenum);
        activity.startActivity(intent);
    }

    private void init() {
        // getStringExtra returns null when the extra is absent, which replaces the "0" defaults.
        companyjobnum = getIntent().getStringExtra("companyjobnum");
        resumenum = getIntent().getStringExtra("resumenum");
        fragments[0] = MyDesignFragment.newInstance(0);//设计师家园
        fragments[1] = MyJobFragment.newInstance(1, companyjobnum, resumenum);//人才招聘

        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        slidingtabLayout = (SlidingScaleTabLayout) findViewById(R.id.scaletablayout);
        MyFragmentAdapter myadapter = new MyFragmentAdapter(getSupportFragmentManager(), Arrays.asList(fragments), Arrays.asList(stitles));
        mViewPager.setAdapter(myadapter);
        // This is linked after setAdapter, so the strip works from the pages and titles already in
        // place.
        slidingtabLayout.setViewPager(mViewPager);
    }
}
