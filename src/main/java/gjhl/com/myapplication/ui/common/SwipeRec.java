/*
 * Drives a pull-to-refresh list that loads one page at a time. It finds a SwipeRefreshLayout
 * (swipeLayout) and a RecyclerView (rv_list) in an activity or fragment view, picks a linear or
 * grid layout from the column count, and attaches a BaseQuickAdapter. A refresh resets the page
 * counter and asks the FuncS callback for page 1, and each load-more scroll asks for the next
 * page. The callback's items come back through setData, which replaces the list on page 1 and
 * appends on later pages, then closes or reopens load-more by batch size. setmColumn and
 * needLoadMore only take effect if set before initAdapterA or initAdapterF.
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
 * One instance serves one list, and the page counter is shared by refresh, load-more and setData.
 */
public class SwipeRec<T> {
    private static final String TAG = "SwipeRec<T>";
    public RecyclerView mRecyclerView;//主视图
    private SwipeRefreshLayout mSwipeRefreshLayout;//下拉布局
    private BaseQuickAdapter mAdapter;//适配器
    private FuncS mFuncS;
    /**
     * Read only while the views are first set up, so changing it after initAdapterA or
     * initAdapterF leaves the layout manager as it was.
     */
    private int mColumn = 0;//注意是如果设置0，则为LinearLayoutManager，否则为GridLayoutManager，默认0
    /**
     * Holds the page last requested. refresh sets it to 0 and loadNextData raises it to 1, so the
     * pages asked for run 1, 2, 3 and so on.
     */
    private int mNextRequestPage = 0;//第几页加载,初始为0
    private List<T> data;//数据集合
    /**
     * Checked only inside initAdapter, so it must be set before the init call.
     */
    public boolean needLoadMore = true;//是否开启加载更多

    private DemoSpanSizeLookup mSpanSizeLookup;//设置列宽

    /**
     * Optional listener, notified at the start of every refresh.
     */
    public BackW backW;

    /**
     * 初始化swipeView和recView
     * @param activity 需要绑定的activity
     */
    private void initView(Activity activity){
        //swipeView注册
        mSwipeRefreshLayout = (SwipeRefreshLayout) activity.findViewById(R.id.swipeLayout);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        //recView注册
        mRecyclerView = (RecyclerView) activity.findViewById(R.id.rv_list);
        // The column count chooses the layout manager at this point, so it has to be set
        // beforehand.
        setRecyclerViewManage(activity);
    }
    /**
     * 初始化swipeView和recView
     * @param fragment 需要绑定的fragment
     * @param view view
     */
    private void initView(Fragment fragment, View view){
        //swipeView注册
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeLayout);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        //recView注册
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_list);
        // The context comes from the fragment's activity, so the fragment must be attached when
        // this runs.
        setRecyclerViewManage(fragment.getActivity());
    }
    /**
     * 初始化swipeView和recView
     * @param view
     */
    private void initView(View view){
        //swipeView注册
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeLayout);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        //recView注册
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_list);
        setRecyclerViewManage(view);
    }

    /**
     * 设置RecyclerView布局
     * @param view
     */
    private void setRecyclerViewManage(View view) {
        /*如果列数为0，使用LinearLayoutManager类型的布局*/
        if (mColumn != 0) {
            GridLayoutManager mManager = new GridLayoutManager(view.getContext(), mColumn, RecyclerView.VERTICAL, false);
            mRecyclerView.setLayoutManager(mManager);
        } else {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        }
    }

    /**
     * 设置RecyclerView布局
     * @param activity
     */
    private void setRecyclerViewManage(Activity activity) {
        /*如果列数为0，使用LinearLayoutManager类型的布局*/
        if (mColumn != 0) {
            GridLayoutManager mManager = new GridLayoutManager(activity, mColumn, RecyclerView.VERTICAL, false);
            mRecyclerView.setLayoutManager(mManager);
        } else {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        }
    }

    /**
     * activity当中访问方法
     * @param iFunc 请求数据的接口
     * @param activity 需要绑定的activity
     * @param adapter 适配器
     * @return
     */
    public BaseQuickAdapter initAdapterA(FuncS iFunc, Activity activity, BaseQuickAdapter adapter){
        // The callback and adapter are stored before init because init triggers refresh right
        // away, which uses both.
        mFuncS = iFunc;
        mAdapter = adapter;
        initView(activity);
        init();
        return mAdapter;
    }

    /**
     * Fragment当中访问
     * @param iFunc
     * @param fragment
     * @param view
     * @param adapter
     * @return
     */
    public BaseQuickAdapter initAdapterF(FuncS iFunc, Fragment fragment, View view, BaseQuickAdapter adapter){
        mFuncS = iFunc;
        mAdapter = adapter;
        initView(fragment, view);
        init();
        return mAdapter;
    }

    /**
     * 初始化swipe和recView数据
     */
    private void init() {
        initAdapter();
        initRefreshLayout();
    }


    /**
     * 初始化adapter适配器
     */
    private void initAdapter() {
        if (needLoadMore){
            // Registered only if needLoadMore is true at this moment. Reaching the end of the list
            // then calls loadNextData.
            mAdapter.setOnLoadMoreListener(this::loadNextData, mRecyclerView);
        }
        mRecyclerView.setAdapter(mAdapter);
        // Starts the first request, so FuncS.func(1) runs during initAdapterA or initAdapterF
        // itself.
        refresh();
    }

    /**
     * 调用另外的接口装载数据
     */
    public void loadNextData() {
        //页数累加
        mNextRequestPage++;
        // Nothing here waits for the result. The page's items are expected back through setData.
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

    /**
     * 刷新
     */
    public void refresh() {
        if (backW != null){
            // Runs before the counter reset, both on a pull and on the first load. A listener
            // assigned after initAdapterA or initAdapterF misses that first call.
            backW.isRefresh();
        }
        mNextRequestPage = 0;
        mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        mSwipeRefreshLayout.setRefreshing(true);
        // Moves the counter from 0 to 1, which freshAdapter reads as "replace everything".
        loadNextData();
    }

    /**
     * 将数据填充到adapter当中
     * @param data
     */
    public void setData(List<T> data) {
        this.data = data;
        freshAdapter(this.data);
    }

    /**
     * 判断是刷新还是加载更多
     * @param data
     */
    private void freshAdapter(List<T> data) {
        // A null list counts as 0 items, so it ends load-more instead of throwing.
        int num = data == null ? 0 : data.size();
        mSwipeRefreshLayout.setRefreshing(false);
        // Page 1 means this batch answers a refresh. The spinner has already been stopped above in
        // both cases.
        if (mNextRequestPage == 1) {
            //第一页，替换全部数据
            mAdapter.setNewData(data);
        } else {
            if (num > 0) {
                //有数据的时候添加
                mAdapter.addData(data);
            }
        }
        // A batch of fewer than 10 items is taken as the last page. For example, page 3 with 7
        // items is appended and load-more ends, while 10 or more items leave load-more open for
        // page 4.
        if (num < 10) {
            //结束加载更多
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * 储存回调方法--此接口为加载更多接口
     */
    public interface FuncS{
        /**
         * Receives the page to fetch, starting at 1.
         */
        void func(int page);
    }

    /**
     * 储存回调结果--此接口为下拉刷新的回调接口
     */
    public interface BackW{
        /**
         * Called before the page counter is reset on each refresh.
         */
        void isRefresh();
    }

}
