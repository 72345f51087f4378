/*
 * Loads one list into the RecyclerView with id rv_listday, shown either as a vertical list or as a
 * staggered grid. initAdapterADay or initAdapterFDay stores the page callback and adapter, binds
 * the view, sets the layout and calls refresh, which resets the page counter and asks the callback
 * for page 1. The callback is expected to answer through setData, which replaces the whole list.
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

public class SwipeRec7<T> {
    private static final String TAGDay = "SwipeRec4<T>";
    public RecyclerView mRecyclerViewDay;
    private BaseQuickAdapter mAdapterDay;
    private SwipeRefreshLayout mSwipeRefreshLayoutDay;
    private FuncS mFuncSDay;
    private List<T> dataDay;
    /**
     * Last page number requested. refresh resets it to 0 and loadNextDataDay raises it first, so
     * refresh always asks for page 1.
     */
    private int mNextRequestPageDay = 0;
    public interface FuncS{void func(int i);}
    /**
     * Zero gives a vertical LinearLayoutManager, and any other value gives a staggered grid with
     * that many columns, for example 2 for two vertical columns. It is read only during view
     * setup, so setmColumn must be called before initAdapterADay or initAdapterFDay.
     */
    private int mColumn = 0;
    public boolean needLoadMore = true;
    public BackW backW;
    //refresh时的回调
    public interface BackW{void isRefresh();}

    private void initViewDay(Activity activity){
        mRecyclerViewDay =activity.findViewById(R.id.rv_listday);
        setRecyclerViewManageDay(activity);
    }
    private void initViewDay(Fragment fragment, View view){
        mRecyclerViewDay =view.findViewById(R.id.rv_listday);
        setRecyclerViewManageDay(fragment.getActivity());
    }
    private void initViewDay(View view){
        mRecyclerViewDay =view.findViewById(R.id.rv_listday);
        setRecyclerViewManageDay(view);
    }
    private void setRecyclerViewManageDay(View view){
        if (mColumn!=0){
            mRecyclerViewDay.setLayoutManager(new StaggeredGridLayoutManager(mColumn, StaggeredGridLayoutManager.VERTICAL));
        }else{
            mRecyclerViewDay.setLayoutManager(new LinearLayoutManager(view.getContext(),LinearLayoutManager.VERTICAL,false));

        }
    }

    private void setRecyclerViewManageDay(Activity activity){
        if (mColumn!=0){
            mRecyclerViewDay.setLayoutManager(new StaggeredGridLayoutManager(mColumn, StaggeredGridLayoutManager.VERTICAL));
        }else{
            mRecyclerViewDay.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false));

        }
    }
    /**
     * The callback and adapter are stored before initDay, because initDay ends in refresh, which
     * needs both.
     */
    public BaseQuickAdapter initAdapterADay(FuncS funcS, Activity activity, BaseQuickAdapter adapter ){
        mFuncSDay = funcS;
        mAdapterDay = adapter;
        initViewDay(activity);
        initDay();
        return adapter;
    }

    public BaseQuickAdapter initAdapterFDay(FuncS funcS, Fragment fragment, View view, BaseQuickAdapter adapter ){
        mFuncSDay = funcS;
        mAdapterDay = adapter;
        initViewDay(fragment,view);
        initDay();
        return adapter;
    }


    private void initDay(){
        initAdapterDay();
    }

    private void initAdapterDay(){
        mRecyclerViewDay.setAdapter(mAdapterDay);
        refresh();
    }

    /**
     * Asks for the page after the last one requested, for example page 2 right after a refresh.
     */
    public void loadNextDataDay(){
        mNextRequestPageDay ++;
        mFuncSDay.func(mNextRequestPageDay);
    }


    public void setmColumn(int mColumn){
        this.mColumn = mColumn;
    }

    public void refresh(){
        if (backW != null)backW.isRefresh();
        mNextRequestPageDay = 0;
        mAdapterDay.setEnableLoadMore(false);
        loadNextDataDay();
    }


    /**
     * Replaces the adapter's contents with the given list. The page number plays no part, so each
     * call overwrites the previous result.
     */
    public void setData(List<T> dataDay) {
        this.dataDay = dataDay;
        mAdapterDay.setNewData(dataDay );
    }

}
