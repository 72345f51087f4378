/*
 * Pages data into the list view rv_listnew with pull-to-refresh from swipeLayout, laid out as a
 * vertical list or as a grid mColumn wide. initAdapterA or initAdapterF stores the FuncS callback
 * and adapter, builds the layout manager, hooks up load-more and pull-to-refresh and requests page
 * 1 at once. The caller fetches each page and returns it via setData. refresh, loadNextData and
 * freshAdapter share a page counter that decides whether rows replace or extend the list.
 * setmColumn, needLoadMore and backW must be set before the initAdapter call to affect the first
 * load.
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

import java.util.List;

public class SwipeRecnew<T> {

    private static final String TAG = "SwipeRec<T>";

    /**
     * 返回数据
     */
    private List<T> data;

    public RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private BaseQuickAdapter mAdapter;
    private FuncS mFuncS;
    /**
     * 0 gives a vertical list; any other value, say 2, gives a grid with that many columns.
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

    public BackW backW;
    

    /**
     * The layout must contain swipeLayout and rv_listnew, otherwise findViewById returns null and
     * the next call throws.
     */
    private void initView(Activity activity) {

        mSwipeRefreshLayout = activity.findViewById(R.id.swipeLayout);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView = activity.findViewById(R.id.rv_listnew);
        setRecyclerViewManage(activity);
    }

    private void initView(Fragment fragment, View rootView) {
        mSwipeRefreshLayout = rootView.findViewById(R.id.swipeLayout);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView = rootView.findViewById(R.id.rv_listnew);
        setRecyclerViewManage(fragment.getActivity());
    }

    private void initView(View rootView) {
        mSwipeRefreshLayout = rootView.findViewById(R.id.swipeLayout);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView = rootView.findViewById(R.id.rv_listnew);
        setRecyclerViewManage(rootView);
    }


    /**
     * GridLayoutManager's two-argument constructor lays out vertically, so both branches scroll
     * vertically.
     */
    private void setRecyclerViewManage(View rootView) {
        //是网格还是列表
        if (this.mColumn != 0) {
            GridLayoutManager layoutManager = new GridLayoutManager(rootView.getContext(), mColumn);
            mRecyclerView.setLayoutManager(layoutManager);
        } else {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        }
    }

    private void setRecyclerViewManage(Activity activity) {
        //是网格还是列表
        if (this.mColumn != 0) {
            GridLayoutManager layoutManager = new GridLayoutManager(activity, mColumn);
            mRecyclerView.setLayoutManager(layoutManager);
        } else {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        }
    }

    public BaseQuickAdapter initAdapterA(FuncS funcS, Activity activity, BaseQuickAdapter mqAdapter) {
        this.mFuncS = funcS;
        this.mAdapter = mqAdapter;
        initView(activity);
        init();
        return mAdapter;
    }

    /**
     * Views come from rootView and the context from the fragment's activity. Returns the given
     * adapter, already attached and asked for page 1.
     */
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
        // With needLoadMore false only refresh requests data, so every request is page 1.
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
        // page 1; a failed fetch does not roll it back.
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
        // Reset to 0 so loadNextData sends page 1, which freshAdapter treats as a full
        // replacement.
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
        // A null result counts as size 0. The spinner is hidden on every result, for refreshes and
        // load-more pages alike.
        int size = history == null ? 0 : history.size();
        mSwipeRefreshLayout.setRefreshing(false);
        // Page 1 replaces all rows; later non-empty pages are appended and empty ones are ignored.
        if (mNextRequestPage == 1) {
            mAdapter.setNewData(history);
        } else {
            if (size > 0) {
                mAdapter.addData(history);
            }
        }

        // Fewer than 10 rows marks the last page: pages of 10 then 7 both load and then stop,
        // while a final page of exactly 10 needs one more empty request to end.
        if (size < 10) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
    }


    /**
     * Implemented by the caller to fetch the given page, then call setData.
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
