/*
 * Hosts the collection screen: a scrollable TabLayout over a ViewPager whose pages come from the
 * four default CollectionInfo entries, with the tabs built from that pager once its adapter is
 * set.
 */
package gjhl.com.myapplication.ui.main.Collection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.ui.base.BaseActivity;

import java.util.ArrayList;

//收藏 选项 页面
public class CollectionActivity extends BaseActivity {

    private TabLayout tabLayout;
    private ViewPager vp_content;

    public static void start(Activity mContext) {
        Intent intent = new Intent(mContext, CollectionActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        setLightMode();
        tvFinish();
        initData();
    }

    //TabLayout、ViewPage
    private void initData() {
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        vp_content = (ViewPager) findViewById(R.id.view_pager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);//显示模式，动态宽度
        ArrayList<CollectionInfo> mInfoList = CollectionInfo.getDefaultList();
        vp_content.setAdapter(new CollectionTabAdapter(getSupportFragmentManager(), mInfoList));
        // Runs after the adapter is set so the tabs are created from the adapter's pages.
        tabLayout.setupWithViewPager(vp_content);
    }

    /**
     * Converts dp to pixels, adding 0.5 before truncation to round; at density 1.5, 3 dp gives 4.5
     * + 0.5 = 5 px.
     */
    public int dip2px(int dip) {
        return (int) (dip * (getResources().getDisplayMetrics().density) + 0.5);
    }

    public interface SlidingMenuListener {
        void close();

        void open();
    }

}
