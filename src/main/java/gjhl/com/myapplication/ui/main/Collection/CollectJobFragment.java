/*
 * Shows a two-tab pager of saved job items, with a segmented tab bar kept in step with a
 * ViewPager. newInstance packs the arguments, and onCreateView reads them and inflates the layout
 * only on the first call. init then passes the tab titles and their type codes to the page
 * adapter. Tab taps move the pager and page swipes move the tab highlight, so either control can
 * drive the other.
 */
package gjhl.com.myapplication.ui.main.Collection;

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

/**
 * 收藏(资讯)-招聘
 */

public class CollectJobFragment extends BaseFragment {

    private ViewPager mViewPager_des;
    private SegmentTabLayout segmentablayout_des;
    private MyCollectJobAdapter myadapter_des;
    private int mCollectType, bigPosition;
    private String mDesc;
    private View rootView;
    public String[] mTitles;
    public int[] mtype;

    public CollectJobFragment() {
    }

    /**
     * Stores the three values under the keys that onCreateView reads back; param1 later becomes
     * the view tag, and collectType falls back to 0 if absent.
     */
    public static CollectJobFragment newInstance(int param1, int param2, String param3) {
        CollectJobFragment fragment = new CollectJobFragment();
        Bundle args = new Bundle();
        args.putInt("bigPosition", param1);
        args.putInt("collectType", param2);
        args.putString("desc", param3);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so when the fragment's view is recreated the same view,
        // adapter and listeners are returned instead of being rebuilt, and the arguments are read
        // only once.
        if (rootView == null) {
            bigPosition = getArguments().getInt("bigPosition");
            mCollectType = getArguments().getInt("collectType", 0);
            mDesc = getArguments().getString("desc");
            rootView = inflater.inflate(R.layout.fragment_collectjob, container, false);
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
        mTitles = new String[]{"招聘信息", "个人简历"};
        // Parallel to mTitles: the first tab, 招聘信息, pairs with type 6 and the second, 个人简历, with
        // type 2; both arrays go to the adapter together, so their order must match.
        mtype = new int[]{6, 2};
        segmentablayout_des.setTabData(mTitles);
        myadapter_des = new MyCollectJobAdapter(getChildFragmentManager(), mtype, Arrays.asList(mTitles));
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
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                segmentablayout_des.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private AppBarLayout.OnOffsetChangedListener appBarListener = (layout, offset) -> {
        // While a refresh is running the enabled state is left alone; otherwise the swipe layout
        // is enabled only when its scroll Y equals the app bar offset, for example both 0.
        if (!swipeLayout.isRefreshing()) {
            swipeLayout.setEnabled(swipeLayout.getScrollY() == offset);
        }
    };

}
