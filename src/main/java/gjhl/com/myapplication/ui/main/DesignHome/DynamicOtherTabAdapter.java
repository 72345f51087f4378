/*
 * Supplies the ViewPager pages for another user's screen, one page per DynamicOtherInfo entry, and
 * uses each entry's name as the tab title. getItem builds the page fragment from the entry's
 * ctype: 1 gives the paged dynamic list in DynamicOtherTabFragment2, and any other value gives the
 * profile page in DynamicOtherTabFragment. getItemPosition reads back the position tag that those
 * fragments put on their root view.
 */
package gjhl.com.myapplication.ui.main.DesignHome;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import java.util.ArrayList;

class DynamicOtherTabAdapter extends FragmentStatePagerAdapter {
    /**
     * This value is overwritten on every getItem call, so it holds the ctype of the page created
     * most recently, not the page currently on screen.
     */
    public int ctype = 0;
    private ArrayList<DynamicOtherInfo> mdynamicOtherInfo = new ArrayList<DynamicOtherInfo>();

    public DynamicOtherTabAdapter(FragmentManager fm, ArrayList<DynamicOtherInfo> mmdynamicOtherInfo) {
        super(fm);
        // The adapter keeps the caller's list reference, and the empty initial list is discarded.
        mdynamicOtherInfo = mmdynamicOtherInfo;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        ctype = mdynamicOtherInfo.get(position).ctype;

        if (ctype == 0) {
            // 一个标签对应一个fragment;于是很多相同的fragment;
            // 用来显示他们的资料
            fragment = DynamicOtherTabFragment.newInstance(mdynamicOtherInfo.get(position).userid, position);
        } else if (ctype == 1) {
            // 一个标签对应一个fragment;于是很多相同的fragment;
            // 动态列表,可加载更多
            fragment = DynamicOtherTabFragment2.newInstance(position, mdynamicOtherInfo.get(position).ctype, mdynamicOtherInfo.get(position).userid);
        }else{
            fragment = DynamicOtherTabFragment.newInstance(mdynamicOtherInfo.get(position).userid, position);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return mdynamicOtherInfo.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mdynamicOtherInfo.get(position).name;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // The object is a page fragment; its root view carries an Integer position tag. Both tab
        // fragments set that tag on their root view.
        View view = ((Fragment) object).getView();
        // The returned value is the page's own index, which is never POSITION_NONE, so the pager
        // keeps every existing fragment in place when notifyDataSetChanged runs.
        return (int) view.getTag();
    }
}
