/*
 * Holds the four job sub-tabs of JobHomeActivity's first page: a segment tab strip and an inner
 * pager kept in step, with pages from JobNewListAdapter. The arguments fix the outer index and the
 * sub-tab shown first. On creation and on every inner page change it reports the sub-tab and the
 * outer index to the host through setFbTextView, which the host uses to choose the publish action.
 * The view is inflated once and reused.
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

public class JobNewListFragment extends BaseFragment {
    public String[] mTitles;
    public int[] mtype,mIcoimages;
    private SegmentTabLayout segmentablayout_des;
    private ViewPager mViewPager_des;
    private int bigPosition,curpostion;
    private View rootView;
    private JobNewListAdapter jobNewListAdapter;
    private JobHomeActivity jobhomeActivity;

    /**
     * position is stored as bigPosition, the outer index passed on to the list pages and to the
     * host; curpostion is the sub-tab shown first.
     */
    public static JobNewListFragment newInstance(int position,int curpostion) {
        Bundle args = new Bundle();
        args.putInt("bigPosition", position);
        args.putInt("curpostion", curpostion);
        JobNewListFragment fragment = new JobNewListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            bigPosition = getArguments().getInt("bigPosition");
            curpostion = getArguments().getInt("curpostion");
            rootView = inflater.inflate(R.layout.fragment_jobnewlist, container, false);
            rootView.setTag(bigPosition);
            init();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void init() {
        // The host must be JobHomeActivity, or this cast throws.
        jobhomeActivity = (JobHomeActivity) getActivity();
        mViewPager_des = rootView.findViewById(R.id.viewpager_des);
        segmentablayout_des = rootView.findViewById(R.id.segmentablayout_des);
        mTitles = new String[]{"全部招聘", "名企专页", "　设计类专场", "　急聘贴吧"};
        mIcoimages = new int[]{R.drawable.ic_white, R.drawable.ic_white, R.drawable.ic_search,
                R.drawable.ic_design_home_c, R.drawable.ic_vip_c};
        // Sub-tab i shows list type i+1; e.g. sub-tab 2 builds JobListFragment(3, bigPosition).
        mtype = new int[]{1, 2,3,4};
        segmentablayout_des.setTabData(mTitles);
        jobNewListAdapter = new JobNewListAdapter(getChildFragmentManager(), mtype,bigPosition,
                Arrays.asList(mTitles));
        mViewPager_des.setAdapter(jobNewListAdapter);
        segmentablayout_des.setCurrentTab(curpostion);
        mViewPager_des.setCurrentItem(curpostion);
        // The starting sub-tab is reported here because the pager listener is added only
        // afterwards and so hears nothing about it.
        jobhomeActivity.setFbTextView(curpostion,bigPosition);

        segmentablayout_des.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager_des.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) { }
        });

        mViewPager_des.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the strip in step when the pages are swiped, and tells the host the new
                // sub-tab.
                segmentablayout_des.setCurrentTab(position);
                jobhomeActivity.setFbTextView(position,bigPosition);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private AppBarLayout.OnOffsetChangedListener appBarListener = (appBarLayout, i) -> {
        if (!swipeLayout.isRefreshing()) {
            swipeLayout.setEnabled(swipeLayout.getScrollY() == i);
        }
    };


}
