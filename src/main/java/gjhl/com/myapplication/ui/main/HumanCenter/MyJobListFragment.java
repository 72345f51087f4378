/*
 * Each page of "my posts" builds a one-column SwipeRec3 list once and gives it a page loader:
 * requestJobs for type 1, requestResumes for every other type. SwipeRec3 calls the loader with a
 * page number, and the loader hands the response's lists back through setData. Both loaders send
 * the same user, page and size parameters built by page().
 */
package gjhl.com.myapplication.ui.main.HumanCenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.MyJobApi;
import gjhl.com.myapplication.http.encapsulation.MyResumeListApi;
import gjhl.com.myapplication.ui.common.SwipeRec3;
import gjhl.com.myapplication.ui.main.Job.ResumeMyAdapter;

/**
 * A page of "my posts": type 1 the job offers I published (MyJobAdapter), type 2 my resumes
 * (ResumeMyAdapter), ten a page.
 */
public class MyJobListFragment extends Fragment {
    private View rootView;
    private SwipeRec3 mSwipeRec;
    /**
     * Read from the arguments on the first onCreateView; any value other than 1 gives the resume
     * list.
     */
    private int type;

    public static MyJobListFragment newInstance(int type, int position) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("position", position);
        MyJobListFragment fragment = new MyJobListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            type = getArguments().getInt("type");
            rootView = inflater.inflate(R.layout.fragment_mydesignlist, container, false);
            // mSwipeRec is assigned before initAdapterF, so the loaders' callbacks always find the
            // list.
            mSwipeRec = new SwipeRec3();
            mSwipeRec.setmColumn(1);
            // The method reference lets SwipeRec3 ask for any page number.
            if (type == 1) mSwipeRec.initAdapterF(this::requestJobs, this, rootView, new MyJobAdapter());
            else mSwipeRec.initAdapterF(this::requestResumes, this, rootView, new ResumeMyAdapter());
        }
        return rootView;
    }

    private Map<String, String> page(int page) {
        Map<String, String> map = new HashMap<>();
        // The user id is joined to "" because the request path map holds strings only.
        map.put("user_id", "" + UserSave.getSpUserId(getActivity()));
        map.put("page", "" + page);
        // Ten items a page, on both lists.
        map.put("num", "10");
        return map;
    }

    private void requestJobs(int page) {
        MyJobApi api = new MyJobApi();
        api.setPath(page(page));
        api.setwBack(bean -> mSwipeRec.setData(bean.getLists()));
        // The cast requires the host activity to be an RxAppCompatActivity.
        api.request((RxAppCompatActivity) getActivity());
    }

    private void requestResumes(int page) {
        MyResumeListApi api = new MyResumeListApi();
        api.setPath(page(page));
        api.setwBack(bean -> mSwipeRec.setData(bean.getLists()));
        api.request((RxAppCompatActivity) getActivity());
    }
}
