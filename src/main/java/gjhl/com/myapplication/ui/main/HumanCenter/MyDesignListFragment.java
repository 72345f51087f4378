/*
 * Shows one paged list of the current user's own posts, chosen by the type argument. It has the
 * same setup as the sibling list fragment, plus an extra type 5 list. update creates a SwipeRec3
 * once and gives it a page loader. Types 1, 2 and 4 load through MyDesignApi with topraise, while
 * type 5 loads through DesignHomeApi with a myfbstr entry. Each loader writes the returned lists
 * back into mSwipeRec, and later update calls only refresh it.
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
import gjhl.com.myapplication.http.encapsulation.DesignHomeApi;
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

public class MyDesignListFragment extends Fragment {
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

    /**
     * MyFbActivity passes its pager index here as topraise. onCreateView also sets it as the root
     * view's tag.
     */
    public static MyDesignListFragment newInstance(int type, int topraise) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("topraise", topraise);
        MyDesignListFragment fragment = new MyDesignListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates and wires the list. Returning the cached view afterwards
        // keeps the adapter and paging state.
        if (rootView == null) {
            type = getArguments().getInt("type");
            topraise = getArguments().getInt("topraise");
            rootView = inflater.inflate(R.layout.fragment_mydesignlist, container, false);
            rv_list = (RecyclerView) rootView.findViewById(R.id.rv_list);
            // load is null on this first call, so the initial requests run without a
            // SwipeRefreshLayout.
            update(null);
            rootView.setTag(topraise);
        }
        return rootView;
    }

    /**
     * Later calls replace load and refresh the existing list instead of rebuilding it.
     */
    public void update(SwipeRefreshLayout load) {
        this.load = load;
        if (mSwipeRec != null) {
            mSwipeRec.refresh();
        } else {
            mSwipeRec = new SwipeRec3();
            mSwipeRec.setmColumn(1);
            // Any type not handled below leaves mSwipeRec created but without a loader or adapter.
            switch (type) {
                case 1:
                    rv_list.setPadding(15, 0, 15, 0);
                    dynamicView((RxAppCompatActivity) getActivity());
                    DynamicAdapter dynamicAdapter = new DynamicAdapter(dynamicViewNew);
                    dynamicAdapter.setView(rv_list);
                    mSwipeRec.initAdapterF(page -> requestMyDesignListApi(page), this, rootView, dynamicAdapter);
                    break;
                case 2:
                    mSwipeRec.setmColumn(2);
                    rv_list.setPadding(23, 0, 23, 0);
                    // An alpha of 100 out of 255 gives a translucent light grey behind the works
                    // grid.
                    rv_list.setBackgroundColor(Color.argb(100, 229, 229, 229));
                    mSwipeRec.initAdapterF(page -> requestMyDesignListApi(page), this, rootView, new WorksAdapter(null));
                    break;
                case 4:
                    mSwipeRec.setmColumn(3);
                    mSwipeRec.initAdapterF(page -> requestMyDesignListApi(page), this, rootView, new QzAdapter(null));
                    break;
                // Type 5 keeps the default column value of 1. It is the only case routed to
                // requestMyZlListApi.
                case 5:
                    mSwipeRec.initAdapterF(page -> requestMyZlListApi(page), this, rootView, new MyzlfbAdapter(null));
                    break;
            }

        }
    }

    private void dynamicView(RxAppCompatActivity activity) {
        dynamicViewNew = new DynamicViewNew2();
        // pagenum is still 0 here, because no page has been requested yet when the dynamic view is
        // built.
        dynamicViewNew.init(activity, "" + type, "" + pagenum, mSwipeRec);
    }

    /**
     * Unlike the MyDesignApi path, this request passes no load, leaves pagenum untouched and sends
     * no topraise.
     */
    public void requestMyZlListApi(int page) {

        DesignHomeApi mHomeListApi = new DesignHomeApi();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + UserSave.getSpUserId(getActivity()));
        map.put("type", "" + type);
        map.put("page", "" + page);
        // This fixed myfbstr entry is sent only by this loader.
        map.put("myfbstr", "myfbstr");
        map.put("num", "10");
        mHomeListApi.setPath(map);
        mHomeListApi.setwBack(bean -> {
            mSwipeRec.setData(bean.getLists());
        });
        mHomeListApi.request((RxAppCompatActivity) getActivity());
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
        // pagenum is set as the request goes out, before the response arrives, so it holds the
        // last page requested.
        pagenum = page;
        mMyDesignApi.setPath(map);
        mMyDesignApi.setwBack(bean -> {
            mSwipeRec.setData(bean.getLists());
        });
        mMyDesignApi.request((RxAppCompatActivity) getActivity());
    }

}
