package gjhl.com.myapplication.ui.main.searchFashion;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The pages of 合作共赢 (HzaboutActivity): one YwhzFragment (online consultation with the service
 * account) per kind of cooperation, titled for the tab bar.
 */
public class HzAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"业务合作", "广告合作"};

    public HzAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return YwhzFragment.newInstance(position, TITLES[position]);
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
