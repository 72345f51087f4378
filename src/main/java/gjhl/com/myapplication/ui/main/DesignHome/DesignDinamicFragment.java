/*
 * Fragment that hosts three tabs, 设计圈动态, 关注 and 群聊, in a ViewPager driven by a
 * SlidingScaleTabLayout. DesignFragmentAdapter builds the pages from the type array 0, 1, 2. The
 * root view is inflated once and kept, so later onCreateView calls return it without rebuilding
 * the tabs. A returning activity result rebuilds the adapter so the pages reload. The back button
 * switches MainActivity's pager to its first page and hides the keyboard.
 */
package gjhl.com.myapplication.ui.main.DesignHome;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import gjhl.com.flycotablayout_lib.SlidingScaleTabLayout;
import gjhl.com.myapplication.MainActivity;
import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.KeyboardUtil;
import gjhl.com.myapplication.common.StatusBarClass;
import gjhl.com.myapplication.ui.common.DesignFragmentAdapter;
import gjhl.com.myapplication.ui.main.BaseFragment;

import java.util.Arrays;

public class DesignDinamicFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "DesignDinamicFragment";
    private View rootView;
    private ImageView tvFinish;
    private DesignFragmentAdapter myadapter;
    private ViewPager mViewPager;
    private SlidingScaleTabLayout slidingtabLayout;
    /**
     * mTitles and mtype are parallel arrays: the title at index i belongs to the page of type i.
     */
    public String[] mTitles;
    public int[] mtype;
    public int type;
    private View mStateBarFixer;


    /**
     * The type goes into the arguments bundle and is read back in onCreateView.
     */
    public static DesignDinamicFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        DesignDinamicFragment fragment = new DesignDinamicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cached rootView makes the setup below run only on the first creation of this
        // instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_design_dinamic, container, false);
            tvFinish = (ImageView) rootView.findViewById(R.id.tvFinish);
            tvFinish.setOnClickListener(this);
            init();
            // getArguments must be non-null here, so the fragment has to be created through
            // newInstance.
            type = getArguments().getInt("type");
            //状态栏
            mStateBarFixer = rootView.findViewById(R.id.status_bar_fix);
            // The spacer's height is set to the system status bar height, which pushes the content
            // below the status bar.
            mStateBarFixer.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    StatusBarClass.getStatusBarHeight(getActivity()))
            );
            mStateBarFixer.setBackgroundColor(getResources().getColor(R.color.colorblack131313));

        }
        return rootView;
    }


    private void init() {
        mViewPager = (ViewPager) rootView.findViewById(R.id.view_pager);
        slidingtabLayout = (SlidingScaleTabLayout) rootView.findViewById(R.id.scaletablayout);

        mTitles = new String[]{"设计圈动态", "关注", "群聊"};
        mtype = new int[]{0, 1, 2};
        myadapter = new DesignFragmentAdapter(getChildFragmentManager(), mtype, 1, Arrays.asList(mTitles));
        mViewPager.setAdapter(myadapter);
        slidingtabLayout.setViewPager(mViewPager, mTitles);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //执行刷新
        init();

    }


    /**
     * Lets the inherited swipeLayout start a pull-to-refresh only when its scrollY equals the app
     * bar offset. For example, with scrollY 0, an offset of 0 with the bar fully open enables it,
     * and an offset of -120 disables it. While a refresh runs, the enabled state is left as it is.
     */
    private AppBarLayout.OnOffsetChangedListener appBarListener = (appBarLayout, verticalOffset) -> {
        if (!swipeLayout.isRefreshing()) {
            swipeLayout.setEnabled(swipeLayout.getScrollY() == verticalOffset);
        }

    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvFinish:
                ((MainActivity) getActivity()).wViewPage.viewPager.setCurrentItem(0);
                KeyboardUtil.dismiss(getActivity());
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
