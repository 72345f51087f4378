/*
 * Builds the fashion home screen. The layout is inflated once and kept in rootView, its click
 * handlers are wired, and one index request fills every section from a single IndexBean.
 * requestIndex is the only data path: its callback hands each part of the response to a small
 * binder, which finds its RecyclerView, ViewFlipper or ViewPager in rootView and attaches a new
 * adapter or helper. Pull-to-refresh, every onResume after the first, and onActivityResult all
 * send that same request, so each refresh rebuilds every section. The carousel helper is kept in a
 * field so onDestroyView can stop its timer.
 */
package gjhl.com.myapplication.ui.main.searchFashion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.StatusBarClass;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.encapsulation.IndexApi;
import gjhl.com.myapplication.http.httpObject.IndexBean;
import gjhl.com.myapplication.ui.common.TextUtil;
import gjhl.com.myapplication.ui.common.carouselPoint.AdViewpagerUtil;
import gjhl.com.myapplication.ui.common.dbclick;
import gjhl.com.myapplication.ui.main.BaseFragment;
import gjhl.com.myapplication.ui.main.DesignHome.DesignDynamicActivity;
import gjhl.com.myapplication.ui.main.DesignHome.DesignHomeFragment;
import gjhl.com.myapplication.ui.main.Job.JobHomeActivity;
import gjhl.com.myapplication.ui.main.Job.JobLoginActivity;
import gjhl.com.myapplication.ui.main.Popupservice;
import gjhl.com.myapplication.ui.main.login.LoginActivity;
import gjhl.com.myapplication.ui.main.searchFashion.search.SearchlistActivity;
import gjhl.com.myapplication.ui.main.searchFashion.search.ThemeNewsListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe 搜时尚
 */

public class SearchFashionFragment extends BaseFragment {

    //消息
    private View vMessage;
    private String[] mImageTitles;
    private ArrayList<String> items = new ArrayList<>();
    private SwipeRefreshLayout swipeLayout;
    /**
     * Kept so onDestroyView can reach its timer; carouselPoint replaces it with a new helper on
     * every successful index response.
     */
    private AdViewpagerUtil<IndexBean.LampsBean> adViewpagerUtil;
    private DesignHomeFragment designHomeFragment;
    /**
     * Stays true only until the first onResume, which skips the request because onCreateView has
     * already sent one.
     */
    private boolean isFirstLoading = true;
    private int acceptjobser;

    public SearchFashionFragment() {
    }

