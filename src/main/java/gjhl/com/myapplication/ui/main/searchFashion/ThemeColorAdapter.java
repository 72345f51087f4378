/*
 * Pager adapter that creates one ThemeColorDetailFragment per ThemeCalenderInfo entry, passing it
 * the article id, its index and the list size.
 */
package gjhl.com.myapplication.ui.main.searchFashion;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import cn.youngkaaa.yviewpager.YFragmentPagerAdapter;

import gjhl.com.myapplication.ui.main.searchFashion.search.ThemeArticleListFragment;

import java.util.ArrayList;

public class ThemeColorAdapter extends YFragmentPagerAdapter{
    public int ctype=1;

    private ArrayList<ThemeCalenderInfo> mnewTodayInfo=new ArrayList<>();
    private ThemeArticleListFragment themeFragment;

    public ThemeColorAdapter(FragmentManager fm, ArrayList<ThemeCalenderInfo> newTodayInfo) {
        super(fm);
        // Keeps the caller's list itself, so getCount and getItem both read from it.
        mnewTodayInfo=newTodayInfo;
    }


    @Override
    public Fragment getItem(int position) {
        // The list size is sent as the page count so each page knows the total, for example 3 for
        // a three-item list.
        int mPositionNum = mnewTodayInfo.size();
        return ThemeColorDetailFragment.newInstance(mnewTodayInfo.get(position).mcalenderid, position,mPositionNum);
    }

    @Override
    public int getCount() {
        return mnewTodayInfo.size();
    }
}
