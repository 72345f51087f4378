/*
 * Loads one list into the RecyclerView with id rv_xjTop, which scrolls sideways. initAdapterAXjTop
 * or initAdapterFXjTop stores the page callback and adapter, binds the view, sets a horizontal
 * layout and calls refresh, which resets the page counter and asks the callback for page 1. The
 * callback is expected to answer through setData, which replaces the whole list.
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

public class SwipeRec8<T> {
    private static final String TAGXjTop = "SwipeRec4<T>";
    public RecyclerView mRecyclerViewXjTop;
    private BaseQuickAdapter mAdapterXjTop;
    private SwipeRefreshLayout mSwipeRefreshLayoutXjTop;
    private FuncS mFuncSXjTop;
    private List<T> dataXjTop;
    /**
     * Last page number requested. refresh resets it to 0 and loadNextDataXjTop raises it first, so
     * refresh always asks for page 1.
     */
    private int mNextRequestPageXjTop = 0;
    public interface FuncS{void func(int i);}
    public boolean needLoadMore = true;
    public BackW backW;
    //refresh时的回调
    public interface BackW{void isRefresh();}

    private void initViewXjTop(Activity activity){
        mRecyclerViewXjTop =activity.findViewById(R.id.rv_xjTop);
        setRecyclerViewManageXjTop(activity);
    }
    private void initViewXjTop(Fragment fragment, View view){
        mRecyclerViewXjTop =view.findViewById(R.id.rv_xjTop);
        setRecyclerViewManageXjTop(fragment.getActivity());
    }
    private void initViewXjTop(View view){
        mRecyclerViewXjTop =view.findViewById(R.id.rv_xjTop);
        setRecyclerViewManageXjTop(view);
    }
    /**
     * Horizontal and not reversed, so items run left to right and the list scrolls sideways.
     */
    private void setRecyclerViewManageXjTop(View view){
        mRecyclerViewXjTop.setLayoutManager(new LinearLayoutManager(view.getContext(),LinearLayoutManager.HORIZONTAL,false));
    }

    private void setRecyclerViewManageXjTop(Activity activity){
        mRecyclerViewXjTop.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false));
    }
    /**
     * The callback and adapter are stored before initXjTop, because initXjTop ends in refresh,
     * which uses both.
     */
    public BaseQuickAdapter initAdapterAXjTop(FuncS funcS, Activity activity, BaseQuickAdapter adapter ){
        mFuncSXjTop = funcS;
        mAdapterXjTop = adapter;
        initViewXjTop(activity);
        initXjTop();
        return adapter;
    }

    public BaseQuickAdapter initAdapterFXjTop(FuncS funcS, Fragment fragment, View view, BaseQuickAdapter adapter ){
        mFuncSXjTop = funcS;
        mAdapterXjTop = adapter;
        initViewXjTop(fragment,view);
        initXjTop();
        return adapter;
    }


    private void initXjTop(){
        initAdapterXjTop();
    }

    private void initAdapterXjTop(){
        mRecyclerViewXjTop.setAdapter(mAdapterXjTop);
        refresh();
    }

    /**
     * Asks for the page after the last one requested, for example page 2 right after a refresh.
     */
    public void loadNextDataXjTop(){
        mNextRequestPageXjTop ++;
        mFuncSXjTop.func(mNextRequestPageXjTop);
    }

    public void refresh(){
        if (backW != null)backW.isRefresh();
        mNextRequestPageXjTop = 0;
        mAdapterXjTop.setEnableLoadMore(false);
        loadNextDataXjTop();
    }

    /**
     * Replaces the adapter's contents with the given list. The page number is not checked, so
     * every call overwrites the previous result.
     */
    public void setData(List<T> dataXjTop) {
        this.dataXjTop = dataXjTop;
        mAdapterXjTop.setNewData(dataXjTop );
    }
}
