/*
 * Pager adapter that creates one ThemeCalenderFragment2 for each ThemeCalenderInfo2 in the list it
 * is given. Each fragment receives its entry's time string, its position and its entry's subject
 * id, and the page count always equals the list size.
 */
package gjhl.com.myapplication.ui.main.searchFashion;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import gjhl.com.myapplication.ui.main.searchFashion.search.ThemeArticleListFragment;

import java.util.ArrayList;

public class ThemeCalenderAdapter2 extends FragmentPagerAdapter {

    private ThemeArticleListFragment themeFragment;
    private ArrayList<ThemeCalenderInfo2> mnewTodayInfo = new ArrayList<>();
    public int ctype = 1;


    public ThemeCalenderAdapter2(FragmentManager fm, ArrayList<ThemeCalenderInfo2> mnewTodayInfo) {
        super(fm);
        this.mnewTodayInfo = mnewTodayInfo;
    }

    @Override
    public Fragment getItem(int i) {
        int n = mnewTodayInfo.size();
        // Unlike ThemeCalenderAdapter, no page count is sent; the fragment gets the entry's time,
        // its position and the entry's subject id.
        return ThemeCalenderFragment2.newInstance(mnewTodayInfo.get(i).mcalendertime,i ,mnewTodayInfo.get(i).msubjectid);
    }

    @Override
    public int getCount() {
        return mnewTodayInfo.size();
    }
}
