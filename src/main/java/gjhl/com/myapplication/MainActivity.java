package gjhl.com.myapplication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.common.WViewPage;
import gjhl.com.myapplication.ui.main.DesignHome.DesignHomeFragment;
import gjhl.com.myapplication.ui.main.HumanCenter.HumanCenterFragment;
import gjhl.com.myapplication.ui.main.InfoFragment;
import gjhl.com.myapplication.ui.main.Job.JobHomeFragment;
import gjhl.com.myapplication.ui.main.searchFashion.SearchFashionFragment;

/**
 * The app's home: a pager of the five tabs (fashion home, design, messages, jobs, me) under a bottom tab bar.
 */
public class MainActivity extends BaseActivity {
    private static final String TAB = "tab";
    public WViewPage wViewPage;
    private Fragment[] fragments;

    /** Also called from a broadcast receiver, so the activity may start in a new task. */
    public static void start(Context context, int tab) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(TAB, tab);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setLightMode();
        fragments = new Fragment[]{SearchFashionFragment.newInstance(), DesignHomeFragment.newInstance(0),
                InfoFragment.newInstance(), JobHomeFragment.newInstance(), HumanCenterFragment.newInstance()};
        wViewPage = new WViewPage(this, fragments);
        wViewPage.viewPager.setOffscreenPageLimit(fragments.length);
        wViewPage.create(new String[]{"首页", "设计", "消息", "招聘", "我的"},
                new int[]{R.drawable.nav_home, R.drawable.nav_design, R.drawable.nav_info, R.drawable.nav_job, R.drawable.nav_me},
                new int[]{R.drawable.nav_home_c, R.drawable.nav_design_c, R.drawable.nav_info_c, R.drawable.nav_job_c, R.drawable.nav_me_c},
                null);
        selectTab(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        selectTab(intent);
    }

    private void selectTab(Intent intent) {
        wViewPage.viewPager.setCurrentItem(intent.getIntExtra(TAB, 0));
    }

    /**
     * Screens that a tab starts through the activity (e.g. LoginActivity.start(getActivity())) answer here:
     * the tabs hear the result too. Results of a fragment's own startActivityForResult reach it directly.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode & 0xffff0000) != 0) return;
        for (Fragment fragment : fragments) {
            if (fragment.isAdded()) fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
