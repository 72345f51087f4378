/*
 * Supplies design list pages to a view pager, taking the page count and tab titles from the titles
 * list. Every page is a new DesignListFragment built from the currentId given to the constructor
 * and its own index. As a result, pages differ only by index, and getItem does not read the mtypes
 * array. A WBack callback can be stored through setwBack.
 */
package gjhl.com.myapplication.ui.common;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import gjhl.com.myapplication.ui.main.DesignHome.DesignListFragment;

import java.util.List;

public class DesignFragmentAdapter extends FragmentStatePagerAdapter {

    private View mviewline;
    private List<String> mTitles;
    public int[] mtypes;
    public int types;
    private WBack wBack;
    public DesignFragmentAdapter(FragmentManager fm, int[] types, int currentId, List<String> mTitles) {
        super(fm);
        this.mTitles = mTitles;
        this.mtypes = types;
        this.types = currentId;
    }

    @Override
    public Fragment getItem(int i) {
        return DesignListFragment.newInstance(types,i);
    }

    @Override
    public int getCount() {
        // A null titles list yields zero pages, so getPageTitle is never asked for a title.
        return mTitles == null ? 0 : mTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // The pager passes Fragment objects; report every page as changed so it is rebuilt.
        return POSITION_NONE;
    }

    public void setView(View viewline) {
        this.mviewline = viewline;
    }

    public void setwBack(WBack wBack) {
        this.wBack = wBack;
    }

    public interface WBack {
        void func();
    }
}
