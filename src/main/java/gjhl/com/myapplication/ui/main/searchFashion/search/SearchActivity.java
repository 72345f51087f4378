/*
 * Search screen: SearchFrag reports a query through BackW.search, and the result view then takes
 * over from the history panel. Saved keys from SearchDb are shown as a three-column grid. Tapping
 * a key searches it, and the delete button wipes the stored keys and the grid.
 */
package gjhl.com.myapplication.ui.main.searchFashion.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.SearchDb;
import gjhl.com.myapplication.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索activity
 */
public class SearchActivity extends BaseActivity implements SearchFrag.BackW {
    private static final String TAG = "SearchDbActivity";
    private SearchResultView searchResultView;//搜索结果fg

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SearchActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        setBarColor3E3E3E();
        tvFinish();
        setTvBarTitle("搜索");

        initSearchFragment();
        initHistoryRv();
    }

    private void initSearchFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_search, SearchFrag.newInstance())
                .commit();
    }

    private List<String> mData;

    private void initClickDelete() {

        findViewById(R.id.tv_delete).setOnClickListener(v -> {

            SearchDb.deleteData(this);

            // The store and the in-memory list are both cleared, so the grid empties at once
            // without re-reading SearchDb.
            mData.clear();
            mAdapter.notifyDataSetChanged();

        });
    }

    private SearchKeyAdapter mAdapter;

    private void initHistoryRv() {
        mData = new ArrayList<>();

        // getData fills mData and returns a flag. The grid and the delete button are wired only
        // when it returns true, so otherwise mAdapter stays unset.
        if (SearchDb.getData(mData, this)) {

            initClickDelete();

            RecyclerView rvList = findViewById(R.id.rv_list);

            rvList.setLayoutManager(new GridLayoutManager(this, 3));

            mAdapter = new SearchKeyAdapter(mData);
            mAdapter.setwBack(s ->startSearch(s));

            rvList.setAdapter(mAdapter);
        }
    }

    @Override
    public void search(String s) {
        startSearch(s);
        // Each search rebuilds the history list with a new list object and adapter.
        initHistoryRv();
    }

    /**
     * 开始搜索
     */
    private void startSearch(String key) {
        findViewById(R.id.vSearchHistory).setVisibility(View.GONE);
        // One SearchResultView is created on the first search and reused for every later key.
        if (searchResultView == null) searchResultView = new SearchResultView();
        searchResultView.startSearch(key, this);
    }

}