    public static SearchFashionFragment newInstance() {
        return new SearchFashionFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // rootView outlives the fragment's view, so a recreated view gets the existing tree back
        // and none of this setup runs again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_search_fashion, container, false);
            findView();
            vMessage();
            llSearch();
            tvThemMore();
            ivHome();
            ivJob();
            swipeLayout();
            // The request goes out before the spinner is shown; the response callback turns the
            // spinner off at its end.
            requestIndex();
            swipeLayout.setRefreshing(true);
            View viewbar = rootView.findViewById(R.id.status_bar_fix);
            // The spacer takes the status bar's height, so the content below it starts under the
            // bar.
            viewbar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, StatusBarClass.getStatusBarHeight(getActivity())));
            viewbar.setBackgroundColor(getResources().getColor(R.color.colorBlack));

            ImageView nologopic = (ImageView) rootView.findViewById(R.id.imageView);
            ImageLoad.load(getActivity(), nologopic, "http://www.shop.example/Uploads/Picture/defaultlogo4.gif");

            ImageView adimg = (ImageView) rootView.findViewById(R.id.adimg);
            ImageLoad.loadNormal(getActivity(), adimg, "http://www.shop.example/Uploads/Picture/adimg.gif");

            LinearLayout newsmore = (LinearLayout) rootView.findViewById(R.id.newsmore);
            newsmore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ThemeNewsListActivity.start(getActivity(), "16");
                }
            });
        }
        return rootView;
    }

    private void swipeLayout() {
        // A pull reruns the whole index request; requestIndex also passes swipeLayout to IndexApi.
        swipeLayout.setOnRefreshListener(() -> requestIndex()
        );
    }

    private void ivJob() {
        // onResume calls this again, and each call replaces the previous listener rather than
        // adding another.
        rootView.findViewById(R.id.ivJob).setOnClickListener(view -> {
            if (dbclick.isFastClick()) {
                // Either screen opens only when dbclick.isFastClick() returns true. After either
                // one starts, false is stored under Acceptjobsertag in the Acceptjobser
                // preferences.
                if (UserSave.getFirstAcceptjobser(getActivity())) {
                    JobLoginActivity.start(getActivity());
                } else {
                    JobHomeActivity.start(getActivity());
                }
                SharedPreferences sp = getActivity().getSharedPreferences("Acceptjobser",
                        Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("Acceptjobsertag", false);
                editor.apply();

            }
        });
    }

    private void ivHome() {
        rootView.findViewById(R.id.ivHome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dbclick.isFastClick()) {
                    // A stored user id of 0 means nobody is logged in. The login screen is started
                    // for a result, so onActivityResult reloads the index afterwards with the new
                    // id.
                    if (UserSave.getSpUserId(getActivity()) == 0) {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivityForResult(intent, 1997);
                    } else {
                        DesignDynamicActivity.start(getActivity());
                    }
                }
            }
        });
    }

    private void tvThemMore() {
        rootView.findViewById(R.id.tvThemMore).setOnClickListener(view -> {
            ThemeListActivity.start(getActivity());
        });
    }

    private void llSearch() {
        rootView.findViewById(R.id.llSearch).setOnClickListener(view -> {
            SearchlistActivity.start(getActivity(), "", "");
        });
    }

    private void findView() {
        vMessage = rootView.findViewById(R.id.vMessage);
        swipeLayout = rootView.findViewById(R.id.swipeLayout);
    }

    //消息控制
    public void vMessage() {
        // Returns at once if the view has not been inflated yet, because every lookup below goes
        // through rootView.
        if (rootView == null) {
            return;
        }
        TextView noLogin = (TextView) rootView.findViewById(R.id.tvLogin);
        boolean isLogin = UserSave.getSpUserId(getActivity()) != 0;
        // Logged in shows the entry. Logged out uses INVISIBLE, which keeps its layout
        // space.
        vMessage.setVisibility(isLogin ? View.VISIBLE : View.INVISIBLE);
        //按钮点击
        noLogin.setOnClickListener(v -> {
            LoginActivity.start(getActivity());
        });
        vMessage.setOnClickListener(v -> {
            SystemMessageActivity.start(getActivity(), "");
        });
    }

    /**
     * Each call builds a fresh IndexApi and sends user_id as a decimal string, "0" when logged
     * out. The callback runs the section binders in a fixed order and clears the spinner only
     * after the last one.
     */
    private void requestIndex() {
        IndexApi api = new IndexApi();
        api.setSwipeLayout(swipeLayout);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + UserSave.getSpUserId(getActivity()));
        api.setPath(map);
        api.setwBack(obj -> {
            tvMessageRedPoint(obj);
            //服务分类
            topTab(obj.getCates());

            setCarouselBackground(obj.getBack_color());
            // 轮播图
            carouselPoint(obj.getLamps());

            horn(obj.getNews());

            //设计分类
            wonderfulTheme(obj.getSubjects());

            homeNews(obj.getSubjectsInfo());

            homePro(obj.getSubjectsInfoPro());

            homeResume(obj.getResume());

            homeJob(obj.getJob());

            hotColumn(obj);

            isFirstLogin(obj);

            swipeLayout.setRefreshing(false);
        });
        // The host activity must be an RxAppCompatActivity, or this cast throws
        // ClassCastException.
        api.request((RxAppCompatActivity) getActivity());
    }

    /**
     * The service popup appears only while UserSave.getFirstLogin returns true, and
     * setCancelable(false) keeps it from being dismissed by back or an outside touch. The
     * firstlogotag flag is then written false on every response, whether or not the popup was
     * shown.
     */
    private void isFirstLogin(IndexBean obj) {
        if (UserSave.getFirstLogin(getActivity())) {
            Popupservice categoryPopupWindow = new Popupservice();
            categoryPopupWindow.setCancelable(false);
            categoryPopupWindow.setTypes("service");
            if(!categoryPopupWindow.isAdded()){
                categoryPopupWindow.show(getActivity().getSupportFragmentManager(), "cache");
            }
        }
        SharedPreferences sp = getActivity().getSharedPreferences("firstlogo",
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("firstlogotag", false);
        editor.apply();

    }

    /**
     * The banner container's height comes from getAndroiodScreenProperty and its background from
     * the response colour. Color.parseColor throws IllegalArgumentException for a string it cannot
     * parse.
     */
    private void setCarouselBackground(String str) {
        View view = rootView.findViewById(R.id.rl_adroot);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = getAndroiodScreenProperty();
        view.setLayoutParams(params);
        view.setBackgroundColor(Color.parseColor(str));
    }

    /**
     * Returns the screen width divided by 1.71, truncated. A 1080-pixel-wide screen gives 1080 /
     * 1.71 = 631.57, so 631. The height and density read here play no part in the result.
     */
    public int getAndroiodScreenProperty() {
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;         // 屏幕宽度（像素）
        int height = dm.heightPixels;       // 屏幕高度（像素）
        float density = dm.density;         // 屏幕密度（0.75 / 1.0 / 1.5）
        int makeheight = (int) (width / 1.71);

        return makeheight;
    }

    /**
     * Both entry images are reloaded from home_pic and job_pic on every response.
     */
    private void hotColumn(IndexBean obj) {
        ImageView facadeHome = rootView.findViewById(R.id.ivHome);
        ImageLoad.load(getActivity(), facadeHome, obj.getHome_pic());

        ImageView facadeJob = rootView.findViewById(R.id.ivJob);
        ImageLoad.load(getActivity(), facadeJob, obj.getJob_pic());
    }

    private void tvMessageRedPoint(IndexBean obj) {
        // The badge shows for any positive count. INVISIBLE keeps its layout space when it is
        // hidden.
        boolean visible = obj.getMsg_count() > 0;
        TextView vredmessage = rootView.findViewById(R.id.tvMessageRedPoint);
        vredmessage.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    private void wonderfulTheme(List<IndexBean.SubjectsBean> subjects) {
        RecyclerView rvTheme = rootView.findViewById(R.id.rvTheme);
        // Four theme icons per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        rvTheme.setLayoutManager(layoutManager);
        IconTextAdapter adapter = new IconTextAdapter(subjects);
        rvTheme.setAdapter(adapter);
    }

    private void horn(List<IndexBean.NewsBean> obj) {

        // Copies each item's content into wShow before the list goes to
        // TextUtil.underscoreFlippertow.
        for (IndexBean.NewsBean bean : obj) {
            bean.setwShow(bean.getContent());
        }
        ViewFlipper mViewFlipper = (ViewFlipper) rootView.findViewById(R.id.tvHorn);
        TextUtil.underscoreFlippertow(mViewFlipper, obj, getActivity());
    }

    /**
     * Clears the old dots first, so a refresh does not add to the previous set. It returns one dot
     * per slide; for example, three lamps give three gray dots.
     */
    private TextView[] getTextView(int size) {
        LinearLayout ly_dots = (LinearLayout) rootView.findViewById(R.id.ly_dots);
        ly_dots.removeAllViews();
        TextView[] mDots = new TextView[size];
        for (int i = 0; i < mDots.length; i++) {
            addPoint(i, mDots);
        }
        return mDots;
    }

    /**
     * Each inflated point layout is added to ly_dots, and its inner TextView is stored at index i
     * of mDots.
     */
    private void addPoint(int i, TextView[] mDots) {
        LinearLayout ly_dots = (LinearLayout) rootView.findViewById(R.id.ly_dots);
        View pointView = View.inflate(getActivity(), R.layout.point, null);
        TextView tvDot = (TextView) pointView.findViewById(R.id.textView);
        tvDot.setBackgroundResource(R.drawable.round_gray_deep);
        ly_dots.addView(pointView);
        mDots[i] = tvDot;
    }

    //    轮播图
    private void carouselPoint(List<IndexBean.LampsBean> obj) {
        int carouselSize = obj.size();// 轮播图个数

        for (IndexBean.LampsBean bean : obj) {
            // A url_type of "1" shows pic and any other value shows video_pic. A null url_type
            // throws NullPointerException here.
            if (bean.getUrl_type().equals("1")) {
                bean.setwShow(bean.getPic());
            } else {
                bean.setwShow(bean.getVideo_pic());
            }
        }
        // 轮播
        ViewPager viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        TextView tv_pager_title = (TextView) rootView.findViewById(R.id.tv_pager_title);

        // The dot count equals obj.size(), so an empty list yields no dots. The helper gets its
        // play icon and fragment before init and startCircle run.
        adViewpagerUtil = new AdViewpagerUtil<IndexBean.LampsBean>(getActivity(), viewPager,
                obj, getTextView(carouselSize), tv_pager_title);
        adViewpagerUtil.setIvPlay((ImageView) rootView.findViewById(R.id.ivPlay));
        adViewpagerUtil.setFragment(this);
        adViewpagerUtil.init();

        adViewpagerUtil.startCircle();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels and clears the carousel timer once the view is gone. The next successful request
        // builds a new helper and starts it again.
        if (adViewpagerUtil != null && adViewpagerUtil.mTimer != null) {
            adViewpagerUtil.mTimer.cancel();
            adViewpagerUtil.mTimer = null;
        }
    }

    private void topTab(List<IndexBean.CatesBean> list) {
        RecyclerView rv = rootView.findViewById(R.id.textRv);

        // Prepends a local "今日新款" tab with id "1" at index 0, so every server category shifts one
        // place to the right.
        IndexBean.CatesBean localCatesBean = new IndexBean.CatesBean();
        localCatesBean.setTitle("今日新款");
        localCatesBean.setId("1");

        list.add(0, localCatesBean);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(layoutManager);
        TextAdapter adapter = new TextAdapter(list);
        rv.setAdapter(adapter);
    }

//    首页设计动态
    private void homeNews(List<IndexBean.SubjectsInfoBean> list) {
        // homeNews, homePro, homeResume and homeJob all work the same way: a vertical
        // LinearLayoutManager and a new adapter over the response list on every refresh.
        RecyclerView rv = rootView.findViewById(R.id.newsrec);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        HomeNewsAdapter adapter = new HomeNewsAdapter(list);
        rv.setAdapter(adapter);

    }

    //    首页设计师动态
    private void homePro(List<IndexBean.SubjectsInfoProBean> list) {
        RecyclerView rv = rootView.findViewById(R.id.dayprorec);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        HomeProAdapter adapter = new HomeProAdapter(list);
        rv.setAdapter(adapter);

    }

    //    首页人才资讯
    private void homeResume(List<IndexBean.ResumeBean> list) {
        RecyclerView rv = rootView.findViewById(R.id.resumerec);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        HomeResumeAdapter adapter = new HomeResumeAdapter(list);
        rv.setAdapter(adapter);

    }

    //    首页职位推荐
    private void homeJob(List<IndexBean.JobBean> list) {
        RecyclerView rv = rootView.findViewById(R.id.jobrec);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        HomeJobAdapter adapter = new HomeJobAdapter(list);
        rv.setAdapter(adapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume after the first reloads the index and rebinds the job button's listener.
        if (!isFirstLoading) {
            requestIndex();
            ivJob();
        }
        isFirstLoading = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads on any result, whatever its request code or result code.
        requestIndex();
    }
}
