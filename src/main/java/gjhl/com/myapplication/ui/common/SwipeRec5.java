/*
 * Drives a paged list in a RecyclerView: the caller hands over an adapter and a page-loading
 * callback, and this class asks for pages by number and feeds the results back into the adapter.
 * initAdapterA or initAdapterF binds the list view, picks a layout and at once requests page 1
 * through refresh. The callback must load that page and pass its items to setData, which replaces
 * the list on page 1 and appends on later pages. Reaching the end of the list calls loadNextData
 * for the next page, and a page with fewer than 10 items ends loading.
 */
package gjhl.com.myapplication.ui.common;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import gjhl.com.myapplication.R;

import java.util.List;

public class SwipeRec5<T> {
    private static final String TAG = "SwipeRec<T>";
    public RecyclerView mRecyclerView;
    private BaseQuickAdapter mAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private FuncS mFuncS;
    /**
     * Zero gives a single vertical list, and any other value is the column count of a staggered
     * grid. It is read only while the view is set up, so setmColumn must come before initAdapterA
     * or initAdapterF.
     */
    private int mColumn = 0;
    private List<T> data;

    /**
     * Number of the last page requested. refresh resets it to 0 and loadNextData raises it before
     * each request, so the first request is always page 1.
     */
    private int mNextRequestPage = 0;
    public interface FuncS{void func(int i);}

    /**
     * Read once in initAdapter, so it must be set before initAdapterA or initAdapterF to have any
     * effect.
     */
    public boolean needLoadMore = true;

    public BackW backW;
    //refresh时的回调
    public interface BackW{void isRefresh();}

    private void initRefreshLayout(){
    }


    private void initView( Activity activity){
        mRecyclerView =activity.findViewById(R.id.rv_list);
        mRecyclerView.setNestedScrollingEnabled(false);
        setRecyclerViewManage(activity);
    }

    private void initView(Fragment fragment, View view){
        mRecyclerView =view.findViewById(R.id.rv_list);
        mRecyclerView.setNestedScrollingEnabled(false);
        setRecyclerViewManage(fragment.getActivity());
    }

    private void initView(View view){
        mRecyclerView =view.findViewById(R.id.rv_list);
        mRecyclerView.setNestedScrollingEnabled(false);
        setRecyclerViewManage(view);
    }


    private void setRecyclerViewManage(View view){
        if (mColumn!=0){
            mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(mColumn, StaggeredGridLayoutManager.VERTICAL));
        }else{
            mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        }
    }

    private void setRecyclerViewManage(Activity activity){
        if (mColumn!=0){
            mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(mColumn, StaggeredGridLayoutManager.VERTICAL));
        }else{
            mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        }
    }

    /**
     * The callback and adapter are stored before init runs, because init ends in refresh, which
     * uses both right away.
     */
    public BaseQuickAdapter initAdapterA(FuncS funcS, Activity activity, BaseQuickAdapter adapter ){
        mFuncS = funcS;
        mAdapter = adapter;
        initView(activity);
        init();
        return adapter;
    }

    public BaseQuickAdapter initAdapterF(FuncS funcS, Fragment fragment, View view, BaseQuickAdapter adapter ){
        mFuncS = funcS;
        mAdapter = adapter;
        initView(fragment,view);
        init();
        return adapter;
    }


    private void init(){
        initAdapter();
    }

    private void initAdapter(){
        if (needLoadMore)mAdapter.setOnLoadMoreListener(this::loadNextData,mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        refresh();
    }

    public void loadNextData(){
        mNextRequestPage++;
        mFuncS.func(mNextRequestPage);
    }

    public void setmColumn(int mColumn){
        this.mColumn = mColumn;
    }


    public void refresh(){
        if (backW != null)backW.isRefresh();
        mNextRequestPage = 0;
        // Load-more is switched off so that reaching the end cannot request another page while
        // page 1 is still pending.
        mAdapter.setEnableLoadMore(false);
        loadNextData();
    }

    public void setData(List<T> data) {
        this.data = data;
        freshAdapter(this.data );
    }

    private void freshAdapter( List<T> data){
        int dataSize = data == null ? 0 : data.size();
        // Page 1 replaces the adapter's list, so a refresh discards earlier pages; later pages are
        // appended only when non-empty. Example: page 1 brings 10 items and page 2 brings 3,
        // leaving 13 rows.
        if (mNextRequestPage==1){
            mAdapter.setNewData(data);
        }else if (dataSize>0) {
            mAdapter.addData(data);
        }
        // A short page is taken as the end of the data. With 3 items, loadMoreEnd reports that no
        // more pages follow; with 10 or more, loadMoreComplete lets the next page be requested.
        if (dataSize < 10) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
    }
}
