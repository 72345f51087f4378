/*
 * Hosts the message centre. Four InfoListFragment pages sit in a ViewPager under a tab bar and a
 * custom indicator, all inside a pull-to-refresh layout, with a header showing the total message
 * count. The root view is inflated once and reused, so setup runs only on the first onCreateView.
 * Pull-to-refresh and every activity result go through update, which refreshes the visible page
 * and requests the count again.
 */
package gjhl.com.myapplication.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.StatusBarClass;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.MyMessageApi;
import gjhl.com.myapplication.http.httpObject.User;
import gjhl.com.myapplication.ui.common.MyFragmentAdapter;
import gjhl.com.myapplication.ui.common.TabIndicatorLayout2;
import gjhl.com.myapplication.ui.main.DesignHome.sendDynamic.SwitchView2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class InfoFragment extends BaseFragment {
    private static final String TAG = "InfoFragment";

    public static final String[] sTitle = new String[]{"平台消息", "点赞通知", "评论通知", "互动通知"};
    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    private TextView messnum;

    private InfoListFragment[] fragments = new InfoListFragment[4];

    private View rootView;

    /**
     * Refresh is allowed only while the app bar offset equals the swipe layout's scroll, so a pull
     * with the header collapsed scrolls instead. While a refresh is running, the enabled state is
     * left as it is.
     */
    private AppBarLayout.OnOffsetChangedListener appBarListener = (appBarLayout, i) -> {
        if(!swipeLayout.isRefreshing())
            swipeLayout.setEnabled(swipeLayout.getScrollY() == i);
    };


    public static InfoFragment newInstance() {
        return new InfoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_info, container, false);

            // The spacer takes exactly the status bar's height and a black colour, so the content
            // starts below the status bar.
            View statusBarView = rootView.findViewById(R.id.status_bar_fix);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StatusBarClass.getStatusBarHeight(getActivity()));
            statusBarView.setLayoutParams(layoutParams);
            statusBarView.setBackgroundColor(getResources().getColor(R.color.colorBlack));

            // findView must run before swipeLayout and initData, because both read the swipeLayout
            // field.
            findView();
            swipeLayout();

            initData();

        }
        return rootView;
    }

    private void initData() {

        // Tabs map to list types 4, 1, 2, 3 in that order, so the first tab uses the
        // system-message branch of InfoListFragment.
        fragments[0] = InfoListFragment.newInstance(4);
        fragments[1] = InfoListFragment.newInstance(1);
        fragments[2] = InfoListFragment.newInstance(2);
        fragments[3] = InfoListFragment.newInstance(3);

        mViewPager = (ViewPager) rootView.findViewById(R.id.view_pager);
        mTabLayout = (TabLayout) rootView.findViewById(R.id.tabLayout);

        SwitchView2 switchView = new SwitchView2(rootView);
        switchView.switchFl();
        mTabLayout.addTab(mTabLayout.newTab().setText(sTitle[0]));
        mTabLayout.addTab(mTabLayout.newTab().setText(sTitle[1]));
        mTabLayout.addTab(mTabLayout.newTab().setText(sTitle[2]));
        mTabLayout.addTab(mTabLayout.newTab().setText(sTitle[3]));
        mTabLayout.setupWithViewPager(mViewPager);

        MyFragmentAdapter adapter = new MyFragmentAdapter(getChildFragmentManager(), Arrays.asList(fragments), Arrays.asList(sTitle));
        mViewPager.setAdapter(adapter);

        TabIndicatorLayout2 tabIndicatorLayout = (TabIndicatorLayout2) rootView.findViewById(R.id.tab_indicator_layout);
        tabIndicatorLayout.setWback(switchView::visible);
        tabIndicatorLayout.setupWithViewPager(mTabLayout, mViewPager);

        requestUserIndex();
    }


    /**
     * The swipe layout is handed to the API. On status 1 the header reads, for example, "消息(3)"
     * for a total of 3. With no stored user id, nothing is sent and only the spinner is stopped.
     */
    public void requestUserIndex() {
        MyMessageApi api = new MyMessageApi();
        api.setSwipeRefreshLayout(swipeLayout);
        Map map = new HashMap();
        map.put("user_id", UserSave.getSpUserId(getActivity()));
        api.setPath(map);

        api.setwBack(user -> {
            if (user.getStatus() == 1) {
                User.ListsBean lists = user.getLists();
                messnum = (TextView) rootView.findViewById(R.id.messnum);
                messnum.setText("消息(" + lists.getTotal_count() + ")");
            }
        });
        if (UserSave.getSpUserId(getActivity()) != 0)
            api.request((RxAppCompatActivity) getActivity());
        else
            swipeLayout.setRefreshing(false);
    }


    private void swipeLayout() {
        // 下拉刷新
        swipeLayout.setOnRefreshListener(this::update);
        // The spinner shows at once, since initData starts requestUserIndex right after this.
        swipeLayout.setRefreshing(true);
    }

    private void findView() {
        swipeLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeLayout);
    }

    /**
     * Only the page in view is refreshed; the other pages keep their data. The spinner is turned
     * off straight away rather than when either request returns.
     */
    private void update() {
        fragments[mViewPager.getCurrentItem()].update(swipeLayout);
        requestUserIndex();
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        update();
    }
}
