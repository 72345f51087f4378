/*
 * Pages the job sub-tabs: each page is a new JobListFragment built from the type at its index and
 * the shared outer index, and the page count is the number of titles.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import java.util.List;

public  class JobNewListAdapter extends FragmentStatePagerAdapter {
    public int []mtypes;
    public int mbigtypes;
    private List<String> mTitles;
    public JobNewListAdapter(FragmentManager fragmentManager, int []mtype, int mbigtype, List<String> list) {
        super(fragmentManager);
        this.mTitles = list;
        mtypes = mtype;
        mbigtypes = mbigtype;
    }

    @Override
    public Fragment getItem(int position) {
        // mtypes needs an entry for every title index, or this throws
        // ArrayIndexOutOfBoundsException.
        return JobListFragment.newInstance(mtypes[position],mbigtypes);
    }

    @Override
    public int getCount() {
        return mTitles == null ? 0 : mTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes notifyDataSetChanged drop and recreate every page.
        return POSITION_NONE;
    }
}
