/*
 * Shows one tab page of a company's job postings that loads page by page. newInstance packs the
 * position, job type, id and a display flag into arguments, and onCreateView reads them back.
 * onCreateView then inflates the layout once and hands SwipeRec a list adapter and a page-loading
 * callback. SwipeRec calls requestCompanyJob with a page number, which builds the query and passes
 * the returned job list back to SwipeRec.setData.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.CompanyJobdecApi;
import gjhl.com.myapplication.http.httpObject.CompanyJobDecBean;
import gjhl.com.myapplication.ui.common.SwipeRec;

import java.util.HashMap;
import java.util.Map;

public class JobNewsTabFragment extends Fragment {
    protected View mView;
    private SwipeRec mSwipeRec;
    private String mId;
    private int mPosition, mJobType;
    private int dnum;

    public static JobNewsTabFragment newInstance(int position, int jobType, String cid, int dnum) {
        final JobNewsTabFragment fragment = new JobNewsTabFragment();
        final Bundle args = new Bundle();
        args.putInt("position", position);
        args.putInt("jobType", jobType);
        args.putString("cid", cid);
        args.putInt("dnum", dnum);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // If no arguments were set, the fields keep their defaults, so dnum is 0 and the "more"
        // adapter is chosen below.
        if (getArguments() != null) {
            mPosition = getArguments().getInt("position", 0);
            mJobType = getArguments().getInt("jobType", 0);
            mId = getArguments().getString("cid");
            dnum = getArguments().getInt("dnum");
        }

        // The view is cached in mView, so a later onCreateView call returns the same view without
        // building a second SwipeRec or adapter.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_jobnews, container, false);
            mView.setTag(mPosition);
            mSwipeRec = new SwipeRec();

            mSwipeRec.setmColumn(1);
            // A dnum of 1 selects JobNewsAdapter and any other value selects JobNewsMoreAdapter.
            // Both get type 2 and the same paging callback.
            if (dnum == 1) {
                JobNewsAdapter mAdapter = new JobNewsAdapter();
                mAdapter.setType(2);
                mSwipeRec.initAdapterF(page -> requestCompanyJob(page), this, mView, mAdapter);
            } else {
                JobNewsMoreAdapter mAdapter = new JobNewsMoreAdapter();
                mAdapter.setType(2);
                mSwipeRec.initAdapterF(page -> requestCompanyJob(page), this, mView, mAdapter);

            }
        }

        return mView;
    }

    /**
     * Asks for page pageNum with 10 entries per page, keyed by the stored id under jobid. The
     * returned list goes straight to SwipeRec.setData, which is given no page number of its own.
     */
    private void requestCompanyJob(int pageNum) {


        CompanyJobdecApi companyJobdecApi = new CompanyJobdecApi();

        final Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + UserSave.getSpUserId(getActivity()));
        map.put("jobid", mId);
        map.put("page", "" + pageNum);
        map.put("num", "10");
        companyJobdecApi.setPath(map);
        companyJobdecApi.setwBack((CompanyJobDecBean bean) -> {
            mSwipeRec.setData(bean.getJobLists());
        });
        companyJobdecApi.request((RxAppCompatActivity) getActivity());

    }
}
