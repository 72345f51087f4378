/*
 * Opens the "合作共赢" screen, a TabLayout in fixed mode bound to a ViewPager whose pages come from
 * HzAdapter; start launches it with no extras.
 */
package gjhl.com.myapplication.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.main.searchFashion.HzAdapter;

public class HzaboutActivity extends BaseActivity {

    private HzAdapter hzAdapter;
    private ViewPager mViewPager;
    private TabLayout mTableLayout;


    public static void start(Activity activity) {
        Intent intent = new Intent(activity, HzaboutActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hzabout);
        ((TextView) findViewById(R.id.textView46)).setText("合作共赢");
        tvFinish();
        setLightMode();

        // The adapter is set on the pager before setupWithViewPager, so the tabs can be built from
        // the adapter's page titles.
        hzAdapter = new HzAdapter(getSupportFragmentManager());
        mViewPager = (ViewPager) findViewById(R.id.main_viewpager);
        mViewPager.setAdapter(hzAdapter);
        mTableLayout = (TabLayout) findViewById(R.id.main_tab);
        mTableLayout.setupWithViewPager(mViewPager);
        /** 固定模式*/
        mTableLayout.setTabMode(TabLayout.MODE_FIXED);
    }
}
