/*
 * Shows one paged list of the current user's design posts, with the layout and adapter chosen by
 * the type argument. update builds a SwipeRec3 once and gives it a page loader. SwipeRec3 calls
 * requestMyDesignListApi with a page number, which sends user id, type, page, topraise and num 10
 * through MyDesignApi. The returned lists go back into the same SwipeRec3.
 */
package gjhl.com.myapplication.ui.main.HumanCenter;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.MyDesignApi;
import gjhl.com.myapplication.http.httpObject.DesignHomeBean;
import gjhl.com.myapplication.ui.common.DynamicViewNew2;
import gjhl.com.myapplication.ui.common.SwipeRec3;
import gjhl.com.myapplication.ui.main.DesignHome.DynamicAdapter;
import gjhl.com.myapplication.ui.main.DesignHome.QzAdapter;
import gjhl.com.myapplication.ui.main.DesignHome.WorksAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyDesignList2Fragment extends Fragment {
    private View rootView;
    private RecyclerView rv_list;
    private SwipeRec3 mSwipeRec;
    private DynamicViewNew2 dynamicViewNew;
    private int topraise;

    private List<DesignHomeBean.ListsBean> designBeans;
    private int[] topimg = new int[]{R.drawable.shoes01, R.drawable.shoes03, R.drawable.shoes04};
    private int type;
    SwipeRefreshLayout load;
    private int pagenum;

    public static MyDesignList2Fragment newInstance(int type, int topraise) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("topraise", topraise);
        MyDesignList2Fragment fragment = new MyDesignList2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates and wires the list. Later calls return the cached view, so
        // the paging state is kept.
        if (rootView == null) {
            type = getArguments().getInt("type");
            topraise = getArguments().getInt("topraise");
            rootView = inflater.inflate(R.layout.fragment_mydesignlist, container, false);
            rv_list = (RecyclerView) rootView.findViewById(R.id.rv_list);
            // Passing null means the early requests carry no SwipeRefreshLayout until update is
            // called with one.
            update(null);
            rootView.setTag(topraise);
        }
        return rootView;
    }

    /**
     * load is stored first so that both the refresh path and later page requests hand it to
     * MyDesignApi.
     */
    public void update(SwipeRefreshLayout load) {
        this.load = load;
        if (mSwipeRec != null) {
            mSwipeRec.refresh();
        } else {
            mSwipeRec = new SwipeRec3();
            // A column value of 1 is the default. Case 2 raises it to 2, and case 4 raises it to
            // 3.
            mSwipeRec.setmColumn(1);
            // Any type other than 1, 2 or 4 leaves mSwipeRec created but with no adapter or
            // loader.
            switch (type) {
                case 1:
                    rv_list.setPadding(15, 0, 15, 0);
                    // mSwipeRec is assigned above, so DynamicViewNew2 receives the live instance
                    // rather than null.
                    dynamicView((RxAppCompatActivity) getActivity());
                    DynamicAdapter dynamicAdapter = new DynamicAdapter(dynamicViewNew);
                    dynamicAdapter.setView(rv_list);
                    mSwipeRec.initAdapterF(page -> requestMyDesignListApi(page), this, rootView, dynamicAdapter);
                    break;
                case 2:
                    mSwipeRec.setmColumn(2);
                    rv_list.setPadding(23, 0, 23, 0);
                    // An alpha of 100 out of 255 gives a light grey at about 39% opacity behind
                    // the grid.
                    rv_list.setBackgroundColor(Color.argb(100, 229, 229, 229));
                    mSwipeRec.initAdapterF(page -> requestMyDesignListApi(page), this, rootView, new WorksAdapter(null));
                    break;
                case 4:
                    mSwipeRec.setmColumn(3);
                    mSwipeRec.initAdapterF(page -> requestMyDesignListApi(page), this, rootView, new QzAdapter(null));
                    break;
            }
        }
    }

    private void dynamicView(RxAppCompatActivity activity) {
        dynamicViewNew = new DynamicViewNew2();
        // type and pagenum are turned into strings once, here. pagenum is still 0 at this point,
        // and later page numbers never reach this call.
        dynamicViewNew.init(activity, "" + type, "" + pagenum, mSwipeRec);
    }

    private void requestMyDesignListApi(int page) {
        //我的作品列表
        MyDesignApi mMyDesignApi = new MyDesignApi();
        mMyDesignApi.setSwipeLayout(load);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + UserSave.getSpUserId(getActivity()));
        map.put("type", "" + type);
        map.put("page", "" + page);
        map.put("topraise", "" + topraise);
        map.put("num", "10");
        // pagenum is set when the request is sent, before any response, so it holds the last page
        // asked for.
        pagenum = page;
        mMyDesignApi.setPath(map);
        mMyDesignApi.setwBack(bean -> {
            mSwipeRec.setData(bean.getLists());
        });
        mMyDesignApi.request((RxAppCompatActivity) getActivity());
    }
}
