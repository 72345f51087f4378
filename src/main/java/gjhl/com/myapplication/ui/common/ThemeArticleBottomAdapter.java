/*
 * Supplies one ThemeArticleBottomListFragment per title, passing the type at the same index and
 * the page position. The title list alone sets the page count, so the types array must have at
 * least as many entries.
 */
package gjhl.com.myapplication.ui.common;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import gjhl.com.myapplication.ui.main.searchFashion.ThemeArticleBottomListFragment;

import java.util.List;

public class ThemeArticleBottomAdapter extends FragmentStatePagerAdapter {

    private List<String> mTitles;
    public int[] mtypes;

    public ThemeArticleBottomAdapter(FragmentManager manager,int[] types,List<String> titles) {
        super(manager);
        mTitles = titles;
        mtypes = types;
    }

    @Override
    public Fragment getItem(int position) {
        // The position indexes mtypes directly, so a shorter array throws
        // ArrayIndexOutOfBoundsException.
        return ThemeArticleBottomListFragment.newInstance(mtypes[position],position);
    }

    @Override
    public int getCount() {
        // A null title list yields no pages.
        return mTitles == null ? 0 : mTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    /**
     * 对于更新刷新
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, so
        // fragments are recreated through getItem from the current mtypes.
        return POSITION_NONE;

    }

}
