/*
 * Shows one paged job-feed list. The view is inflated once, and update either refreshes the
 * existing SwipeRec3 list helper or, on first use, creates it and, for type 1, binds it to
 * requestResumeListApi as its page loader. Each page request asks for ten items and passes the
 * returned list to the helper. The SwipeRefreshLayout passed to update is kept in load and handed
 * to every later request.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.ResumeListApi;
import gjhl.com.myapplication.http.httpObject.DesignHomeBean;
import gjhl.com.myapplication.ui.common.SwipeRec3;
import gjhl.com.myapplication.ui.main.SpacesItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobDtListFragment extends Fragment {

    public static JobDtListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        JobDtListFragment mf = new JobDtListFragment();
        mf.setArguments(args);
        return mf;
    }
    private View rootView;
    private int type ;

    private HorizontalScrollView horizontalScrollView;
    private SwipeRec3 mSwipeRec;
    private RecyclerView rv_list;
    private List<DesignHomeBean.ListsBean> designBeans;

    private List<DesignHomeBean.ListsBean> visibleList;
    private int[] topimg = {R.drawable.shoes01, R.drawable.shoes03, R.drawable.shoes04};
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            type = getArguments().getInt("type");
            rootView = inflater.inflate(R.layout.fragment_joblistdt, container, false);
            // Passing null means the first load runs with no external refresh layout attached.
            update(null);
        }
        return rootView;
    }

    SwipeRefreshLayout load;

    /**
     * Calling update again goes through refresh rather than rebuilding the helper, and replaces
     * the stored load layout.
     */
    public void update(SwipeRefreshLayout load) {
        this.load = load;
        if (mSwipeRec != null) {
            mSwipeRec.refresh();
        } else {
            mSwipeRec = new SwipeRec3();
            mSwipeRec.setmColumn(1);
            rv_list = rootView.findViewById(R.id.rv_list);
            rv_list.addItemDecoration(new SpacesItemDecoration(-5));
            // Only type 1 binds an adapter and a page loader here; other types create the helper
            // without binding one.
            if(type == 1){
                rv_list.setPadding(0,15,0,0);
                // The helper calls this lambda with a page number, which becomes the request's
                // page parameter.
                mSwipeRec.initAdapterF(page -> requestResumeListApi(page), this, rootView, new DtListAdapter(null));
            }
        }
    }

    /**
     * 求职动态列表
     *
     * @param page
     */
    private void requestResumeListApi(int page) {
        ResumeListApi api = new ResumeListApi();
        // load may be null, as on the first call from onCreateView.
        api.setSwipeLayout(load);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + UserSave.getSpUserId(getActivity()));
        map.put("page", "" + page);
        // Page size is fixed at 10 items per request.
        map.put("num", "" + 10);
        api.setPath(map);
        api.setwBack(httpResult -> mSwipeRec.setData(httpResult.getLists()));
        // The cast requires the host activity to be an RxAppCompatActivity.
        api.request((RxAppCompatActivity) getActivity());
    }
}
