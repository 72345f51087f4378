/*
 * Fragment with three tabs, 全部简历, 设计人才库 and 求职攻略, in a SegmentTabLayout over a ViewPager whose
 * pages come from ResumeNewListAdapter with type codes 1, 2, 3 and the outer bigPosition. Both
 * arguments come from newInstance: bigPosition marks this fragment's outer position and curpostion
 * picks the first tab shown. Tab taps move the pager, and page changes move the tab strip and
 * report to the host JobHomeActivity through setFbTextView, which keeps the two controls and the
 * activity in step. The inflated root view is cached and reused across onCreateView calls.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import gjhl.com.flycotablayout_lib.SegmentTabLayout;
import gjhl.com.flycotablayout_lib.listener.OnTabSelectListener;
import gjhl.com.myapplication.R;
import gjhl.com.myapplication.ui.main.BaseFragment;

import java.util.Arrays;

public class ResumeListFragment extends BaseFragment {
    private View rootView;
    private int bigPosition;
    private int curpostion;
    private SegmentTabLayout segmentablayout_des;
    private ViewPager mViewPager_des;
    private ResumeNewListAdapter resumeNewListAdapter;
//标题
    public String[] mTitles;
    public int[] mtype;
    private JobHomeActivity jobhomeActivity;
    public static ResumeListFragment newInstance(int position, int curp) {
        Bundle args = new Bundle();
        args.putInt("bigPosition", position);
        args.putInt("curpostion", curp);
        ResumeListFragment fragment = new ResumeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Later calls return the cached root, so init runs once per fragment instance and its
        // listeners are never added twice.
        if (rootView == null) {
            bigPosition = getArguments().getInt("bigPosition");
            curpostion = getArguments().getInt("curpostion");
            rootView = inflater.inflate(R.layout.fragment_resumelist, container, false);
            // The root view carries bigPosition as an Integer tag, so code holding only the view
            // can read its outer position.
            rootView.setTag(Integer.valueOf(bigPosition));
            init();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void init() {
        // The host must be JobHomeActivity; any other host makes this cast throw
        // ClassCastException.
        jobhomeActivity=(JobHomeActivity) getActivity();
        mViewPager_des=(ViewPager) rootView.findViewById(R.id.viewpager_des);
        segmentablayout_des=(SegmentTabLayout)rootView.findViewById(R.id.segmentablayout_des);
        mTitles=new String[]{"全部简历","设计人才库","求职攻略"};
        // mtype[i] is the type code for tab i, so mTitles and mtype must keep the same length and
        // order.
        mtype=new int[]{1,2,3};
        segmentablayout_des.setTabData(mTitles);
        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the activity.
        resumeNewListAdapter=new ResumeNewListAdapter(getChildFragmentManager(),mtype,bigPosition,Arrays.asList(mTitles));
        mViewPager_des.setAdapter(resumeNewListAdapter);
        // The activity is told about the first selection directly because the page listener is
        // only registered further down and would not see it.
        segmentablayout_des.setCurrentTab(curpostion);
        mViewPager_des.setCurrentItem(curpostion);
        jobhomeActivity.setFbTextView(curpostion, bigPosition);
        segmentablayout_des.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager_des.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mViewPager_des.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip and the activity in step when the user swipes between pages.
                segmentablayout_des.setCurrentTab(position);
                jobhomeActivity.setFbTextView(position, bigPosition);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private AppBarLayout.OnOffsetChangedListener appBarListener = (appBarLayout, verticalOffset) -> {
        // While no refresh is running, swipeLayout is enabled only when its scrollY equals the app
        // bar's vertical offset, e.g. both 0 with the bar fully expanded.
        if (!swipeLayout.isRefreshing()) {
            swipeLayout.setEnabled(swipeLayout.getScrollY() == verticalOffset);
        }
    };
}
