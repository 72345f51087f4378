/*
 * Pager adapter that creates one ThemeCalenderFragment for each ThemeCalenderInfo in the list it
 * is given. Each fragment receives its entry's calendar id, its own position and the total page
 * count.
 */
package gjhl.com.myapplication.ui.main.searchFashion;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import gjhl.com.myapplication.ui.main.searchFashion.search.ThemeArticleListFragment;

import java.util.ArrayList;

public class ThemeCalenderAdapter extends FragmentPagerAdapter {

    private ThemeArticleListFragment themeFragment;
    private ArrayList<ThemeCalenderInfo> mnewTodayInfo = new ArrayList<>();
    public int ctype = 1;


    public ThemeCalenderAdapter(FragmentManager fm, ArrayList<ThemeCalenderInfo> mnewTodayInfo) {
        super(fm);
        // The given list is kept as is, so getCount and getItem read whatever it holds at the time
        // of each call.
        this.mnewTodayInfo = mnewTodayInfo;
    }

    @Override
    public Fragment getItem(int i) {
        int n = mnewTodayInfo.size();
        // For a list of 5 entries, page 2 gets its entry's calendar id with position 2 and total
        // 5.
        return ThemeCalenderFragment.newInstance(mnewTodayInfo.get(i).mcalenderid, i, n);
    }

    @Override
    public int getCount() {
        return mnewTodayInfo.size();
    }
}
