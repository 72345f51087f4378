/*
 * Drives a paged, pull-to-refresh list in rv_list inside the swipeLayout refresh view, laid out as
 * a fixed-column grid or as a flexbox flow of rows. initAdapterA or initAdapterF binds both views,
 * picks the layout, attaches the adapter, requests page 1 and then hooks the pull gesture to
 * refresh. The page callback must load the requested page and pass its items to setData, which
 * hides the spinner, replaces the list on page 1 and appends on later pages. Reaching the end of
 * the list requests the next page, and a page of fewer than 10 items ends loading.
 */
package gjhl.com.myapplication.ui.common;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.ui.main.searchFashion.search.DemoSpanSizeLookup;

import java.util.List;

public class SwipeRecFlex<T> {
    private static final String TAG = "SwipeRec<T>";
    public RecyclerView mRecyclerView;
    private BaseQuickAdapter mAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private FuncS mFuncS;
    /**
     * Zero selects the flexbox layout, and any other value is the column count of a vertical
     * GridLayoutManager. It is read only in initView, so setmColumn must come before initAdapterA
     * or initAdapterF.
     */
    private int mColumn = 0;
    private List<T> data;

    /**
     * Number of the last page requested. refresh resets it to 0 and loadNextData raises it before
     * each request, so the first request is page 1.
     */
    private int mNextRequestPage = 0;
    public interface FuncS{void func(int i);}

    public boolean needLoadMore = true;

    private DemoSpanSizeLookup mSpanSizeLookup;

    public BackW backW;
    //refresh时的回调
    public interface BackW{void isRefresh();}

    private void initRefreshLayout(){
        // Pulling down calls refresh, which starts again from page 1. The earlier pages are
        // discarded once that page arrives through setData.
        mSwipeRefreshLayout.setOnRefreshListener(this::refresh);
    }


    private void initView( Activity activity){
        // The refresh view must be found here, before init, because refresh calls setRefreshing on
        // it during setup.
        mSwipeRefreshLayout = (SwipeRefreshLayout) activity.findViewById(R.id.swipeLayout);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView =activity.findViewById(R.id.rv_list);
        setRecyclerViewManage(activity);
    }

    private void initView(Fragment fragment, View view){
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeLayout);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView =view.findViewById(R.id.rv_list);
        setRecyclerViewManage(fragment.getActivity());
    }

    private void initView(View view){
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeLayout);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView =view.findViewById(R.id.rv_list);
        setRecyclerViewManage(view);
    }


    private void setRecyclerViewManage(View view){
        if (mColumn!=0){
            GridLayoutManager manager = new GridLayoutManager(view.getContext(),mColumn,
                    GridLayoutManager.VERTICAL,false);
            mRecyclerView.setLayoutManager(manager);
        }else{
         FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(view.getContext());
            // Row direction with start justification places items left to right and packs each row
            // toward its start edge, so items of different widths sit side by side.
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
            flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
            mRecyclerView.setLayoutManager(flexboxLayoutManager);
        }
    }

    private void setRecyclerViewManage(Activity activity){
        if (mColumn!=0){
            GridLayoutManager manager = new GridLayoutManager(activity,mColumn,
                    GridLayoutManager.VERTICAL,false);
            mRecyclerView.setLayoutManager(manager);
        }else{
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(activity);
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
            flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
            mRecyclerView.setLayoutManager(flexboxLayoutManager);
        }
    }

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


    /**
     * The adapter is attached first, and its refresh already uses mSwipeRefreshLayout; this works
     * because initView has set that field before init runs.
     */
    private void init(){
        initAdapter();
        initRefreshLayout();
    }

    private void initAdapter(){
        // needLoadMore is read only here, so it has to be set before initAdapterA or initAdapterF.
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
        mAdapter.setEnableLoadMore(false);
        // The spinner is shown while the page is loading and stays visible until the callback's
        // data reaches freshAdapter.
        mSwipeRefreshLayout.setRefreshing(true);

        loadNextData();
    }

    public void setData(List<T> data) {
        this.data = data;
        freshAdapter(this.data );
    }

    private void freshAdapter( List<T> data){
        int dataSize = data == null ? 0 : data.size();
        // The spinner is hidden for every response, including a null or empty page.
        mSwipeRefreshLayout.setRefreshing(false);
        // Page 1 replaces the list, and later pages are appended only when non-empty. Example:
        // page 1 with 10 items and page 2 with 4 leaves 14 rows.
        if (mNextRequestPage==1){
            mAdapter.setNewData(data);
        }else if (dataSize>0) {
            mAdapter.addData(data);
        }
        // A short page is taken as the end of the data. With 4 items, loadMoreEnd reports that no
        // more pages follow; with 10 or more, loadMoreComplete lets the next page be requested.
        if (dataSize < 10) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
    }
}
