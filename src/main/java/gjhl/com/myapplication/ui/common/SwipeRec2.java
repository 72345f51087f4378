/*
 * Runs a paged pull-to-refresh list whose RecyclerView also carries a floating header view
 * (recyclerView_header). Setup finds the swipe layout, the list and the header, sets a linear or
 * grid layout manager from mColumn, then attaches the header to the list. After that, the adapter
 * is installed and a refresh requests page 1 through FuncS. Results reach the adapter through
 * setData, which replaces the data on page 1 and appends it afterwards. A batch of fewer than 10
 * items stops further load-more.
 */
package gjhl.com.myapplication.ui.common;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.ui.main.searchFashion.search.DemoSpanSizeLookup;

import java.util.List;

/**
 * Each instance binds one list, its header and its page counter.
 */
public class SwipeRec2<T> {
    private static final String TAG = "SwipeRec<T>";
    public RecyclerView mRecyclerView;//recView
    private SwipeRefreshLayout mSwipeRefreshLayout;//下拉框
    private BaseQuickAdapter mAdapter;//适配器
    private FuncS mFuncS;
    /**
     * Only consulted when the views are set up, so it must be set before initAdapterA or
     * initAdapterF.
     */
    private int mColumn = 0;//注意是如果设置0，则为LinearLayoutManager，否则为GridLayoutManager，默认为0
    /**
     * 0 before any request. Each refresh resets it and loadNextData pre-increments it, so requests
     * start at page 1.
     */
    private int mNextRequestPage = 0;//第几页加载,初始为0
    private List<T> data;//数据集合
    public boolean needLoadMore = true;//是否开启加载更多

    private DemoSpanSizeLookup mSpanSizeLookup;

    public BackW backW;

    /**
     * Public, so callers can reach the header after setup.
     */
    public RecyclerViewHeader recyclerViewHeader;//悬浮头部


    private void initView(Activity activity){
        //swipeView注册
        mSwipeRefreshLayout = (SwipeRefreshLayout) activity.findViewById(R.id.swipeLayout);
        //悬浮头部View注册
        recyclerViewHeader = (RecyclerViewHeader) activity.findViewById(R.id.recyclerView_header);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        //recView注册
        mRecyclerView = (RecyclerView) activity.findViewById(R.id.rv_list);
        setRecyclerViewManage(activity);
    }

    private void initView(Fragment fragment, View view){
        //swipeView注册
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeLayout);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        //recView注册
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_list);
        //悬浮头部View注册
        recyclerViewHeader = (RecyclerViewHeader) view.findViewById(R.id.recyclerView_header);
        // Takes the context from the fragment's activity, so the fragment must be attached.
        setRecyclerViewManage(fragment.getActivity());
    }

    private void initView(View view){
        //swipeView注册
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeLayout);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        //recView注册
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_list);
        //悬浮头部View注册
        recyclerViewHeader = (RecyclerViewHeader) view.findViewById(R.id.recyclerView_header);
        setRecyclerViewManage(view);
    }

    private void setRecyclerViewManage(View view) {
        //如果mColumn为0，则为LinearLayoutManager类型，否则即为GridLayoutManager类型
        if (mColumn != 0) {
            GridLayoutManager mManager = new GridLayoutManager(view.getContext(), mColumn, RecyclerView.VERTICAL, false);
            mRecyclerView.setLayoutManager(mManager);
        } else {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        }
        // attachTo runs after the layout manager is set. The layout must contain
        // recyclerView_header, or this call fails on a null reference.
        recyclerViewHeader.attachTo(mRecyclerView);
    }

    private void setRecyclerViewManage(Activity activity) {
        //如果mColumn为0，则为LinearLayoutManager类型，否则即为GridLayoutManager类型
        if (mColumn != 0) {
            GridLayoutManager mManager = new GridLayoutManager(activity, mColumn, RecyclerView.VERTICAL, false);
            mRecyclerView.setLayoutManager(mManager);
        } else {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        }
        // Same ordering as the View overload: the layout manager first, then the header
        // attachment.
        recyclerViewHeader.attachTo(mRecyclerView);
    }

    //activity当中访问方法
    public BaseQuickAdapter initAdapterA(FuncS iFunc, Activity activity, BaseQuickAdapter adapter){
        // Callback and adapter are stored first because init refreshes immediately.
        mFuncS = iFunc;
        mAdapter = adapter;
        initView(activity);
        init();
        return mAdapter;
    }

    //Fragment当中访问
    public BaseQuickAdapter initAdapterF(FuncS iFunc, Fragment fragment, View view, BaseQuickAdapter adapter){
        mFuncS = iFunc;
        mAdapter = adapter;
        initView(fragment, view);
        init();
        return mAdapter;
    }

    private void init() {
        initAdapter();
        initRefreshLayout();
    }

    //初始化适配器
    private void initAdapter() {
        if (needLoadMore){
            // Added only when needLoadMore is already true. Reaching the list's end then asks for
            // the next page.
            mAdapter.setOnLoadMoreListener(this::loadNextData, mRecyclerView);
        }
        mRecyclerView.setAdapter(mAdapter);
        // Triggers the first request, page 1, during setup.
        refresh();
    }

    //加载更多
    public void loadNextData() {
        mNextRequestPage++;
        // The result is expected back later via setData.
        mFuncS.func(mNextRequestPage);

    }

    /**
     * 设置适配器形式/ListView 还是 GridView
     *
     * @param columns
     */
    public void setmColumn(int columns) {
        this.mColumn = columns;
    }

    //初始化下拉刷新组件监听
    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(this::refresh);
    }

    //刷新
    public void refresh() {
        if (backW != null){
            // Called before each reset, and also on the initial refresh if backW was assigned
            // before setup.
            backW.isRefresh();
        }
        mNextRequestPage = 0;
        mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        mSwipeRefreshLayout.setRefreshing(true);
        // Moves the counter from 0 to 1, so the coming setData replaces all items.
        loadNextData();
    }

    //填充数据到adapter当中-这里需要统一
    public void setData(List<T> data) {
        this.data = data;
        freshAdapter(this.data);
    }

    //判断是刷新还是加载更多
    private void freshAdapter(List<T> data) {
        // Null counts as zero items.
        int num = data == null ? 0 : data.size();
        mSwipeRefreshLayout.setRefreshing(false);
        // Page 1 replaces the list. Later pages append only when items arrived, but the spinner
        // stops either way.
        if (mNextRequestPage == 1) {
            //第一页，替换全部数据
            mAdapter.setNewData(data);
        } else {
            if (num > 0) {
                //有数据的时候添加
                mAdapter.addData(data);
            }
        }
        // For example, a page 2 of 12 items keeps load-more open for page 3, while 9 items ends
        // it.
        if (num < 10) {
            //结束加载更多
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    //储存回调方法
    public interface FuncS{
        /**
         * page is 1 after a refresh and then rises by one for each load-more.
         */
        void func(int page);
    }

    //储存回调结果
    public interface BackW{
        /**
         * Called at the start of every refresh.
         */
        void isRefresh();
    }

}
