/*
 * Shows one paged list of dynamic entries, picked by an integer type that newInstance stores in
 * the fragment arguments. onCreateView inflates the layout once, reads the type and calls
 * update(null). The first update builds a SwipeRecNoSR that calls requestDynamicListApi for each
 * page; later updates only refresh it. Each page request sends the user id, type, page number and
 * a page size of 10, and the callback passes the returned lists to mSwipeRec.setData.
 */
package gjhl.com.myapplication.ui.main.DesignHome;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.DesignHomeApi;
import gjhl.com.myapplication.ui.common.SwipeRecNoSR;

import java.util.HashMap;
import java.util.Map;

public class DesignListFragment000 extends Fragment {

    private View rootView;
    private SwipeRecNoSR mSwipeRec;
    SwipeRefreshLayout load;
    private int type;

    public static DesignListFragment000 newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        DesignListFragment000 fragmentTest = new DesignListFragment000();
        fragmentTest.setArguments(bundle);
        return fragmentTest;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so when the view is created again the same view is returned
        // and the list is not rebuilt or reloaded.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_dynamic, container, false);
            // type must be read before update, because update switches on it to build the adapter.
            type = getArguments().getInt("type");
            update(null);
        }
        return rootView;
    }

    /**
     * The given layout is kept so later page requests attach it to their API call; onCreateView
     * passes null.
     */
    public void update(SwipeRefreshLayout load) {
        this.load = load;
        if (mSwipeRec != null) {
            mSwipeRec.refresh();
        } else {
            mSwipeRec = new SwipeRecNoSR();
            switch (type) {
                case 1:
                    mSwipeRec.initAdapterF(page -> requestDynamicListApi(page), this, rootView,
                            new DynamicAdapter(null));
                    break;
                case 2:
                    mSwipeRec.initAdapterF(page -> requestDynamicListApi(page), this, rootView,
                            new DynamicAdapter(null));
                    break;
                case 3:
                    // Only type 3 turns on setExeShare for its adapter; types 1 and 2 use a plain
                    // adapter.
                    DynamicAdapter adapter = new DynamicAdapter(null);
                    adapter.setExeShare(true);
                    mSwipeRec.initAdapterF(page -> requestDynamicListApi(page), this, rootView, adapter);
                    break;
            }
        }
    }

    private void requestDynamicListApi(int page) {
        DesignHomeApi api = new DesignHomeApi();
        api.setSwipeLayout(load);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + UserSave.getSpUserId(getActivity()));
        map.put("type", "" + type);
        map.put("page", "" + page);
        map.put("num", "10");
        api.setPath(map);
        // mSwipeRec is always assigned before its page loader can call this method, so the
        // callback can use it.
        api.setwBack(bean -> mSwipeRec.setData(bean.getLists()));
        api.request((RxAppCompatActivity) getActivity());
    }

}
