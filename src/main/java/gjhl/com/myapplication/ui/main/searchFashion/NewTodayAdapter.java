/*
 * Supplies one NewTodayListFragment per NewTodayInfo. Each fragment gets that entry's subject id
 * and time string, its page position, and the total page count. The page count is always the
 * list's size.
 */
package gjhl.com.myapplication.ui.main.searchFashion;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import cn.youngkaaa.yviewpager.YFragmentPagerAdapter;

import gjhl.com.myapplication.ui.main.searchFashion.search.NewTodayListFragment;
import gjhl.com.myapplication.ui.main.searchFashion.search.ThemeArticleListFragment;

import java.util.ArrayList;

public class NewTodayAdapter extends YFragmentPagerAdapter {
    private ArrayList<NewTodayInfo> mnewTodayInfo = new ArrayList<>();
    private ThemeArticleListFragment themeFragment;
    public int ctype=1;
    public NewTodayAdapter(FragmentManager fm,ArrayList<NewTodayInfo> mnewTodayInfo) {
        super(fm);
        // Keeps the list reference passed in, replacing the empty list the field started with.
        this.mnewTodayInfo = mnewTodayInfo;
    }

    @Override
    public Fragment getItem(int position) {
        // The total is passed so that each fragment knows how many pages exist alongside its own
        // position.
        int total = mnewTodayInfo.size();
        return NewTodayListFragment.newInstance(mnewTodayInfo.get(position).msubject_id,mnewTodayInfo.get(position).mtimeArray,position,total);
    }

    @Override
    public int getCount() {
        return mnewTodayInfo.size();
    }
}
