/*
 * Feeds a view pager one page per DynamicInfo entry: the entry's name is the tab title, and its
 * position, ctype and desc go to a new CollectionTabFragment.
 */
package gjhl.com.myapplication.ui.main.Dynamic;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import gjhl.com.myapplication.ui.main.Collection.CollectionTabFragment;

import java.util.ArrayList;

class DynamicTabAdapter extends FragmentStatePagerAdapter {

    private ArrayList<DynamicInfo> mdynamicInfoInfo = new ArrayList<DynamicInfo>();


    public DynamicTabAdapter(FragmentManager fm , ArrayList<DynamicInfo> dynamicInfoList) {
        super(fm);
        // Keeps the caller's list reference in place of the empty initial list, so getCount and
        // getItem follow any later changes made to that list.
        mdynamicInfoInfo = dynamicInfoList;

    }



    @Override
    public Fragment getItem(int position) {
        return CollectionTabFragment.newInstance(position,mdynamicInfoInfo.get(position).ctype,mdynamicInfoInfo.get(position).desc);
    }

    @Override
    public int getCount() {
        return mdynamicInfoInfo.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mdynamicInfoInfo.get(position).name;
    }


}
