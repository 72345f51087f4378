/*
 * Feeds the profile list to a ViewPager with one page per entry. Each page is titled by the
 * entry's name and is a ProfileListTabFragment built from the entry's position and thumbnail
 * image.
 */
package gjhl.com.myapplication.ui.main.searchFashion;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import java.util.ArrayList;

class ProfileListTabAdapter extends FragmentStatePagerAdapter {
    private ArrayList<ProfileListInfo> mprofileListInfo = new ArrayList<>();
    public int ctype = 1;

    public ProfileListTabAdapter(FragmentManager fm, ArrayList<ProfileListInfo> profileListInfo) {
        super(fm);
        // Stores the caller's own list in place of the empty default, so later changes to that
        // list change what getCount and getItem see.
        this.mprofileListInfo = profileListInfo;
    }

    @Override
    public Fragment getItem(int position) {
        return ProfileListTabFragment.newInstance(position, mprofileListInfo.get(position).thumbimage);
    }

    @Override
    public int getCount() {
        return mprofileListInfo.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mprofileListInfo.get(position).name;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes the pager treat every existing page as gone whenever
        // notifyDataSetChanged runs. All pages are then destroyed and rebuilt through getItem
        // instead of being reused.
        return POSITION_NONE;
    }
}
