/*
 * Pager adapter that makes one fragment per CollectionInfo entry, choosing its class by the
 * entry's ctype and using the entry's name as the tab title.
 */
package gjhl.com.myapplication.ui.main.Collection;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

class CollectionTabAdapter extends FragmentStatePagerAdapter {

    private ArrayList<CollectionInfo> mcollectionInfo = new ArrayList<CollectionInfo>();
    /**
     * Each getItem call overwrites this, so it holds the ctype of the page created most recently,
     * not of the page on screen.
     */
    public int ctype = 1;

    public CollectionTabAdapter(FragmentManager fm, ArrayList<CollectionInfo> collectionInfo) {
        super(fm);
        // The caller's list is kept by reference, so later changes to it show up through getCount.
        this.mcollectionInfo = collectionInfo;
    }

    @Override
    public Fragment getItem(int position) {
        ctype = mcollectionInfo.get(position).ctype;
        // Types 1, 2 and 3 map to picture, job and news fragments, while 4 and any other value
        // fall back to CollectionTabFragment.
        if (ctype == 1) {
            return CollectionPicFragment.newInstance(position, ctype, mcollectionInfo.get(position).desc);
        } else if (ctype == 2) {
            return CollectJobFragment.newInstance(position, ctype, mcollectionInfo.get(position).desc);
        } else if (ctype == 3) {
            return CollectionNewsFragment.newInstance(position, ctype, mcollectionInfo.get(position).desc);
        } else if (ctype == 4) {
            return CollectionTabFragment.newInstance(position, ctype, mcollectionInfo.get(position).desc);
        }else {
            return CollectionTabFragment.newInstance(position, ctype, mcollectionInfo.get(position).desc);
        }
    }

    @Override
    public int getCount() {
        return mcollectionInfo.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mcollectionInfo.get(position).name;
    }


}
