/*
 * Shows a collapsing header above a three-tab pager and animates the header's parts as the app bar
 * scrolls. onCreateView builds the view once, wires the buttons and calls init. init looks up the
 * header views, registers the fragment as the app bar's offset listener and attaches a
 * DesignFragmentAdapter to the pager and the tab strip. On its first call, onOffsetChanged turns
 * measured view positions into scale factors; on every call it moves views in step with the offset
 * and cross-fades the design_n background and the two finish buttons, which send MainActivity's
 * own pager to its first page.
 */
package gjhl.com.myapplication.ui.main.DesignHome;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import gjhl.com.flycotablayout_lib.SlidingScaleTabLayout;
import gjhl.com.myapplication.MainActivity;
import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.DensityUtil;
import gjhl.com.myapplication.common.KeyboardUtil;
import gjhl.com.myapplication.common.StatusBarClass;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.ui.common.DesignFragmentAdapter;
import gjhl.com.myapplication.ui.main.BaseFragment;

import java.util.Arrays;

/**
 * Acts as the click listener for both finish buttons and as the app bar's offset listener, so
 * onClick and onOffsetChanged both run against the fields set in init.
 */
public class DesignDinamicFragment2 extends BaseFragment implements View.OnClickListener, AppBarLayout.OnOffsetChangedListener {


    private static final String TAG = "DesignDinamicFragment";
    private View rootView;
    private View mStateBarFixer;


    private ImageView tvFinish, tvFinishtow, tvdesignlogo;
    private TextView ivdesignwz, ivdesign;
    private LinearLayout design_box;

    private View qhbox, designboxtop, design_n, includetool;
    /**
     * Ratios filled once in onOffsetChanged: each is a pixel distance divided by (initHeight -
     * toolbarHeight). Multiplying one by verticalOffset gives that view's translation.
     */
    private float mTitleScale, mSubScribeScale, mHeadImgScale, mIncludetoolScale, mDesignboxtopScale, mSubScribeScaleX, mqhboxScaleX, mDesign_nScale;


    public String[] mTitles;
    public int[] mtype;

    private ViewPager mViewPager;
    private SlidingScaleTabLayout slidingtabLayout;
    public int type;

    private DesignFragmentAdapter myadapter;
    private AppBarLayout appBar;
    private Toolbar toolbar;

