/*
 * Pages data into a vertical RecyclerView with load-more but no pull-to-refresh view. initAdapterF
 * stores the FuncS callback and adapter, sets a linear layout manager, registers load-more and
 * requests page 1 at once. The caller fetches each page and returns it via setData. refresh,
 * loadNextData and freshAdapter share a page counter that decides whether rows replace or extend
 * the list.
 */
package gjhl.com.myapplication.ui.common;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import gjhl.com.myapplication.R;

import java.util.List;

/**
 * 这个没用下拉但是存在滚动
 */
public class SwipeRecNoSR<T> {

    private static final String TAG = "SwipeRec<T>";
    /**
     * 返回数据
     */

    private List<T> data;

    /**
     * Kept in a field so the scroll listener and loadNextData can log the visible positions.
     */
    private LinearLayoutManager linearLayoutManager;

    public RecyclerView mRecyclerView;
    private BaseQuickAdapter mAdapter;
    private FuncS mFuncS;
    /**
     * 当前需要请求的页码
     */
    private int mNextRequestPage = 0;

    public BackW backW;





    /**
     * The root view must contain rv_list, otherwise the next line throws on null.
     */
    private void initView(Fragment fragment, View rootView) {
        mRecyclerView = rootView.findViewById(R.id.rv_list);
        this.linearLayoutManager = new LinearLayoutManager(fragment.getActivity());
        mRecyclerView.setLayoutManager(this.linearLayoutManager);

        // The listener only logs the first and last visible positions; loading is triggered by the
        // adapter's load-more, not from here.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.i(TAG, "loadNextData: requestDynamicListApi last=" + linearLayoutManager.findLastVisibleItemPosition() + " first=" + linearLayoutManager.findFirstVisibleItemPosition());
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItemPosition = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                Log.i(TAG, "onScrolled: requestDynamicListApi last=" + linearLayoutManager.findLastVisibleItemPosition() + " first=" + linearLayoutManager.findFirstVisibleItemPosition()+" 2-first="+firstVisibleItemPosition);
            }
        });
    }

    public BaseQuickAdapter initAdapterF(FuncS funcS, Fragment fragment, View rootView, BaseQuickAdapter mqAdapter) {
        this.mFuncS = funcS;
        this.mAdapter = mqAdapter;
        initView(fragment, rootView);
        initAdapter();
        return mAdapter;
    }

    /**
     * 初始化Adapter
     */
    private void initAdapter() {
        // Load-more is always registered here; there is no needLoadMore switch.
        mAdapter.setOnLoadMoreListener(this::loadNextData, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        refresh();
    }

    /**
     * 请求并获取下一页数据
     */
    public void loadNextData() {
        // The counter is incremented before the callback, so the first request after a refresh is
        // page 1.
        mNextRequestPage++;
        Log.i(TAG, "loadNextData: requestDynamicListApi last=" + linearLayoutManager.findLastVisibleItemPosition() + " first=" + linearLayoutManager.findFirstVisibleItemPosition());
        mFuncS.func(mNextRequestPage);
    }


    /**
     * 请求刷新
     */
    public void refresh() {
        if (backW != null) {
            backW.isRefresh();
        }
        // Reset to 0 so loadNextData sends page 1, which freshAdapter treats as a full
        // replacement. No swipe gesture calls refresh here, so a caller must call it directly to
        // reload.
        mNextRequestPage = 0;
        mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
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
        // Page 1 replaces all rows; later non-empty pages are appended.
        if (mNextRequestPage == 1) {
            mAdapter.setNewData(history);
        } else {
            if (size > 0) {
                mAdapter.addData(history);
            }
        }

        // Fewer than 10 rows ends paging: pages of 12 then 3 both load and then stop, while
        // exactly 10 keeps load-more on.
        if (size < 10) {
            mAdapter.loadMoreEnd();
            Log.i(TAG, "freshAdapter: requestDynamicListApi");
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
