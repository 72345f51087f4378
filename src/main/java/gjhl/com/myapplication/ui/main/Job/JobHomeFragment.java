package gjhl.com.myapplication.ui.main.Job;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.MainActivity;
import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.KeyboardUtil;
import gjhl.com.myapplication.common.StatusBarClass;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.encapsulation.CompanyInfosApi;
import gjhl.com.myapplication.http.encapsulation.DynamicPicApi;
import gjhl.com.myapplication.ui.common.MyFragmentAdapter;
import gjhl.com.myapplication.ui.common.TabIndicatorLayout;
import gjhl.com.myapplication.ui.main.BaseFragment;
import gjhl.com.myapplication.ui.main.DesignHome.sendDynamic.SwitchView3;
import gjhl.com.myapplication.ui.main.DesignHome.sendDynamic.WorkPublishActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Four-tab job home hosted by MainActivity. Tab i is JobListFragment.newInstance(0, i).
 */
public class JobHomeFragment  extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "JobHomeFragment";
    // 页卡标题集合
    public final static String[] sTitle = new String[]{"企业招聘", "人才简历", "职场动态", "填写资料"};

    private JobListFragment[] fragments = new JobListFragment[4];

    private View rootView;
    private ViewPager mViewPager;
    private ImageView tvFinish;
    private TabLayout mTabLayout;
    private int topraise;
    private String companyid;



    public static JobHomeFragment newInstance() {
        return new JobHomeFragment () ;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // rootView is kept across view recreation, so all setup runs once and later calls return
        // the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_job_home, container, false);
            // iPublish, fbPublish and the image callback all look up views in rootView, so they
            // must run after inflation.
            iPublish();
            requestCompanyInfos();
            fbPublish();
            httpDynamicPic();
            tvFinish = rootView.findViewById(R.id.tvFinish);
            tvFinish.setOnClickListener(this);
            init();
            View view = rootView.findViewById(R.id.status_bar_fix);
            // This spacer is sized to the status bar height and painted black, so the content
            // starts below the bar.
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StatusBarClass.getStatusBarHeight(getActivity())));
            view.setBackgroundColor(getResources().getColor(R.color.colorBlack));

        }
        return rootView;
    }
    private void httpDynamicPic(){
        DynamicPicApi api = new DynamicPicApi ();
        Map<String, Object> mapData = new HashMap<>();
        api.setPath(mapData);
        api.setwBack(posts -> {

            // The four picture fields fill iv1, iv2, iv3 and ivCircle in that order.
            ImageLoad.load(getActivity(),(ImageView) rootView.findViewById(R.id.iv1),posts.getJob_zppic());
            ImageLoad.load(getActivity(),(ImageView) rootView.findViewById(R.id.iv2),posts.getJob_zjpic());
            ImageLoad.load(getActivity(),(ImageView) rootView.findViewById(R.id.iv3),posts.getJob_zcpic());
            ImageLoad.load(getActivity(),(ImageView) rootView.findViewById(R.id.ivCircle),posts.getJob_zlpic());

        });
        // The host activity must be an RxAppCompatActivity; any other host fails this cast with
        // ClassCastException.
        api.request((RxAppCompatActivity) getActivity());
    }

    /**
     * fragments and sTitle are paired by index, so adding a tab means adding to both.
     */
    private void init() {
        fragments[0] = JobListFragment.newInstance(0,0);
        fragments[1] = JobListFragment.newInstance(0,1);
        fragments[2] = JobListFragment.newInstance(0,2);
        fragments[3] = JobListFragment.newInstance(0,3);


        SwitchView3 switchview = new SwitchView3(rootView);
        switchview.switchFl();

        mViewPager =rootView.findViewById(R.id.view_pager);

        mTabLayout = rootView.findViewById(R.id.tabLayout);
        mTabLayout.addTab(mTabLayout.newTab().setText(sTitle[0]));
        mTabLayout.addTab(mTabLayout.newTab().setText(sTitle[1]));
        mTabLayout.addTab(mTabLayout.newTab().setText(sTitle[2]));
        mTabLayout.addTab(mTabLayout.newTab().setText(sTitle[3]));

        mTabLayout.setupWithViewPager(mViewPager);
        MyFragmentAdapter adapter = new MyFragmentAdapter(getChildFragmentManager(), Arrays.asList(fragments),Arrays.asList(sTitle));
        mViewPager.setAdapter(adapter);

        TabIndicatorLayout tab_indicator_layout = rootView.findViewById(R.id.tab_indicator_layout);
        // The indicator layout reports to switchview.visible.
        tab_indicator_layout.setWback(switchview::visible);

        tab_indicator_layout.setupWithViewPager(mTabLayout,mViewPager);

    }

    private void iPublish() {
        rootView.findViewById(R.id.iPublish).setOnClickListener(v->{
            if(UserSave.isNotLogin(getActivity()))
                return;
            // Only page 1 starts an action. Page 0, and any other page, does nothing.
            switch (mViewPager.getCurrentItem()){
                case 0:
                    break;
                case 1:
                    WorkPublishActivity.start(getActivity(),this);
                    break;
            }

        });
    }


    private void requestCompanyInfos(){
        CompanyInfosApi api = new CompanyInfosApi();
        Map<String, String> mapData = new HashMap<>();

        mapData.put("user_id",""+UserSave.getSpUserId(getActivity()));
        api.setPath(mapData);
        // companyid stays null until the response arrives.
        api.setwBack(posts -> companyid = posts.getId());
        api.request((RxAppCompatActivity) getActivity());
    }


    private void fbPublish() {
        rootView.findViewById(R.id.fbPublish).setOnClickListener(v->{
            if(UserSave.isNotLogin(getActivity()))
                return;
            if(companyid==null){

            }

        });
    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.tvFinish:
                ((MainActivity) getActivity()).wViewPage.viewPager.setCurrentItem(0);
                KeyboardUtil.dismiss(getActivity());
                break;
        }
    }

}
