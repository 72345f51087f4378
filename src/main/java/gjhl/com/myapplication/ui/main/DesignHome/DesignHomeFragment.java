/*
 * Builds the design home screen: four sections, each a ViewPager of list pages with its own
 * sliding tab strip, plus server-supplied header pictures and several publish buttons.
 * onCreateView inflates the layout once per instance, wires the publish buttons, requests the
 * header pictures and then calls init to attach the pagers. The click handlers read switchView and
 * mViewPager4 only when tapped, so they can be installed before init assigns those fields. Every
 * publish path first checks login through UserSave, and results coming back to this fragment are
 * forwarded to its child list pages.
 */
package gjhl.com.myapplication.ui.main.DesignHome;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.flycotablayout_lib.SlidingScaleTabLayout;
import gjhl.com.myapplication.MainActivity;
import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.KeyboardUtil;
import gjhl.com.myapplication.common.StatusBarClass;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.encapsulation.DynamicPicApi;
import gjhl.com.myapplication.ui.common.DesignFragmentAdapter;
import gjhl.com.myapplication.ui.main.BaseFragment;
import gjhl.com.myapplication.ui.main.DesignHome.sendDynamic.DesignPublishActivity;
import gjhl.com.myapplication.ui.main.DesignHome.sendDynamic.DynamicPublishActivity;
import gjhl.com.myapplication.ui.main.DesignHome.sendDynamic.QzPublishActivity;
import gjhl.com.myapplication.ui.main.DesignHome.sendDynamic.SwitchView;
import gjhl.com.myapplication.ui.main.DesignHome.sendDynamic.WorkPublishActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class DesignHomeFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "DesignHomeFragment";
    private View rootView;
    private SlidingScaleTabLayout slidingtabLayout,slidingtabLayout2,slidingtabLayout3,slidingtabLayout4;
    public String[] mTitles,mTitles2,mTitles3,mTitles4;

    public int type,mtype[],mtype2[],mtype3[],mtype4[];
    private int topraise;
    private TabLayout mTabLayout;
    private ViewPager mViewPager,mViewPager2,mViewPager3,mViewPager4;
    private DesignFragmentAdapter myadapter,myadapter2,myadapter3,myadapter4;
    private ImageView tvFinish;
    private DesignListFragment[] fragments = new DesignListFragment[4];
    private DesignListFragment[] mFragments = new DesignListFragment[4];
    private SwitchView switchView;

    /**
     * The section type goes into the arguments bundle so it survives fragment recreation;
     * onCreateView reads it back under the same "type" key.
     */
    public static DesignHomeFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        DesignHomeFragment fragment = new DesignHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept after the first inflation, so a later onCreateView returns the same
        // tree and none of the listeners or requests below are set up a second time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_design_home, container, false);
            // These handlers are installed before init() creates switchView and the pagers; they
            // touch those fields only at click time, which is after this block has finished.
            iPublish();
            fbPublish();
            newQz();
            dtFb();
            innertQz();
            zpFb();
            // The request callback looks views up in rootView, which is assigned just above.
            httpDynamicPic();
            tvFinish = rootView.findViewById(R.id.tvFinish);
            tvFinish.setOnClickListener(this);
            init();
            // getArguments() is non-null only when the fragment came from newInstance; otherwise
            // this line throws NullPointerException.
            type = getArguments().getInt("type");

            /**
             * 状态栏设置
             */
            View viewStatus = rootView.findViewById(R.id.status_bar_fix);
            // The placeholder view is given the status bar's height so the content below it starts
            // under the status bar.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    StatusBarClass.getStatusBarHeight(getActivity()));
            viewStatus.setLayoutParams(params);
            viewStatus.setBackgroundColor(getResources().getColor(R.color.colorBlack));
        }
        return rootView;
    }

    private void httpDynamicPic() {
        DynamicPicApi api=new DynamicPicApi();
        // The path map stays empty, so this request carries no parameters.
        Map map=new HashMap();
        api.setPath(map);
        // The callback fills the four section header images from the four picture fields of the
        // response.
        api.setwBack(bean -> {
            /** 品时尚 **/
            ImageView iv1 =rootView.findViewById(R.id.iv1);
            ImageLoad.load(getActivity(),iv1,bean.getWorks_pic());
            /** 设计师 **/
            ImageView iv2 =rootView.findViewById(R.id.iv2);
            ImageLoad.load(getActivity(),iv2,bean.getDesigner_pic());
            /** 晒晒 **/
            ImageView iv3 =rootView.findViewById(R.id.iv3);
            ImageLoad.load(getActivity(),iv3,bean.getDynamic_pic());
            /** 皮料圈 **/
            ImageView iv4 =rootView.findViewById(R.id.ivCircle);
            ImageLoad.load(getActivity(),iv4,bean.getCircle_pic());
        });
        // The host activity must be an RxAppCompatActivity for this cast to succeed.
        api.request((RxAppCompatActivity) getActivity());
    }

    private void init() {
        // switchView tracks which of the four sections is shown; the iPublish handler reads its
        // position at click time.
        switchView=new SwitchView(rootView);
        switchView.switchFl();
        mViewPager = rootView.findViewById(R.id.view_pager);
        mViewPager2 = rootView.findViewById(R.id.view_pager2);
        mViewPager3 = rootView.findViewById(R.id.view_pager3);
        mViewPager4 = rootView.findViewById(R.id.view_pager4);

        slidingtabLayout = rootView.findViewById(R.id.scaletablayout);
        slidingtabLayout2 = rootView.findViewById(R.id.scaletablayout2);
        slidingtabLayout3 = rootView.findViewById(R.id.scaletablayout3);
        slidingtabLayout4 = rootView.findViewById(R.id.scaletablayout4);


        //最新动态
        mTitles = new String[]{"最新动态", "关注"};
        mtype = new int[]{0, 1};
        // The third argument is the section number, 1 to 4 across the four adapters, matching the
        // type values DesignListFragment.update switches on; the mtype array supplies one value
        // per tab title.
        myadapter = new DesignFragmentAdapter(getChildFragmentManager(), mtype, 1, Arrays.asList(mTitles));
        mViewPager.setAdapter(myadapter);
        // The tab strip gets the same title array as the adapter, so tabs and pages line up by
        // index.
        slidingtabLayout.setViewPager(mViewPager, mTitles);

        //品时尚
        mTitles2 = new String[]{"推荐我喜爱的作品"};
        mtype2 = new int[]{0};
        myadapter2 = new DesignFragmentAdapter(getChildFragmentManager(), mtype2, 2, Arrays.asList(mTitles2));
        mViewPager2.setAdapter(myadapter2);
        slidingtabLayout2.setViewPager(mViewPager2, mTitles2);

        //设计师
        mTitles3 = new String[]{"设计师关注度排行","我关注的设计师"};
        mtype3 = new int[]{0,1};
        myadapter3= new DesignFragmentAdapter(getChildFragmentManager(), mtype3, 3, Arrays.asList(mTitles3));
        mViewPager3.setAdapter(myadapter3);
        slidingtabLayout3.setViewPager(mViewPager3, mTitles3);

        //皮料圈
        mTitles4 = new String[]{"皮料圈","底材圈","工艺圈"};
        mtype4 = new int[]{0, 1, 2};
        myadapter4= new DesignFragmentAdapter(getChildFragmentManager(), mtype4, 4, Arrays.asList(mTitles4));
        mViewPager4.setAdapter(myadapter4);
        slidingtabLayout4.setViewPager(mViewPager4, mTitles4);

    }

    /**
     * A user who is not logged in stops at the check. Otherwise the section that SwitchView shows
     * picks the publish screen; section 0 (动态吧) opens nothing.
     */
    private void iPublish() {
        View publish = rootView.findViewById(R.id.iPublish);
        publish.setOnClickListener(view -> {
            if (UserSave.isNotLogin(getActivity())) {
                return;
            }
            // There is no default branch, so a position outside 0 to 3 starts nothing.
            switch (switchView.position){
                case 0:

                    break;
                case 1:
                    //品时尚
                    WorkPublishActivity.start(getActivity(),this);
                    break;
                case 2:
                    //设计师
                    DesignPublishActivity.start(getActivity(),this);
                    break;
                case 3:
                    //皮料圈
                    QzPublishActivity.start(getActivity(),this,1);
                    break;
            }
        });

    }

    private void fbPublish() {
        View publish = rootView.findViewById(R.id.fbPublish);
        publish.setOnClickListener(view -> {
            if (UserSave.isNotLogin(getActivity())) {
                return;
            }
            // The current tab of the fourth pager picks the circle kind as index plus one: tab 0
            // (皮料圈) gives 1, tab 1 (底材圈) gives 2, tab 2 (工艺圈) gives 3.
            switch (mViewPager4.getCurrentItem()){
                case 0:
                    QzPublishActivity.start(getActivity(),this,1);
                    break;
                case 1:
                    QzPublishActivity.start(getActivity(),this,2);
                    break;
                case 2:
                    QzPublishActivity.start(getActivity(),this,3);
                    break;
            }
        });
    }

    private void dtFb() {
        View publish = rootView.findViewById(R.id.dtfb);
        publish.setOnClickListener(view -> {
            if (UserSave.isNotLogin(getActivity())) {
                return;
            }
            // Only the activity is passed here, unlike the other publish screens, which also
            // receive this fragment.
            DynamicPublishActivity.start(getActivity());
        });
    }

    private void innertQz() {
        rootView.findViewById(R.id.dtqz).setOnClickListener((view) -> {
            if (UserSave.isNotLogin(getActivity())) {
                return;
            }
            // Opens the circle home screen rather than a publisher, still behind the login check.
            QZHome2Activity.start(getActivity());
        });
    }

    private void zpFb() {
        View publish = rootView.findViewById(R.id.zpfb);
        publish.setOnClickListener(view -> {
            if (UserSave.isNotLogin(getActivity())) {
                return;
            }
            // Same publisher as section 1 in iPublish, reached without consulting the current
            // section.
            WorkPublishActivity.start(getActivity(),this);
        });
    }

    /**
     * 发圈
     */
    private void newQz() {
        View publish = rootView.findViewById(R.id.newQz);
        publish.setOnClickListener(view -> {
            if (UserSave.isNotLogin(getActivity())) {
                return;
            }
            // Kind 0 is distinct from the 1 to 3 that fbPublish derives from the selected tab.
            QzPublishActivity.start(getActivity(),this,0);
        });
    }

    /** A publish screen started from here has closed: the section lists reload, the new post included. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every non-null child fragment is handed the result directly; the support manager's list
        // can hold null entries, hence the check. DesignListFragment reacts by calling
        // update(null).
        for (android.support.v4.app.Fragment f : getChildFragmentManager().getFragments()) {
            if (f != null) f.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvFinish:
                ((MainActivity) getActivity()).wViewPage.viewPager.setCurrentItem(0);
                KeyboardUtil.dismiss(getActivity());
                break;
        }
    }

    /**
     * While no refresh is running, pull-to-refresh stays enabled only when swipeLayout's scroll Y
     * equals the app bar offset, for example both 0 with the bar fully expanded; during a refresh
     * the enabled state is left as it is.
     */
    private AppBarLayout.OnOffsetChangedListener appBarListener = (layout, verticalOffset) -> {
        if (!swipeLayout.isRefreshing()) {
            swipeLayout.setEnabled(swipeLayout.getScrollY() == verticalOffset);
        }
    };

}
