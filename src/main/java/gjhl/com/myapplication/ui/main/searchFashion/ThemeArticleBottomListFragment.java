/*
 * Shows a paged list fetched from the server inside a fragment, with the layout chosen by an
 * integer type passed through the arguments. newInstance stores type and topraise in the arguments
 * bundle. onCreateView reads them once, inflates the view and calls update. update builds a
 * SwipeRec helper and, for types 2 and 4, binds an adapter with requestBottomListApi as its page
 * loader. Each response's lists go back into that same helper through setData, and later update
 * calls only refresh it.
 */
package gjhl.com.myapplication.ui.main.searchFashion;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.MyDesignApi;
import gjhl.com.myapplication.ui.common.SwipeRec;
import gjhl.com.myapplication.ui.main.DesignHome.DynamicAdapter;
import gjhl.com.myapplication.ui.main.DesignHome.QzAdapter;

import java.util.HashMap;
import java.util.Map;

public class ThemeArticleBottomListFragment extends Fragment {

    private View rootView;
    private RecyclerView rv_list;
    private int type;
    private int topraise;
    private SwipeRec mSwipeRec;
    private LinearLayout topthemebot;
    SwipeRefreshLayout load;

    /**
     * The values go into the arguments bundle rather than fields, so they are still there when the
     * system recreates the fragment.
     */
    public static ThemeArticleBottomListFragment newInstance(int type,int topraise) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("topraise", topraise);
        ThemeArticleBottomListFragment fragment = new ThemeArticleBottomListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so a second onCreateView returns it unchanged and fires no
        // new request.
        if (rootView == null) {
            type = getArguments().getInt("type");
            topraise = getArguments().getInt("topraise");
            rootView = inflater.inflate(R.layout.fragment_themebottomlist, container, false);
            rv_list = rootView.findViewById(R.id.rv_list);
            topthemebot = rootView.findViewById(R.id.topthemebot);
            update(null);
            rootView.setTag(topraise);
        }
        return rootView;
    }

    public void update(SwipeRefreshLayout swipeRefreshLayout) {
        // load is stored before the early return, so a refresh uses the layout passed in this
        // call; it is null for the first load started from onCreateView.
        load = swipeRefreshLayout;
        if (mSwipeRec != null) {
            mSwipeRec.refresh();
            return;
        }
        mSwipeRec = new SwipeRec<>();
        mSwipeRec.setmColumn(1);
        // Type 1 only shows topthemebot and binds no adapter. Any value other than 1, 2 and 4
        // leaves the helper with one column and nothing bound.
        switch (type) {
            case 1:
                topthemebot.setVisibility(View.VISIBLE);
                break;
            case 2:
                topthemebot.setVisibility(View.GONE);
                mSwipeRec.setmColumn(1);
                // These padding values are raw pixels, not dp.
                rv_list.setPadding(23, 0, 23, 0);
                mSwipeRec.initAdapterF(this::requestBottomListApi,
                        this,
                        rootView,
                        new DynamicAdapter(null));
                break;
            case 4:
                topthemebot.setVisibility(View.GONE);
                mSwipeRec.setmColumn(3);
                mSwipeRec.initAdapterF(this::requestBottomListApi,
                        this,
                        rootView,
                        new QzAdapter(null));
                break;
        }
    }

    /**
     * Asks for ten items for the given page number. The host activity has to be an
     * RxAppCompatActivity, or the cast throws.
     */
    private void requestBottomListApi(int page) {
        MyDesignApi api = new MyDesignApi();
        api.setSwipeLayout(load);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + UserSave.getSpUserId(getActivity()));
        map.put("type", "" + type);
        map.put("page", "" + page);
        map.put("topraise", "" + topraise);
        map.put("num", "10");
        api.setPath(map);
        api.setwBack(mDesignHomeBean -> mSwipeRec.setData(mDesignHomeBean.getLists())
        );
        api.request((RxAppCompatActivity) getActivity());
    }

}
