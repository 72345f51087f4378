/*
 * Hosts a segmented tab bar over a pager of three child pages. init pairs each title with a type
 * code by index and hands both to MyDesignFragmentAdapter. It then links the two widgets both
 * ways: picking a segment moves the pager, and swiping the pager highlights the segment. The
 * inflated view is cached in rootView, so setup runs once per fragment instance.
 */
package gjhl.com.myapplication.ui.main.HumanCenter;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import gjhl.com.flycotablayout_lib.SegmentTabLayout;
import gjhl.com.flycotablayout_lib.listener.OnTabSelectListener;
import gjhl.com.myapplication.R;
import gjhl.com.myapplication.ui.common.MyDesignFragmentAdapter;
import gjhl.com.myapplication.ui.main.BaseFragment;

import java.util.Arrays;

public class MyDesignFragment extends BaseFragment {
    private View rootView;
    private ViewPager mViewPager_des;
    private SegmentTabLayout segmentablayout_des;
    private MyDesignFragmentAdapter myadapter_des;
    public String[] mTitles;
    public int[] mtype;
    private int bigPosition;
    /**
     * bigPosition travels in the arguments bundle, so it survives fragment re-creation.
     * onCreateView reads it back and stores it as the root view's tag.
     */
    public static MyDesignFragment newInstance(int bigPosition) {
        Bundle args = new Bundle();
        args.putInt("bigPosition",bigPosition);
        MyDesignFragment fragment = new MyDesignFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reusing the cached view keeps the adapter and both listeners from being built a second
        // time when the view is requested again.
        if(rootView==null) {
            Bundle args = getArguments();//获取bundle....
            bigPosition = args.getInt("bigPosition");
            rootView = inflater.inflate(R.layout.fragment_mydesign, container, false);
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
        mViewPager_des=(ViewPager)rootView.findViewById(R.id.viewpager_des);
        segmentablayout_des=(SegmentTabLayout)rootView.findViewById(R.id.segmentablayout_des);

        mTitles = new String[]{"动态吧", "作品欣赏", "圈子"};
        // Each code sits at the same index as its title, for example "作品欣赏" with 2. Reordering one
        // array without the other would mismatch tabs and pages.
        mtype=new int[]{1,2,4};
        segmentablayout_des.setTabData(mTitles);
        // The child fragment manager is used because the pages live nested inside this fragment.
        myadapter_des=new MyDesignFragmentAdapter(getChildFragmentManager(),mtype, Arrays.asList(mTitles));
        mViewPager_des.setAdapter(myadapter_des);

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
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
            @Override
            public void onPageSelected(int position) {
               segmentablayout_des.setCurrentTab(position);
            }
            @Override
            public void onPageScrollStateChanged(int state) {}
        });
    }
    /**
     * While no refresh is running, swipeLayout is enabled only when its scrollY equals the app bar
     * offset i. For example, scrollY 0 and offset 0 enable it, while offset -40 disables it.
     */
    private AppBarLayout.OnOffsetChangedListener appBarListener = (appBarLayout, i) -> {
        if (!swipeLayout.isRefreshing()) {
            swipeLayout.setEnabled(swipeLayout.getScrollY() == i);
        }
    };
}
