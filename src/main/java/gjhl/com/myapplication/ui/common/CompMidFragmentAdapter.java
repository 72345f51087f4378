/*
 * Supplies job list pages to a view pager. Each page is a new MidJobListFragment built from the
 * type at its index, the page index, and the company and user ids given to the constructor. The
 * page count and tab titles come from the titles list, so types must hold at least as many entries
 * as titles, or getItem throws an index error.
 */
package gjhl.com.myapplication.ui.common;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import gjhl.com.myapplication.ui.main.Job.MidJobListFragment;

import java.util.List;

public class CompMidFragmentAdapter extends FragmentStatePagerAdapter {

    private View mviewline;
    private List<String> mTitles;
    public List<String> mtypes;
    private String mcompid;
    private String muserid;
    public CompMidFragmentAdapter(FragmentManager fm, List<String> types, List<String> mTitles, String mCompid, String muserid) {
        super(fm);
        this.mTitles = mTitles;
        this.mtypes = types;
        this.mcompid = mCompid;
        this.muserid = muserid;
    }

    @Override
    public Fragment getItem(int i) {
        return MidJobListFragment.newInstance(mtypes.get(i),i ,mcompid,muserid);
    }

    @Override
    public int getCount() {
        // A null titles list yields zero pages, so getPageTitle is never asked for a title.
        return mTitles == null ? 0 : mTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // The pager passes Fragment objects; report every page as changed so it is rebuilt.
        return POSITION_NONE;
    }

    public void setView(View viewline) {
        this.mviewline = viewline;
    }
}
