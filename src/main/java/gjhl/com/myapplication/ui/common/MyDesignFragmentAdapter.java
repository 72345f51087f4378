package gjhl.com.myapplication.ui.common;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import gjhl.com.myapplication.ui.main.HumanCenter.MyDesignList2Fragment;

import java.util.List;

/**
 * The current user's own posts, one MyDesignList2Fragment per tab: types[i] picks the list (1
 * dynamics, 2 works, 4 circles) and the page index is its topraise.
 */
public class MyDesignFragmentAdapter extends FragmentStatePagerAdapter {

    private List<String> mTitles;
    public int[] mtypes;

    public MyDesignFragmentAdapter(FragmentManager manager, int[] types, List<String> titles) {
        super(manager);
        mTitles = titles;
        mtypes = types;
    }

    @Override
    public Fragment getItem(int position) {
        return MyDesignList2Fragment.newInstance(mtypes[position], position);
    }

    @Override
    public int getCount() {
        return mTitles == null ? 0 : mTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
