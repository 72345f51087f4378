/*
 * Runs a paged pull-to-refresh list that uses a staggered grid when a column count is set. Setup
 * finds the swipe layout and list, chooses a LinearLayoutManager or a vertical
 * StaggeredGridLayoutManager from mColumn, and in grid mode adds a divider decoration on the
 * activity-context path. The adapter is then attached and a refresh asks FuncS for page 1. Each
 * reply comes in through setData, which replaces the data on page 1, appends it on later pages,
 * and ends load-more once a batch holds fewer than 10 items.
 */
package gjhl.com.myapplication.ui.common;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.ui.main.DesignHome.GridLayoutItemDecoration;

import java.util.List;

/**
 * Keeps one list's views, adapter, callbacks and page counter.
 */
public class SwipeRec3<T> {
    private static final String TAG = "SwipeRec<T>";
    public RecyclerView mRecyclerView;//recView
    private SwipeRefreshLayout mSwipeRefreshLayout;//下拉框
    private BaseQuickAdapter mAdapter;//适配器
    private FuncS mFuncS;
    /**
     * Read only during view setup, so call setmColumn before initAdapterA or initAdapterF.
     */
    private int mColumn = 0;//注意是如果设置0，则为LinearLayoutManager，否则为StaggeredGridLayoutManager，默认为0
    /**
     * Reset to 0 by refresh and pre-incremented by loadNextData, so page numbers start at 1.
     */
    private int mNextRequestPage = 0;//第几页加载,初始为0
    private List<T> data;//数据集合
    public boolean needLoadMore = true;//是否开启加载更多

    public BackW backW;

    private void initView(Activity activity){
        //swipeView注册
        mSwipeRefreshLayout = (SwipeRefreshLayout) activity.findViewById(R.id.swipeLayout);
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
        // Both the activity and the fragment paths reach the Activity overload, so both get the
        // dividers in grid mode.
        setRecyclerViewManage(fragment.getActivity());
    }

    private void initView(View view){
        //swipeView注册
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeLayout);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        //recView注册
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_list);
        setRecyclerViewManage(view);
    }

    private void setRecyclerViewManage(View view) {
        //如果mColumn为0，则为LinearLayoutManager类型，否则即为StaggeredGridLayoutManager类型
        if (mColumn != 0) {
            // 第一个参数是列数 ,第二个是指定方向 ,有水平和垂直两个方向
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(mColumn,StaggeredGridLayoutManager.VERTICAL);
            // In this overload, grid mode gets no divider decoration.
            mRecyclerView.setLayoutManager(layoutManager);
        } else {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        }
    }

    private void setRecyclerViewManage(Activity activity) {
        //如果mColumn为0，则为LinearLayoutManager类型，否则即为StaggeredGridLayoutManager类型
        if (mColumn != 0) {
            // mColumn is the span count. Items fill columns of unequal height rather than aligned
            // rows.
            StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(mColumn, StaggeredGridLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(gridLayoutManager);
            //提供Item分割线
            GridLayoutItemDecoration dividerItemDecoration = new GridLayoutItemDecoration(3);
            dividerItemDecoration.setDivideParams(3, 3);
            mRecyclerView.addItemDecoration(dividerItemDecoration);
        } else {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        }
    }

    //activity当中访问方法
    public BaseQuickAdapter initAdapterA(FuncS iFunc, Activity activity, BaseQuickAdapter adapter){
        // Stored before init because init refreshes at once, which calls mFuncS and uses mAdapter.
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
            // Only registered if needLoadMore is true now. Scrolling to the end then requests the
            // next page.
            mAdapter.setOnLoadMoreListener(this::loadNextData, mRecyclerView);
        }
        mRecyclerView.setAdapter(mAdapter);
        // The first page is requested as part of setup.
        refresh();
    }

    //加载更多
    public void loadNextData() {
        mNextRequestPage++;
        // The result is delivered separately through setData.
        mFuncS.func(mNextRequestPage);

    }

    /**
     * 设置适配器形式/ListView 还是 GridView
     *
     * @param columns  传进来的参数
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
            // Runs ahead of the page reset, on each pull and on the initial load.
            backW.isRefresh();
        }
        mNextRequestPage = 0;
        mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        mSwipeRefreshLayout.setRefreshing(true);
        // Takes the counter from 0 to 1, so the reply replaces the list.
        loadNextData();
    }

    //填充数据到adapter当中-这里需要统一
    public void setData(List<T> data) {
        this.data = data;
        freshAdapter(this.data);
    }

    //判断是刷新还是加载更多
    private void freshAdapter(List<T> data) {
        // A null list is handled as empty.
        int num = data == null ? 0 : data.size();
        mSwipeRefreshLayout.setRefreshing(false);
        // On page 1 the batch becomes the whole list. On later pages an empty batch leaves the
        // list unchanged.
        if (mNextRequestPage == 1) {
            //第一页，替换全部数据
            mAdapter.setNewData(data);
        } else {
            if (num > 0) {
                //有数据的时候添加
                mAdapter.addData(data);
            }
        }
        // Under 10 items ends load-more. For example, page 2 with 10 items keeps it open, and page
        // 3 with 3 items appends them and ends it.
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
         * Receives page 1 after each refresh, then consecutive numbers on load-more.
         */
        void func(int page);
    }

    //储存回调结果
    public interface BackW{
        /**
         * Notified before each refresh resets the counter.
         */
        void isRefresh();
    }

}
