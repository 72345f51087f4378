/*
 * Feeds a ViewPager one fragment per JobDetailInfo entry, choosing the fragment class from the
 * entry's ctype and using its name as the tab title.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

class JobDetailTabAdapter extends FragmentStatePagerAdapter {

    private ArrayList<JobDetailInfo> mjobdetailInfo = new ArrayList<JobDetailInfo>();

    /**
     * Holds the ctype of whichever position getItem built last, which is not necessarily the page
     * on screen.
     */
    public int ctype = 1;
    public JobDetailTabAdapter(FragmentManager fm, ArrayList<JobDetailInfo> jobdetailInfo) {
        super(fm);
        this.mjobdetailInfo = jobdetailInfo;
    }
    @Override
    public Fragment getItem(int position) {
        // ctype 0 builds the company-intro page from companyid, and 1 builds the news list from
        // position, ctype, cid and dnum; any other value falls back to the company-intro page.
        ctype = mjobdetailInfo.get(position).ctype;
        if(ctype == 0){
            return JobDetailCompTabFragment.newInstance(mjobdetailInfo.get(position).companyid,position);
        }else if (ctype == 1){
            return JobNewsTabFragment.newInstance(position,mjobdetailInfo.get(position).ctype,mjobdetailInfo.get(position).cid,mjobdetailInfo.get(position).dnum);
        }else{
            return JobDetailCompTabFragment.newInstance(mjobdetailInfo.get(position).companyid,position);
        }
    }

    @Override
    public int getCount() {
        return mjobdetailInfo.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mjobdetailInfo.get(position).name;
    }

    /**
     * Returning POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page instead of
     * keeping the existing fragments.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
