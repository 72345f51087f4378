/*
 * Loads one list into the RecyclerView with id rv_xjdep, laid out vertically. initAdapterAXjDep or
 * initAdapterFXjDep stores the page callback and adapter, binds the view, sets the layout and
 * calls refresh, which resets the page counter and asks the callback for page 1. The callback is
 * expected to answer through setData, which replaces the whole list.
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

public class SwipeRec9<T> {
    private static final String TAGXjDep = "SwipeRec4<T>";
    public RecyclerView mRecyclerViewXjDep;
    private BaseQuickAdapter mAdapterXjDep;
    private SwipeRefreshLayout mSwipeRefreshLayoutXjDep;
    private FuncS mFuncSXjDep;
    private List<T> dataXjDep;
    /**
     * Last page number requested. refresh resets it to 0 and loadNextDataXjDep raises it first, so
     * refresh always asks for page 1.
     */
    private int mNextRequestPageXjDep = 0;
    public interface FuncS{void func(int i);}
    public boolean needLoadMore = true;

    public BackW backW;
    //refresh时的回调
    public interface BackW{void isRefresh();}

    private void initViewXjDep(Activity activity){
        mRecyclerViewXjDep =activity.findViewById(R.id.rv_xjdep);
        setRecyclerViewManageXjDep(activity);
    }
    private void initViewXjDep(Fragment fragment, View view){
        mRecyclerViewXjDep =view.findViewById(R.id.rv_xjdep);
        setRecyclerViewManageXjDep(fragment.getActivity());
    }
    private void initViewXjDep(View view){
        mRecyclerViewXjDep =view.findViewById(R.id.rv_xjdep);
        setRecyclerViewManageXjDep(view);
    }
    private void setRecyclerViewManageXjDep(View view){
        mRecyclerViewXjDep.setLayoutManager(new LinearLayoutManager(view.getContext(),LinearLayoutManager.VERTICAL,false));
    }

    private void setRecyclerViewManageXjDep(Activity activity){
        mRecyclerViewXjDep.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false));
    }

    /**
     * The callback and adapter are stored before initXjDep, because initXjDep ends in refresh,
     * which needs both.
     */
    public BaseQuickAdapter initAdapterAXjDep(FuncS funcS, Activity activity, BaseQuickAdapter adapter ){
        mFuncSXjDep = funcS;
        mAdapterXjDep = adapter;
        initViewXjDep(activity);
        initXjDep();
        return adapter;
    }

    public BaseQuickAdapter initAdapterFXjDep(FuncS funcS, Fragment fragment, View view, BaseQuickAdapter adapter ){
        mFuncSXjDep = funcS;
        mAdapterXjDep = adapter;
        initViewXjDep(fragment,view);
        initXjDep();
        return adapter;
    }


    private void initXjDep(){
        initAdapterXjDep();
    }

    private void initAdapterXjDep(){
        mRecyclerViewXjDep.setAdapter(mAdapterXjDep);
        refresh();
    }

    /**
     * Asks for the page after the last one requested, for example page 2 right after a refresh.
     */
    public void loadNextDataXjDep(){
        mNextRequestPageXjDep ++;
        mFuncSXjDep.func(mNextRequestPageXjDep);
    }

    public void refresh(){
        if(backW != null)backW.isRefresh();
        mNextRequestPageXjDep = 0;
        mAdapterXjDep.setEnableLoadMore(false);

        loadNextDataXjDep();
    }

    /**
     * Replaces the adapter's contents with the given list. The page number is not checked, so each
     * call overwrites the previous result.
     */
    public void setData(List<T> dataXjDep) {
        this.dataXjDep = dataXjDep;
        mAdapterXjDep.setNewData(dataXjDep );
    }

}
