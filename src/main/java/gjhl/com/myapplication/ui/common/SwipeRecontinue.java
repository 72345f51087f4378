/*
 * Runs a paged, pull-to-refresh list built from a SwipeRefreshLayout, a RecyclerView and a
 * BaseQuickAdapter, which it finds by fixed ids in an activity or in a fragment's root view. A
 * refresh resets the page counter and calls FuncS.func with page 1, and each load-more calls it
 * with the next page number. The caller fetches that page and passes the result to setData, which
 * replaces the list on page 1 and appends on later pages. A page of fewer than 12 items ends
 * load-more and lets the scroll listener show the tvNone footer. setmColumn and needLoadMore are
 * read only during initAdapterA or initAdapterF, so set them before calling either one.
 */
package gjhl.com.myapplication.ui.common;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import gjhl.com.myapplication.R;

import java.util.List;

public class SwipeRecontinue<T> {
    private static final String TAG = "SwipeRec<T>";
    private FuncS mFuncS;
    private BaseQuickAdapter mAdapter;
    public RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * 0 selects a LinearLayoutManager, and any other value selects a GridLayoutManager with that
     * many columns. It is read only when the layout manager is installed during initialization.
     */
    private int mColumn = 0;//0 linear
    /**
     * Holds 0 after a refresh and is incremented before each request, so the first request is page
     * 1. freshAdapter compares it with 1 to choose between replacing and appending.
     */
    private int mNextRequestPage = 0;
    private List<T> data;
    public BackW backW;
    public interface BackW{
        public void isRefresh();
    }

    public RecyclerView rvList;
    public RelativeLayout mtvNone;
    /**
     * Written by freshAdapter when a short page arrives, and read by the scroll listeners to
     * decide whether the end footer may appear.
     */
    public boolean islastpages = false;
    private int itemCount;
    private int lastPosition;
    private int lastItemCount;
    private LinearLayoutManager layoutManager;
    /**
     * Read only once, in initAdapter, so changing it after initialization has no effect on the
     * load-more listener.
     */
    public boolean needLoadMore = true;


