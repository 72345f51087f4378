/*
 * Replacement for YViewPager's YFragmentPagerAdapter (the library is not served by any registry):
 * one Fragment per page, kept by the FragmentManager, for a YViewPager.
 */
package cn.youngkaaa.yviewpager;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public abstract class YFragmentPagerAdapter extends FragmentPagerAdapter {
    public YFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
