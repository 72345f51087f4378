/*
 * Turns a list of GoodsInfo items into ViewPager pages, one fragment per item, each titled with
 * that item's name; FragmentStatePagerAdapter rebuilds pages through getItem when needed.
 */
package gjhl.com.myapplication.ui.main.Collection;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class CollectionViewPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<GoodsInfo> mGoodsList = new ArrayList<GoodsInfo>();

    public CollectionViewPagerAdapter(FragmentManager fm, ArrayList<GoodsInfo> list) {
        super(fm);
        mGoodsList = list;
    }

    @Override
    public int getCount() {
        return mGoodsList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Only the position, picture resource and description reach the page.
        return CollectionFragment.newInstance(position,mGoodsList.get(position).pic,mGoodsList.get(position).desc);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mGoodsList.get(position).name;
    }
}