    /**
     * rv_list is assigned to both rvList and mRecyclerView, so the two fields refer to the same
     * view.
     */
    private void initView(Activity activity) {
        mtvNone = (RelativeLayout) activity.findViewById(R.id.tvNone);
        rvList = (RecyclerView) activity.findViewById(R.id.rv_list);
        mSwipeRefreshLayout = (SwipeRefreshLayout) activity.findViewById(R.id.swipeLayout);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView = (RecyclerView) activity.findViewById(R.id.rv_list);
        setRecyclerViewManage(activity);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // GridLayoutManager extends LinearLayoutManager, so grid layouts also pass this
                // check.
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                    itemCount = layoutManager.getItemCount();
                    lastPosition = layoutManager.findLastCompletelyVisibleItemPosition();

                    // Example: with 20 items, the last completely visible index is 19, which
                    // equals 20 - 1. If the last page has been reached, the footer is shown and
                    // 310 px of bottom padding is reserved.
                    if (lastPosition== itemCount - 1&&islastpages){
                        mtvNone.setVisibility(View.VISIBLE);
                        rvList.setPadding(0,0,0,310);
                    }
                    // A negative dy means the list is moving back toward the top. This check runs
                    // after the one above, so when both match in one event the footer ends up
                    // hidden.
                    if (dy<0){
                        mtvNone.setVisibility(View.GONE);
                        rvList.setPadding(0,0,0,0);
                    }
                } else {
                    Log.e("OnLoadMoreListener", "The OnLoadMoreListener only support LinearLayoutManager");
                }

            }
        });
    }
    /**
     * Same setup as the Activity version, but the views come from toba. The layout manager's
     * context comes from fragment.getActivity(), so the fragment must be attached at this point.
     */
    private void initView(Fragment fragment,View toba) {
        rvList = (RecyclerView) toba.findViewById(R.id.rv_list);
        mtvNone = (RelativeLayout) toba.findViewById(R.id.tvNone);
        mSwipeRefreshLayout = (SwipeRefreshLayout) toba.findViewById(R.id.swipeLayout);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView = (RecyclerView) toba.findViewById(R.id.rv_list);
        setRecyclerViewManage(fragment.getActivity());
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                    itemCount = layoutManager.getItemCount();
                    lastPosition = layoutManager.findLastCompletelyVisibleItemPosition();

                    if (lastPosition == itemCount - 1&&islastpages){
                        mtvNone.setVisibility(View.VISIBLE);
                        rvList.setPadding(0,0,0,310);
                    }
                    if (dy<0){
                        mtvNone.setVisibility(View.GONE);
                        rvList.setPadding(0,0,0,0);
                    }
                } else {
                    Log.e("OnLoadMoreListener", "The OnLoadMoreListener only support LinearLayoutManager");
                }

            }
        });
    }
    /**
     * Variant that takes only a root view and builds the layout manager from toba's context.
     */
    private void initView(View toba) {

        mtvNone = (RelativeLayout) toba.findViewById(R.id.tvNone);
        rvList = (RecyclerView) toba.findViewById(R.id.rv_list);
        mSwipeRefreshLayout = (SwipeRefreshLayout) toba.findViewById(R.id.swipeLayout);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView = (RecyclerView) toba.findViewById(R.id.rv_list);
        setRecyclerViewManage(toba);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                    itemCount = layoutManager.getItemCount();
                    lastPosition = layoutManager.findLastCompletelyVisibleItemPosition();

                    if (lastPosition== itemCount - 1&&islastpages){
                        mtvNone.setVisibility(View.VISIBLE);
                        rvList.setPadding(0,0,0,310);
                    }
                    if (dy<0){
                        mtvNone.setVisibility(View.GONE);
                        rvList.setPadding(0,0,0,0);
                    }
                } else {
                    Log.e("OnLoadMoreListener", "The OnLoadMoreListener only support LinearLayoutManager");
                }
            }
        });
    }

    private void setRecyclerViewManage(View toba) {
        if (mColumn != 0) {
            mRecyclerView.setLayoutManager(new GridLayoutManager(toba.getContext(), mColumn));
        } else {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(toba.getContext()));
        }
    }
    private void setRecyclerViewManage(Activity activity) {

        if (mColumn != 0) {
            mRecyclerView.setLayoutManager(new GridLayoutManager(activity, mColumn));
        } else {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        }
    }

    public interface FuncS {
        public void func(int datapage);
    }

    /**
     * Stores the callback and adapter, then finds the views, then runs init. Because init triggers
     * refresh, funcSa is called with page 1 before this method returns.
     */
    public BaseQuickAdapter initAdapterA(FuncS funcSa, Activity activity, BaseQuickAdapter adpterA) {
        mFuncS = funcSa;
        mAdapter = adpterA;
        initView(activity);
        init();
        return mAdapter;
    }
    /**
     * Fragment counterpart of initAdapterA, in the same order. funcS receives page 1 before this
     * returns.
     */
    public BaseQuickAdapter initAdapterF(FuncS funcS, Fragment fragment,View toba, BaseQuickAdapter adpterF) {
        mFuncS = funcS;
        mAdapter = adpterF;
        initView(fragment,toba);
        init();
        return mAdapter;
    }

    /**
     * initAdapter already fires the first refresh, before the swipe listener is attached in
     * initRefreshLayout.
     */
    private void init() {
        initAdapter();
        initRefreshLayout();
    }

    private void initAdapter() {
        if (needLoadMore){
            // Each load-more trigger from the adapter goes to loadNextData, which requests the
            // next page.
            mAdapter.setOnLoadMoreListener(this::loadNextData, mRecyclerView);
        }
        mRecyclerView.setAdapter(mAdapter);
        refresh();
    }

    /**
     * The counter is incremented before the call. After a refresh (page 1), two load-mores request
     * pages 2 and then 3.
     */
    public void loadNextData() {
        mNextRequestPage++;
        mFuncS.func(mNextRequestPage);
    }

    public void setmColumn(int Column) {
        mColumn = Column;
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(this::refresh);
    }

    /**
     * Notifies backW if one is set, resets the counter, shows the spinner and requests page 1.
     * Load-more is switched off so it cannot fire while the first page is loading.
     */
    public void refresh() {

        if (backW!=null){
            backW.isRefresh();
        }
        mNextRequestPage = 0;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        loadNextData();
    }
    /**
     * Call this once per func request, before the next request. freshAdapter reads the current
     * mNextRequestPage to decide how to apply the data.
     */
    public void setData(List<T> data) {
        this.data = data;
        freshAdapter(this.data);
    }
    private void freshAdapter(List<T> data) {
        // A null list counts as size 0.
        int size = (data == null) ? 0 : data.size();
        mSwipeRefreshLayout.setRefreshing(false);
        // Page 1 always replaces the adapter's data, even when the list is empty or null. Later
        // pages append only when they are non-empty.
        if (mNextRequestPage == 1) {

            mAdapter.setNewData(data);

        } else {
            if (size > 0) {

                mAdapter.addData(data);

            }
        }
        // A page of 12 or more items keeps load-more open. A page of 7 items, or an empty or null
        // page, calls loadMoreEnd and sets islastpages.
        if (size < 12) {
            mAdapter.loadMoreEnd();
            islastpages = true;
        } else {
            mAdapter.loadMoreComplete();
            islastpages = false;
        }
    }
}
