/*
 * Feeds a horizontal strip at rv_listTop from a single request. Setup gives the list a horizontal
 * LinearLayoutManager and the adapter, then refreshes straight away. refresh notifies backW,
 * resets the page counter, turns the adapter's load-more off and calls FuncS with page 1. Whatever
 * arrives through setData replaces the adapter's whole list, whatever page was asked for.
 */
package gjhl.com.myapplication.ui.common;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import gjhl.com.myapplication.R;

import java.util.List;

/**
 * Holds one horizontal list and its page counter.
 */
public class SwipeRec4<T> {
    private static final String TAGTop = "SwipeRec4<T>";
    public RecyclerView mRecyclerViewTop;//recView
    private BaseQuickAdapter mAdapterTop;//适配器
    private FuncS mFuncSTop;
    private int mNextRequestPageTop = 0;//第几页加载
    private List<T> dataTop;//数据集合
    public boolean needLoadMore = true;//是否开启加载更多

    public BackW backW;//回调接口

    private SwipeRefreshLayout swipeRefreshLayoutTop;//下拉刷新框

    private void initViewTop(Activity activity) {
        //recView注册
        mRecyclerViewTop = (RecyclerView) activity.findViewById(R.id.rv_listTop);
        setRecyclerViewManageTop(activity);
    }

    private void initViewTop(Fragment fragment, View view){
        //recView注册
        mRecyclerViewTop = (RecyclerView) view.findViewById(R.id.rv_listTop);
        // Uses the fragment's activity as the context, so the fragment must be attached.
        setRecyclerViewManageTop(fragment.getActivity());
    }

    private void initViewTop(View view) {
        //recView注册
        mRecyclerViewTop = (RecyclerView) view.findViewById(R.id.rv_listTop);
        setRecyclerViewManageTop(view);
    }

    private void setRecyclerViewManageTop(View view) {
        //设置线性布局，水平放置
        mRecyclerViewTop.setLayoutManager(new LinearLayoutManager(view.getContext(),LinearLayoutManager.HORIZONTAL,false));
    }

    /**
     * Items are laid out in one horizontal row, in normal (non-reversed) order.
     */
    private void setRecyclerViewManageTop(Activity activity) {
        //设置线性布局，水平放置
        mRecyclerViewTop.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false));
    }

    //activity当中访问方法
    public BaseQuickAdapter initAdapterATop(FuncS iFuncTop, Activity activity, BaseQuickAdapter adapterTop) {
        // Assigned before initTop, which refreshes at once and uses both.
        mFuncSTop = iFuncTop;
        mAdapterTop = adapterTop;
        initViewTop(activity);
        initTop();
        return mAdapterTop;
    }

    //Fragment当中访问
    public BaseQuickAdapter initAdapterFTop(FuncS iFuncTop, Fragment fragment, View view, BaseQuickAdapter adapterTop){
        mFuncSTop = iFuncTop;
        mAdapterTop = adapterTop;
        initViewTop(fragment, view);
        initTop();
        return mAdapterTop;
    }

    private void initTop() {
        initAdapterTop();
    }

    //初始化适配器
    private void initAdapterTop() {
        mRecyclerViewTop.setAdapter(mAdapterTop);
        // Runs the first request during initAdapterATop or initAdapterFTop.
        refresh();
    }

    //加载更多
    public void loadNextDataTop() {
        // Goes from 0 to 1 on refresh. A direct call moves it on to 2 and beyond, but setData does
        // not look at it.
        mNextRequestPageTop++;
        mFuncSTop.func(mNextRequestPageTop);

    }

    //刷新
    public void refresh() {
        if (backW != null) {
            // Called before the page reset, including on the refresh that setup triggers.
            backW.isRefresh();
        }
        mNextRequestPageTop = 0;
        // Load-more is switched off on every refresh, and nothing here turns it back on.
        mAdapterTop.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        loadNextDataTop();
    }

    //填充数据到adapter当中，直接替换全部数据
    public void setData(List<T> dataTop) {
        this.dataTop = dataTop;
        // Replaces rather than appends for every page, and a null list is passed to the adapter
        // unchanged.
        mAdapterTop.setNewData(this.dataTop);
    }

    //储存回调方法
    public interface FuncS{
        /**
         * page is 1 on each refresh.
         */
        void func(int page);
    }

    //储存回调结果
    public interface BackW{
        /**
         * Called at the start of each refresh.
         */
        void isRefresh();
    }

}
