/*
 * Loads one list into the RecyclerView with id rv_listTop, laid out vertically. initAdapterATop or
 * initAdapterFTop stores the page callback and adapter, binds the view and calls refresh, which
 * asks the callback for page 1. The callback is expected to answer through setData, which replaces
 * the whole list rather than appending to it.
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

public class SwipeRec6<T> {
    private static final String TAGTop = "SwipeRec4<T>";
    public RecyclerView mRecyclerViewTop;
    private BaseQuickAdapter mAdapterTop;
    private SwipeRefreshLayout mSwipeRefreshLayoutTop;
    private FuncS mFuncSTop;
    private List<T> dataTop;
    /**
     * Last page number requested. refresh resets it to 0 and loadNextDataTop raises it before
     * calling the callback, so refresh always asks for page 1.
     */
    private int mNextRequestPageTop = 0;
    public interface FuncS{void func(int i);}
    public boolean needLoadMore = true;
    public BackW backW;
    //refresh时的回调
    public interface BackW{void isRefresh();}

    private void initViewTop(Activity activity){
        mRecyclerViewTop =activity.findViewById(R.id.rv_listTop);
        setRecyclerViewManageTop(activity);
    }
    private void initViewTop(Fragment fragment, View view){
        mRecyclerViewTop =view.findViewById(R.id.rv_listTop);
        setRecyclerViewManageTop(fragment.getActivity());
    }
    private void initViewTop(View view){
        mRecyclerViewTop =view.findViewById(R.id.rv_listTop);
        setRecyclerViewManageTop(view);
    }
    private void setRecyclerViewManageTop(View view){
        mRecyclerViewTop.setLayoutManager(new LinearLayoutManager(view.getContext(),LinearLayoutManager.VERTICAL,false));
    }

    private void setRecyclerViewManageTop(Activity activity){
        mRecyclerViewTop.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false));
    }
    /**
     * The callback and adapter must be stored before initTop, since refresh runs at once and uses
     * both.
     */
    public BaseQuickAdapter initAdapterATop(FuncS funcS, Activity activity, BaseQuickAdapter adapter ){
        mFuncSTop = funcS;
        mAdapterTop = adapter;
        initViewTop(activity);
        initTop();
        return adapter;
    }

    public BaseQuickAdapter initAdapterFTop(FuncS funcS, Fragment fragment, View view, BaseQuickAdapter adapter ){
        mFuncSTop = funcS;
        mAdapterTop = adapter;
        initViewTop(fragment,view);
        initTop();
        return adapter;
    }


    private void initTop(){
        initAdapterTop();
    }

    private void initAdapterTop(){
        mRecyclerViewTop.setAdapter(mAdapterTop);
        refresh();
    }

    /**
     * Each call asks for the page after the last one, for example page 2 after a refresh. Its
     * result still reaches the adapter through setData.
     */
    public void loadNextDataTop(){
        mNextRequestPageTop ++;
        mFuncSTop.func(mNextRequestPageTop);
    }

    public void refresh(){

        if (backW != null)
            backW.isRefresh();
        mNextRequestPageTop = 0;
        mAdapterTop.setEnableLoadMore(false);
        loadNextDataTop();

    }


    /**
     * Hands the list to the adapter as its new contents. The page number is not checked here, so
     * every call replaces what was shown before.
     */
    public void setData(List<T> dataTop) {
        this.dataTop = dataTop;
        mAdapterTop.setNewData(dataTop );
    }


}
