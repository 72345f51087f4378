/*
 * Shows one page of the user's collections in a swipe-refresh list, choosing the row adapter from
 * the type code passed to newInstance. onCreateView inflates the view once and calls update. On
 * that first call, update builds SwipeRec3 with a loader that calls requestCollection for each
 * page; later calls only refresh. Each response's list is handed back to SwipeRec3 through
 * setData.
 */
package gjhl.com.myapplication.ui.main.Collection;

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
import gjhl.com.myapplication.http.encapsulation.CollectApi;
import gjhl.com.myapplication.http.httpObject.DesignHomeBean;
import gjhl.com.myapplication.ui.common.SwipeRec3;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCollectJobListFragment extends Fragment {
    SwipeRefreshLayout load;
    private View rootView;
    private RecyclerView rv_list;
    private SwipeRec3 mSwipeRec;
    private List<DesignHomeBean.ListsBean> designBeans;
    private MyCollectJobContAdapter adapter;
    private MyCollectResumeContAdapter adapter2;
    private int[] topimg = {R.drawable.shoes01, R.drawable.shoes03, R.drawable.shoes04};
    private int type;
    private int topraise;

    /**
     * types becomes both the server's collection type and the adapter choice; toppraise carries
     * the tab position and ends up as the root view's tag.
     */
    public static MyCollectJobListFragment newInstance(int types, int toppraise) {
        Bundle args = new Bundle();
        args.putInt("type", types);
        args.putInt("topraise", toppraise);
        MyCollectJobListFragment fragment = new MyCollectJobListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view recreation, so the arguments are read and the list
        // is set up only the first time.
        if (rootView == null) {
            type = getArguments().getInt("type");
            topraise = getArguments().getInt("topraise");

            rootView = inflater.inflate(R.layout.fragment_mydesignlist, container, false);
            rv_list = (RecyclerView) rootView.findViewById(R.id.rv_list);
            update(null);
            rootView.setTag(topraise);
        }
        return rootView;
    }

    public void update(SwipeRefreshLayout load) {
        this.load = load;
        if (mSwipeRec != null) {
            mSwipeRec.refresh();
        } else {
            mSwipeRec = new SwipeRec3();
            mSwipeRec.setmColumn(1);
            // Type 2 lists resumes and type 6 lists jobs, both in collection mode; any other type
            // sets up no adapter or loader.
            switch (type) {
                case 2:

                    adapter2 = new MyCollectResumeContAdapter();
                    adapter2.setType(2);
                    mSwipeRec.initAdapterF(page -> {
                        requestCollection(page);
                    }, MyCollectJobListFragment.this, rootView, adapter2
                    );
                    break;
                case 6:
                    adapter = new MyCollectJobContAdapter();
                    adapter.setType(2);
                    mSwipeRec.initAdapterF(page -> {
                        requestCollection(page);
                    }, MyCollectJobListFragment.this, rootView, adapter
                    );
                    break;
            }
        }
    }

    /***
     * ------------------------------------------------网络请求------------------------------------------
     */

    private void requestCollection(int page) {
        final CollectApi api = new CollectApi();
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", UserSave.getSpUserId(getActivity()));
        // page comes from SwipeRec3's loader, and each request asks for 10 entries; type is sent
        // as a string, for example "6" for the job tab.
        params.put("page", page);
        params.put("type", "" + type);
        params.put("num", 10);
        api.setPath(params);
        api.setwBack(bean -> {
            mSwipeRec.setData(bean.getLists());
        });
        api.request((RxAppCompatActivity) getActivity());
    }
}
