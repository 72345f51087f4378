/*
 * Pages data into the list view rv_listright, whose layout manager is always a
 * ScrollTopLayoutManager, with pull-to-refresh from swipeLayout. initAdapterA or initAdapterF
 * stores the FuncS callback and adapter, finds both views, hooks up load-more and pull-to-refresh
 * and requests page 1 at once. The caller fetches each page and returns it through setData. A page
 * counter shared by refresh, loadNextData and freshAdapter decides between replacing and appending
 * rows. needLoadMore and backW must be set before the initAdapter call to affect the first load.
 */
package gjhl.com.myapplication.ui.common;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.ui.main.searchFashion.search.DemoSpanSizeLookup;
import gjhl.com.myapplication.ui.main.searchFashion.search.ScrollTopLayoutManager;

import java.util.List;

/**
 * layoutManager参数改为ScrollTopLayoutManager
 */
public class SwipeRecRight<T> {

    private static final String TAG = "SwipeRec<T>";
    /**
     * 返回数据
     */

    private List<T> data;

    public RecyclerView mRecyclerView;
    private DemoSpanSizeLookup mSpanSizeLookup;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private BaseQuickAdapter mAdapter;
    private FuncS mFuncS;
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
     * The layout must contain swipeLayout and rv_listright; a missing id yields null, and the next
     * call throws.
     */
    private void initView(Activity activity) {

        mSwipeRefreshLayout = activity.findViewById(R.id.swipeLayout);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView = activity.findViewById(R.id.rv_listright);
        setRecyclerViewManage(activity);
    }

    private void initView(Fragment fragment, View rootView) {
        mSwipeRefreshLayout = rootView.findViewById(R.id.swipeLayout);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView = rootView.findViewById(R.id.rv_listright);
        setRecyclerViewManage(fragment.getActivity());
    }

    private void initView(View rootView) {
        mSwipeRefreshLayout = rootView.findViewById(R.id.swipeLayout);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView = rootView.findViewById(R.id.rv_listright);
        setRecyclerViewManage(rootView);
    }


    /**
     * Both overloads install the same manager type; they differ only in where the context comes
     * from.
     */
    private void setRecyclerViewManage(View rootView) {
        mRecyclerView.setLayoutManager(new ScrollTopLayoutManager(rootView.getContext()));
    }

    private void setRecyclerViewManage(Activity activity) {
        mRecyclerView.setLayoutManager(new ScrollTopLayoutManager(activity));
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
        // Reset to 0 so loadNextData sends page 1, which freshAdapter treats as a replacement.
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
        // A null result counts as size 0. The spinner is hidden on every result, whatever the
        // page.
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

        // Fewer than 10 rows marks the last page: pages of 10 then 6 both load and then stop,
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