    /**
     * The type stored here is read back into the public type field in onCreateView, so
     * getArguments is non-null only for instances made through this factory.
     */
    public static DesignDinamicFragment2 newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        DesignDinamicFragment2 fragment = new DesignDinamicFragment2();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is cached, so later calls return the same view without re-inflating or rewiring
        // listeners and the adapter.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_design_dinamic2, container, false);
            innertQz();
            dtFb();
            // Both finish buttons are fetched before init registers the offset listener, because
            // onOffsetChanged sets their alpha and visibility.
            tvFinish = rootView.findViewById(R.id.tvFinish);
            tvFinish.setOnClickListener(this);
            tvFinishtow = rootView.findViewById(R.id.tvFinishtow);
            tvFinishtow.setOnClickListener(this);
            init();
            type = getArguments().getInt("type");
            mStateBarFixer = rootView.findViewById(R.id.status_bar_fix);
            // Sizes the spacer to the status bar height. The params are LinearLayout params, so
            // the spacer is assumed to sit in a LinearLayout.
            mStateBarFixer.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, StatusBarClass.getStatusBarHeight(getActivity())));
            mStateBarFixer.setBackgroundColor(getResources().getColor(R.color.colorblack131313));
        }
        return rootView;
    }

    private void init() {
        includetool = rootView.findViewById(R.id.includetool);
        designboxtop = rootView.findViewById(R.id.designboxtop);
        design_n = rootView.findViewById(R.id.design_n);
        tvdesignlogo = rootView.findViewById(R.id.tvdesignlogo);
        ivdesignwz = rootView.findViewById(R.id.ivdesignwz);
        ivdesign = rootView.findViewById(R.id.ivdesign);
        qhbox = rootView.findViewById(R.id.scaletablayout);
        // Replaces screenW's default of 20 with the real width before any offset callback reads
        // it.
        screenW = getAndroiodScreenPix();

        appBar = rootView.findViewById(R.id.appbar);
        toolbar = rootView.findViewById(R.id.toolbar);
        // Paired with the removal in onDestroy.
        appBar.addOnOffsetChangedListener(this);


        mViewPager = rootView.findViewById(R.id.view_pager);
        slidingtabLayout = rootView.findViewById(R.id.scaletablayout);
        mTitles = new String[]{"设计动态吧", "关注", "群聊"};
        mtype = new int[]{0, 1, 2};
        // mtype runs parallel to mTitles, so the tab at index i gets type i.
        myadapter = new DesignFragmentAdapter(getChildFragmentManager(), mtype, 1, Arrays.asList(mTitles));
        mViewPager.setAdapter(myadapter);
        slidingtabLayout.setViewPager(mViewPager, mTitles);
    }

    private void dtFb() {
        rootView.findViewById(R.id.dtfb).setOnClickListener((view) -> {
            if (UserSave.isNotLogin(getActivity())) {
                return;
            }
        });
    }

    private void innertQz() {
        // Only logged-in users reach QZHome2Activity; isNotLogin returning true ends the click
        // there.
        rootView.findViewById(R.id.dtqz).setOnClickListener((view) -> {
            if (UserSave.isNotLogin(getActivity())) {
                return;
            }
            QZHome2Activity.start(getActivity());
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reruns init, which looks up the views again and swaps in a new adapter for the pager and
        // tabs.
        init();
    }

    @Override
    public void onClick(View view) {

        // Both buttons do the same thing. The cast requires the host activity to be MainActivity.
        switch (view.getId()) {
            case R.id.tvFinish:
                ((MainActivity) getActivity()).wViewPage.viewPager.setCurrentItem(0);
                KeyboardUtil.dismiss(getActivity());
                break;
            case R.id.tvFinishtow:
                ((MainActivity) getActivity()).wViewPage.viewPager.setCurrentItem(0);
                KeyboardUtil.dismiss(getActivity());
                break;
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        appBar.removeOnOffsetChangedListener(this);
    }


    /**
     * Reads the default display's metrics and returns only the width in pixels.
     */
    public int getAndroiodScreenPix() {
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int screenheight = displayMetrics.heightPixels;
        float density = displayMetrics.density;
        return screenWidth;
    }


    /**
     * Collapse distance in the same units as toolbarHeight. Every scale and the fade fraction
     * divide by (initHeight - toolbarHeight).
     */
    final float initHeight = 150;
    private int topraise;


    /**
     * Zero works as a "not measured yet" flag. It is set to ivdesignwz's height, so if that height
     * is still 0 the measurement repeats on the next callback.
     */
    private float mSelfHeight = 0;
    private float screenW = 20;

    private float toolbarHeight = DensityUtil.getStatusBarHeight(getActivity());

    // Enables the swipe refresh only while the app bar sits at the scroll position; not registered anywhere
    private AppBarLayout.OnOffsetChangedListener appBarListener = (layout, offset) -> {
        if (!swipeLayout.isRefreshing()) {
            swipeLayout.setEnabled(swipeLayout.getScrollY() == offset);
        }
    };

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (mSelfHeight == 0) {
            mSelfHeight = ivdesignwz.getHeight();
            float mTitleScaleY = ivdesignwz.getY() + ivdesignwz.getHeight() / 2;
            float mSubScribeScaleY = ivdesign.getY() + ((ivdesign.getHeight() - toolbarHeight) / 2);
            float mDesignNScaleY;
            // Picks one of two vertical centring adjustments. For example, with y 300, height 40
            // and toolbarHeight 60, the result is 300 - (40+60+90)/2 = 205. With y 150, it is 150
            // - (40+60-30)/2 = 115.
            if (design_n.getY() > 200) {
                mDesignNScaleY = design_n.getY() - (design_n.getHeight() + toolbarHeight + 90) / 2;
            } else {
                mDesignNScaleY = design_n.getY() - (design_n.getHeight() + toolbarHeight - 30) / 2;
            }

            // Horizontal distance from half the screen to the view's half-width plus 20. For
            // example, width 1080 and view width 200 give 540 - 120 = 420.
            float mSubScribeScaleXW = screenW / 2 - (ivdesign.getWidth() / 2 + 20);


            float mHeadImgScaleY = tvdesignlogo.getY() + (tvdesignlogo.getHeight() - toolbarHeight) / 2;

            float mIncludetoolScaleY = includetool.getY() + includetool.getHeight();

            float mDesignboxtopScaleY = designboxtop.getY();
            float mDesignboxtopScaleH = designboxtop.getHeight();

            // Example: with toolbarHeight 50 the divisor is 100, so a distance of 300 gives a
            // scale of 3, and an offset of -10 then shifts the view by -30 px.
            mTitleScale = mTitleScaleY / (initHeight - toolbarHeight);
            mSubScribeScale = mSubScribeScaleY / (initHeight - toolbarHeight);
            mDesign_nScale = mDesignNScaleY / (initHeight - toolbarHeight);
            mHeadImgScale = mHeadImgScaleY / (initHeight - toolbarHeight);
            mIncludetoolScale = mIncludetoolScaleY / (initHeight - toolbarHeight);
            mDesignboxtopScale = ((mDesignboxtopScaleY + (mDesignboxtopScaleH - toolbarHeight) / 2)) / (initHeight - toolbarHeight);
            mSubScribeScaleX = mSubScribeScaleXW / (initHeight - toolbarHeight);
            // A fixed 30 px spread over the collapse distance. With a divisor of 100, the scale is
            // 0.3 and an offset of -100 shifts qhbox by +30 px.
            mqhboxScaleX = 30 / (initHeight - toolbarHeight);

        }

        float offsetAlpha = 1f - -verticalOffset / (initHeight - toolbarHeight);

        int offsetAlpha1 = offsetAlpha < 0 ? -1 : offsetAlpha == 0 ? 0 : 1;// 创建一个变量用于转换。

        // verticalOffset is 0 when fully expanded and grows more negative as the bar collapses, so
        // every translation is 0 at rest. Y moves scale with the offset; the negated X scale
        // pushes qhbox right.
        includetool.setTranslationY(mIncludetoolScale * verticalOffset);
        designboxtop.setTranslationY(mDesignboxtopScale * verticalOffset);
        qhbox.setTranslationX(-mqhboxScaleX * verticalOffset);
        design_n.setTranslationY(mDesign_nScale * verticalOffset);

        int offsetPositive = Math.abs(verticalOffset);
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        // The fade is split at half the scroll range. For example, with a range of 400 the split
        // is 200: offset -50 gives alpha (150/200)*255 = 191 on white, and offset -300 gives
        // (100/200)*255 = 127 on grey.
        int needScrollRange = totalScrollRange / 2;
        if (offsetPositive <= needScrollRange) {

            int alpha = (int) (((float) (needScrollRange - offsetPositive) / needScrollRange) * 255);

            design_n.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
            // tvFinish fades only in the first half. In the second half its alpha keeps the last
            // value set while tvFinishtow appears and fades in.
            tvFinish.setImageAlpha(alpha);
            tvFinishtow.setVisibility(View.GONE);
        } else {

            int alpha = (int) (((float) (offsetPositive - needScrollRange) / needScrollRange) * 255);

            // Caps alpha at 255 for offsets past the full scroll range.
            if (alpha > 255) {
                alpha = 255;
            }
            design_n.setBackgroundColor(Color.argb(alpha, 223, 223, 223));
            tvFinishtow.setVisibility(View.VISIBLE);
            tvFinishtow.setImageAlpha(alpha);

        }
    }


}
