/*
 * Connects a SwipeRefreshLayout and a SlideRecyclerView, looked up by the ids swipeLayout and
 * rv_list, to a BaseQuickAdapter for paged loading. initAdapterA or initAdapterF finds the views,
 * picks a grid or linear layout from mColumn, registers load-more and pull-to-refresh listeners,
 * and at once requests the first page. Each request goes to the FuncS callback with a page number
 * starting at 1. The caller hands the result back through setData, which replaces the list for
 * page 1 and appends for later pages. setmColumn must be called before initAdapterA or
 * initAdapterF to take effect.
 */
package gjhl.com.myapplication.common;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.ui.common.RecyclerViewHeader;
import gjhl.com.myapplication.ui.common.SlideRecyclerView;

import java.util.List;

public class SwipeRec2<T>{
    private static final String TAG = "SwipeRec<T>";
    private int mColumn = 0;
    /**
     * Holds the page last requested. refresh sets it to 0, and loadNextData then raises it to 1.
     */
    private  int mNextRequestPage = 0;
    private SlideRecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private BaseQuickAdapter  mAdapter;
    private FuncS mFuncS;
    private RecyclerViewHeader recyclerHeader;
    private List<T> data;

    //单独使用Activity时
    private void initView(Activity act) {
        mSwipeRefreshLayout = (SwipeRefreshLayout) act.findViewById(R.id.swipeLayout);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView = (SlideRecyclerView) act.findViewById(R.id.rv_list);
        setRecyclerViewManage(act);
    }

    //Activity嵌入Fragment时
    private void initView(Fragment fra, View parent) {
        mSwipeRefreshLayout = (SwipeRefreshLayout) parent.findViewById(R.id.swipeLayout);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView = (SlideRecyclerView) parent.findViewById(R.id.rv_list);
        setRecyclerViewManage(fra.getActivity());
    }

    //单独使用Fragment时
    private void initView(View parent) {
        mSwipeRefreshLayout = (SwipeRefreshLayout) parent.findViewById(R.id.swipeLayout);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView = (SlideRecyclerView) parent.findViewById(R.id.rv_list);
        setRecyclerViewManage(parent);
    }

    //Fragment
    private void setRecyclerViewManage(View parent) {
        if (mColumn != 0) {
            mRecyclerView.setLayoutManager(new GridLayoutManager(parent.getContext(), mColumn));
        } else {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        }
    }

    //如果是Activity
    private void setRecyclerViewManage(Activity act) {
        if (mColumn != 0) {
            mRecyclerView.setLayoutManager(new GridLayoutManager(act, mColumn));
        } else {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(act));
        }
    }

    //如果是Activity
    public BaseQuickAdapter initAdapterA(FuncS funcS, Activity act, BaseQuickAdapter adapter) {
        mFuncS = funcS;
        mAdapter = adapter;
        initView(act);
        init();
        return mAdapter;
    }

    //如果是Fragment
    public BaseQuickAdapter initAdapterF(FuncS funcS, Fragment fra, View parent, BaseQuickAdapter adapter) {
        mFuncS = funcS;
        mAdapter = adapter;
        initView(fra, parent);
        init();
        return mAdapter;
    }

    private void init() {
        initAdapter();
        initRefreshLayout();
        if (recyclerHeader != null)
            recyclerHeader.attachTo(mRecyclerView);
    }

    private void initAdapter() {
        // The adapter calls loadNextData when the list is scrolled near its end, which asks FuncS
        // for the following page.
        mAdapter.setOnLoadMoreListener(this::loadNextData, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        // Setup ends with a refresh, so page 1 is requested as soon as the adapter is attached.
        refresh();
    }

    public void loadNextData() {
        mNextRequestPage++;
        mFuncS.func(mNextRequestPage);
    }

    /**
     * 0, the default, gives a linear list. A positive value gives a grid with that many columns.
     * It is read only during initAdapterA or initAdapterF.
     */
    public void setmColumn(int column) {
        this.mColumn = column;
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(this::refresh);
    }

    /**
     * Optional hook, notified at the start of every refresh, before the page counter is reset.
     */
    public BackW backW;

    public void refresh() {
        if (backW != null)
            backW.isRefresh();
        mNextRequestPage = 0;
        // Turns load-more off while the first page is being fetched.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        loadNextData();
    }

    public void setData(List<T> data) {
        this.data = data;
        freshAdapter(this.data);
    }

    private void freshAdapter(List<T> data) {
        // A null list counts as zero items.
        int size = data == null ? 0 : data.size();
        mSwipeRefreshLayout.setRefreshing(false);
        // Page 1 is the answer to a refresh, so it replaces the list. A later page with no items
        // adds nothing.
        if (mNextRequestPage == 1) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        // 不足一页（10条）时结束加载更多
        if (size < 10) {
            mAdapter.loadMoreEnd();
        } else
            mAdapter.loadMoreComplete();
    }

    public interface BackW{
        public void isRefresh();
    }

    public interface FuncS {
        /**
         * Receives the page to fetch, 1 for the first.
         */
        void func(int mNextRequestPage);
    }
}
