/*
 * Binds an activity's ViewPager to its TabLayout. The constructor finds both views by fixed ids,
 * puts the tabs in fixed mode and installs an adapter over the fragments, and one of the create
 * methods must then add the tabs. The list version adds plain text tabs, keeps the indicator bar
 * and sets tab margins. The array version hides the indicator, inflates a custom icon and text
 * view for each tab, and swaps icons and text colors as the selection moves. Both versions
 * register a pair of listeners, so swiping selects the tab and tapping a tab turns the pager.
 */
package gjhl.com.myapplication.ui.common;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import gjhl.com.myapplication.R;

import java.util.List;

public class WViewPage {
    private FragmentActivity mActivity;
    /**
     * Public, so callers can reach the pager directly after construction.
     */
    public ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * 构造函数　，构造函数就是给成员变量赋值
     * @param mActivity
     * @param fragments
     */
    public WViewPage(FragmentActivity mActivity, Fragment[] fragments) {
        this.mActivity = mActivity;
        //1.找到控件
        viewPager = this.mActivity.findViewById(R.id.view_pager); //左右滑动的容器
        tabLayout = this.mActivity.findViewById(R.id.tab_layout); //tab的容器
        //2.设置tablayout为固定模式
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        //3.定义适配器
        SectionsPagerAdapter mSectionsPagerAdapter =
                new SectionsPagerAdapter(this.mActivity.getSupportFragmentManager(), fragments);
        // The adapter is set before any tabs exist, so tabs are linked to pages only by position
        // once create adds them.
        viewPager.setAdapter(mSectionsPagerAdapter);  //注意，用viewpager来设置
    }

    /**
     * 借助TabLayout的指示条
     * @param strings
     */
    public void create(List<String> strings) {
        // Tab i is linked to page i, so the list order must follow the fragments array.
        setDataAndConfig(strings, viewPager, tabLayout);
    }

    /**
     * 弃用TabLayout的指示条
     * @param strings
     * @param unClick    对应icon图标（未选）
     * @param click      对应icon图标（已选）
     * @param strings1
     */
    public void create(String[] strings, int[] unClick, int[] click, String[] strings1) {
        setDataAndConfig(strings, unClick, click, strings1, viewPager, tabLayout);
    }

    //固定模式
    private void setDataAndConfig(List<String> values, final ViewPager viewPager, TabLayout tabLayout) {
        //4.配置数据
        for (String value : values) {
            // Each tab is appended, so tab index follows list order.
            TabLayout.Tab newTab = tabLayout.newTab();   //每次添加１个tab，固定模式
            newTab.setText(value);
            tabLayout.addTab(newTab);
        }
        // The value is written directly into the margin fields, so it is in pixels.
        reduceMarginsInTabs(tabLayout, 10);  //每个tab左右外边距设为10像素
        // The first listener moves the tab strip as the pager scrolls, and the second turns the
        // pager when a tab is tapped.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    private void setDataAndConfig(String[] arr,  final int[] unClick, final int[] click,String[] strings, final ViewPager viewPager, TabLayout tabLayout) {
        //移除去指示器
        tabLayout.setSelectedTabIndicatorHeight(0);   //弃用TabLayout的指示条

        // The values in arr, unClick and click are read at the same index, so both icon arrays
        // need at least arr.length entries.
        for (int i = 0; i < arr.length; i++) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.nav_tab, null);  //添加布局，并把布局的id赋值给变量view
            TextView textView = view.findViewById(R.id.textView);
            textView.setText(arr[i]);
            textView.setTextSize(10f);
            ImageView mImageView = view.findViewById(R.id.imageView);
            // TabLayout marks the first tab added as selected, but the styling listener below is
            // not registered yet, so tab 0 gets its selected icon and color here.
            if (i == 0) {  //让其处于选择状态
                mImageView.setBackgroundResource(click[i]);
                textView.setTextColor(mActivity.getResources().getColor(R.color.nav_c));
            } else {
                textView.setTextColor(mActivity.getResources().getColor(R.color.nav_unc));
                mImageView.setBackgroundResource(unClick[i]);
            }
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(view);
            tabLayout.addTab(tab);
        }
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

        // This is a third listener that only restyles tabs; for example, moving from tab 0 to tab
        // 2 sets unClick[0] on tab 0 and click[2] on tab 2.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                ImageView mImageView = view.findViewById(R.id.imageView);
                mImageView.setBackgroundResource(click[tab.getPosition()]);  //click表示已选图标
                TextView textView = view.findViewById(R.id.textView);
                textView.setTextColor(mActivity.getResources().getColor(R.color.nav_c));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                ImageView mImageView = view.findViewById(R.id.imageView);
                mImageView.setBackgroundResource(unClick[tab.getPosition()]);
                TextView textView = view.findViewById(R.id.textView);
                textView.setTextColor(mActivity.getResources().getColor(R.color.nav_unc));
            }

            // A tab that is tapped again already has its selected style, so nothing changes.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 平分tab,改变tablayout左右的白色的像素
     * @param tabLayout
     * @param external
     */
    public static void reduceMarginsInTabs(TabLayout tabLayout, int external) {
        // The first child of the TabLayout is taken as the strip that holds the tab views; if it
        // is not a ViewGroup, nothing is changed.
        View tabStrip = tabLayout.getChildAt(0);  //拿到tabLayout的子view
        if (tabStrip instanceof ViewGroup) {
            ViewGroup tabStripGroup = (ViewGroup) tabStrip;
            for (int i = 0; i < tabStripGroup.getChildCount(); i++) {
                View tabView = tabStripGroup.getChildAt(i);
                //noinspection ConstantConditions
                if (tabView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) tabView.getLayoutParams()).leftMargin=external;
                    ((ViewGroup.MarginLayoutParams) tabView.getLayoutParams()).rightMargin=external;
                }
            }
            // The margin fields were changed in place, so a new layout pass is needed to apply
            // them.
            tabLayout.requestLayout();
        }
    }

    /**
     * 用来给ViewPager充填内容（碎片）
     */
    public static class SectionsPagerAdapter extends FragmentPagerAdapter {
        private Fragment[] fragments;
        public SectionsPagerAdapter(FragmentManager fm, Fragment[] fragments) {
            super(fm);
            this.fragments=fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // Position i returns fragments[i], and the page count is the array length, as in VP's
            // adapter.
            return fragments[position];
        }

        @Override
        public int getCount() {
            return fragments.length;
        }


    }

}
