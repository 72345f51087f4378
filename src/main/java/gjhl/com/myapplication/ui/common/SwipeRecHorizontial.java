/*
 * Binds a pull-to-refresh layout and a list view, both found by fixed ids, to a caller's
 * BaseQuickAdapter and pages data through the FuncS callback. An initAdapter method stores the
 * callback and adapter, picks a layout manager, hooks up load-more and pull-to-refresh, and
 * requests page 1 at once. The caller fetches each page and returns it through setData. refresh,
 * loadNextData and freshAdapter share one page counter that decides whether rows replace or extend
 * the list. setmColumn, needLoadMore and backW must be set before initAdapterA or initAdapterF to
 * affect the first load.
 */
package gjhl.com.myapplication.ui.common;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.ui.main.searchFashion.search.DemoSpanSizeLookup;

import java.util.List;

public class SwipeRecHorizontial<T> {

    private static final String TAG = "SwipeRec<T>";
    /**
     * 返回数据
     */

    private List<T> data;

    public VpRecyView mRecyclerView;
    private DemoSpanSizeLookup mSpanSizeLookup;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private BaseQuickAdapter mAdapter;
    private FuncS mFuncS;
    /**
     * 0 gives a single horizontal row; any other value, say 3, gives a vertical grid with that
     * many columns.
     */
    private int mColumn = 0;
    /**
     * 当前需要请求的页码
     */
    private int mNextRequestPage = 0;
    /**
     * 是否需要加载更多
     */
    public boolean needLoadMore = true;

    /**
     * Optional hook called at the start of each refresh, including the one fired during init.
     */
    public BackW backW;


    public SwipeRecHorizontial() {

    }

    /**
     * The layout must contain swipeLayout and rv_list; a missing id makes findViewById return
     * null, and the next call throws.
     */
    private void initView(Activity activity) {

        mSwipeRefreshLayout = activity.findViewById(R.id.swipeLayout);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView = activity.findViewById(R.id.rv_list);
        setRecyclerViewManage(activity);
    }

    private void initView(Fragment fragment, View rootView) {
        mSwipeRefreshLayout = rootView.findViewById(R.id.swipeLayout);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView = rootView.findViewById(R.id.rv_list);
        setRecyclerViewManage(fragment.getActivity());
    }

    private void initView(View rootView) {
        mSwipeRefreshLayout = rootView.findViewById(R.id.swipeLayout);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView = rootView.findViewById(R.id.rv_list);
        setRecyclerViewManage(rootView);
    }


    /**
     * The layout is chosen from mColumn only while it is being built; changing mColumn afterwards
     * does not rebuild it.
     */
    private void setRecyclerViewManage(View rootView) {
        //是网格还是列表
        if (this.mColumn != 0) {
            GridLayoutManager layoutManager = new GridLayoutManager(rootView.getContext(), mColumn, GridLayoutManager.VERTICAL, false);
            mRecyclerView.setLayoutManager(layoutManager);
        } else {
            LinearLayoutManager manager = new LinearLayoutManager(rootView.getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerView.setLayoutManager(manager);
            mRecyclerView.setOnPagerPosition(1);
        }
    }

    private void setRecyclerViewManage(Activity activity) {
        //是网格还是列表
        if (this.mColumn != 0) {
            GridLayoutManager layoutManager = new GridLayoutManager(activity, mColumn, GridLayoutManager.VERTICAL, false);
            mRecyclerView.setLayoutManager(layoutManager);
        } else {
            LinearLayoutManager manager = new LinearLayoutManager(activity);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerView.setLayoutManager(manager);
            mRecyclerView.setOnPagerPosition(1);
        }
    }

    public BaseQuickAdapter initAdapterA(FuncS funcS, Activity activity, BaseQuickAdapter mqAdapter) {
        this.mFuncS = funcS;
        this.mAdapter = mqAdapter;
        initView(activity);
        init();
        return mAdapter;
    }

    public BaseQuickAdapter initAdapterF(FuncS funcS, Fragment fragment, View rootView, BaseQuickAdapter mqAdapter) {
        this.mFuncS = funcS;
        this.mAdapter = mqAdapter;
        initView(fragment, rootView);
        init();
        return mAdapter;
    }

    private void init() {
        initAdapter();
        initRefreshLayout();
    }

    /**
     * 初始化Adapter
     */
    private void initAdapter() {
        // With needLoadMore false no listener is set, so only refresh requests data and every
        // request is page 1.
        if (needLoadMore) {
            mAdapter.setOnLoadMoreListener(this::loadNextData, mRecyclerView);
        }
        mRecyclerView.setAdapter(mAdapter);
        refresh();
    }

    /**
     * 请求并获取下一页数据
     */
    public void loadNextData() {
        // The counter is incremented before the callback, so the first request after a refresh is
        // page 1; a failed fetch does not roll the counter back.
        mNextRequestPage++;
        mFuncS.func(mNextRequestPage);
    }

    public void setmColumn(int mColumn) {
        this.mColumn = mColumn;
    }

    /**
     * 初始化下拉刷新
     */
    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(this::refresh);
    }

    /**
     * 请求刷新
     */
    public void refresh() {
        if (backW != null) {
            backW.isRefresh();
        }
        // Reset to 0 so the increment in loadNextData lands on 1, which freshAdapter treats as a
        // full replacement.
        mNextRequestPage = 0;
        mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        mSwipeRefreshLayout.setRefreshing(true);//显示下拉刷新的进度条
        loadNextData();
    }

    /**
     * 刷新数据
     */
    public void setData(List<T> data) {
        this.data = data;
        freshAdapter(this.data);
    }

    /**
     * 刷新列表适配器
     */
    private void freshAdapter(List<T> history) {
        // A null result counts as size 0.
        int size = history == null ? 0 : history.size();
        mSwipeRefreshLayout.setRefreshing(false);
        // Page 1 replaces all rows; later pages are appended, and an empty later page leaves the
        // list alone.
        if (mNextRequestPage == 1) {
            mAdapter.setNewData(history);
        } else {
            if (size > 0) {
                mAdapter.addData(history);
            }
        }

        // Fewer than 10 rows marks the last page. Pages of 10 then 4 both load, and then
        // loadMoreEnd stops further requests; a final page of exactly 10 needs one more empty
        // request to end.
        if (size < 10) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
    }


    /**
     * Implemented by the caller to fetch the given page and then call setData with its rows.
     */
    public interface FuncS {
        /**
         * 请求数据
         *
         * @param nextRequestPage 请求页码
         */
        void func(int nextRequestPage);
    }

    public interface BackW {
        void isRefresh();
    }
}
