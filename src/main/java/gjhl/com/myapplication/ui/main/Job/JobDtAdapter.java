/*
 * Supplies the job-feed sub-pages: one page per title, each a JobDtListFragment created with type
 * 1. getItem ignores both the position and mtypes.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import java.util.List;

public class JobDtAdapter extends FragmentStatePagerAdapter {

    public int[] mtypes;
    private List<String> mTitles;

    public JobDtAdapter(FragmentManager fm, int[] mtypes, List<String> titles) {
        super(fm);
        this.mTitles = titles;
        this.mtypes = mtypes;
    }

    @Override
    public Fragment getItem(int position) {
        return JobDtListFragment.newInstance(1);
    }

    @Override
    public int getCount() {
        // A null title list yields zero pages rather than a NullPointerException.
        return mTitles == null ? 0 : mTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    /**
     * POSITION_NONE forces every page to be rebuilt whenever the data set changes.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }


}
