/*
 * Shows a segmented tab bar above a child ViewPager of four job-feed lists, all built once when
 * the root view is first inflated. Two listeners keep the bar and the pager in step: selecting a
 * tab moves the pager, and swiping a page moves the highlighted tab. The child fragment manager
 * owns the list pages, so they are tied to this fragment's lifecycle.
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

public class JobDtFragment extends BaseFragment{
    /**
     * bigPosition records which top-level tab this fragment fills; it is only stored as the root
     * view's tag.
     */
    public static JobDtFragment newInstance(int bigPosition){
        Bundle bundle = new Bundle();
        bundle.putInt("bigPosition",bigPosition);
        JobDtFragment personalFragment = new JobDtFragment();
        personalFragment.setArguments(bundle);
        return personalFragment;
    }

    private int bigPosition;//是第几个大标题

    public String[] mTitles;
    public int[] mtype;
    private View rootView;

    private ViewPager mViewPager_des;
    private SegmentTabLayout segmentablayout_des;

    private JobDtAdapter jobDtAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view and all wiring are created only on the first call; later calls return the
        // same view with its pager and listeners intact.
        if (rootView == null) {
            // getArguments must be non-null here, so this fragment has to be created through
            // newInstance.
            bigPosition = getArguments().getInt("bigPosition");
            rootView = inflater.inflate(R.layout.fragment_jobdt, container, false);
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
        mViewPager_des = rootView.findViewById(R.id.viewpager_des);
        segmentablayout_des = rootView.findViewById(R.id.segmentablayout_des);
        // mTitles and mtype are parallel: the title at index i goes with type i+1, so index 2
        // pairs with type 3.
        mTitles = new String[]{"全部","求职自荐","打工吐槽","生活品转让"};
        mtype = new int[]{1,2,3,4};

        segmentablayout_des.setTabData(mTitles);

        // The child fragment manager is used because the list pages are nested inside this
        // fragment rather than the activity.
        jobDtAdapter = new JobDtAdapter(getChildFragmentManager(),mtype,Arrays.asList(mTitles));
        mViewPager_des.setAdapter(jobDtAdapter);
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
                // Without this, swiping would leave the segment bar highlighting the previous tab.
                segmentablayout_des.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Leaves the swipe layout untouched during a refresh, and otherwise enables it only when its
     * scrollY equals the app bar offset. For example, with the bar fully expanded the offset is 0,
     * so a scrollY of 0 allows pull-to-refresh; once the bar starts collapsing the offset turns
     * negative and refreshing is disabled.
     */
    private AppBarLayout.OnOffsetChangedListener appBarListener = (s, offset) -> {
        if (!swipeLayout.isRefreshing())
            swipeLayout.setEnabled((swipeLayout.getScrollY() == offset));
    };
}
