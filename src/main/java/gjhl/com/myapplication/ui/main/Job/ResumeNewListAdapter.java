/*
 * Pager adapter that creates one JobListFragment per title, passing that page's type code and the
 * shared outer position.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class ResumeNewListAdapter extends FragmentStatePagerAdapter {
    private List<String> mTitles;
    public int[] mtypes;
    public int mbigtypes;
    public ResumeNewListAdapter(FragmentManager fm,int[] mtypes,int mbigtypes, List<String> mTitles) {
        super(fm);
        this.mTitles=mTitles;
        this.mtypes=mtypes;
        this.mbigtypes=mbigtypes;
    }

    @Override
    public Fragment getItem(int position) {
        // mtypes needs at least as many entries as mTitles, because getCount uses the title count
        // while this call indexes mtypes.
        return JobListFragment.newInstance(mtypes[position],mbigtypes);
    }


    @Override
    public int getCount() {
        // A null title list gives zero pages.
        return mTitles == null ? 0 : mTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }


    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page fragment
        // instead of keeping the existing ones.
        return POSITION_NONE;
    }
}
