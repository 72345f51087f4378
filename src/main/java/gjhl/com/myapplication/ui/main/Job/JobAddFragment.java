/*
 * Shows seven job-entry pages in a ViewPager under a segmented tab bar, and keeps the two in step
 * in both directions. newInstance stores bigPosition in the arguments. onCreateView inflates the
 * layout once, tags the root view with that value and calls init, and later calls return the
 * cached view. init builds the tab titles and the per-page type and save arrays, and passes them
 * to JobFragmentAdapter through the child fragment manager.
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
import gjhl.com.myapplication.ui.common.JobFragmentAdapter;
import gjhl.com.myapplication.ui.main.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class JobAddFragment extends BaseFragment {
    private View rootView;

    private SegmentTabLayout segmentablayout_des;     //tab切换
    public List<String> mTitles;       //存放标题的list
    private ViewPager mViewPager_des;
    private JobFragmentAdapter myadapter_des;
    private int bigPosition;

    /**
     * mtype and msave have one entry per page, in page order, and are given to the adapter.
     */
    public int[] mtype;
    public boolean[] msave;

    public static JobAddFragment newInstance(int bigPosition) {
        Bundle args = new Bundle();
        args.putInt("bigPosition", bigPosition);
        JobAddFragment fragment = new JobAddFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Caching rootView means init runs only on the first call, so the tabs and adapter are not
        // built again when the view is requested once more.
        if (rootView == null) {
            // getArguments is only filled when the fragment is made through newInstance.
            bigPosition = getArguments().getInt("bigPosition");
            rootView = inflater.inflate(R.layout.fragment_addjob, container, false);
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
        mViewPager_des = (ViewPager) rootView.findViewById(R.id.viewpager_des);
        segmentablayout_des = (SegmentTabLayout) rootView.findViewById(R.id.segmentablayout_des);

        mTitles=new ArrayList<>();
        // Makes seven titles numbered from 1, so i = 0 gives "第1条职位".
        for(int i=0;i<7;i++)mTitles.add("第"+(i+1)+"条职位");

        mtype = new int[]{1, 2, 3, 4, 5, 6, 7};
        msave = new boolean[]{true,false,false,false,true,true,true};

        segmentablayout_des.setTabData(mTitles.toArray(new String[mTitles.size()]));

        // The page count 7 matches the lengths of mTitles, mtype and msave, so tab i, page i and
        // array index i all refer to the same entry.
        myadapter_des = new JobFragmentAdapter(getChildFragmentManager(),mtype,mTitles,7,msave);
        mViewPager_des.setAdapter(myadapter_des);
        mViewPager_des.setPageTransformer(true, new ZoomOutPageTransformer());

        // Tab taps move the pager, and page swipes below move the tab highlight, so either control
        // leaves the other on the same index.
        segmentablayout_des.setOnTabSelectListener(new OnTabSelectListener()
        {
            @Override
            public void onTabSelect(int position) {mViewPager_des.setCurrentItem(position);}

            @Override
            public void onTabReselect(int position) {}
        });

        mViewPager_des.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                segmentablayout_des.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
        });
    }

    /**
     * While no refresh is running, the swipe layout is enabled only when its vertical scroll
     * equals the app bar's offset; during a refresh its state is left unchanged.
     */
    private AppBarLayout.OnOffsetChangedListener appBarListener = (appBarLayout, verticalOffset) -> {
        if (!swipeLayout.isRefreshing()) {
            swipeLayout.setEnabled(swipeLayout.getScrollY() == verticalOffset);
        }
    };
}
