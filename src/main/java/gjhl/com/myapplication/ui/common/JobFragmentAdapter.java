package gjhl.com.myapplication.ui.common;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import gjhl.com.myapplication.ui.main.Job.JobItemFragment;

import java.util.List;

/**
 * One JobItemFragment (a position form) per title. types and saved are indexed by page, so both
 * need at least as many entries as there are titles.
 */
public class JobFragmentAdapter extends FragmentStatePagerAdapter {

    private List<String> mTitles;
    public int[] mtypes;
    private int positionNum;
    private boolean[] msaved;

    /**
     * positionNum is the total number of positions being filled in; each page gets it so that the
     * last page knows to submit them all.
     */
    public JobFragmentAdapter(FragmentManager fm, int[] types, List<String> titles, int positionNum, boolean[] saved) {
        super(fm);
        this.mtypes = types;
        this.mTitles = titles;
        this.positionNum = positionNum;
        this.msaved = saved;
    }

    @Override
    public Fragment getItem(int i) {
        return JobItemFragment.newInstance(mtypes[i], i, positionNum, msaved[i]);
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
