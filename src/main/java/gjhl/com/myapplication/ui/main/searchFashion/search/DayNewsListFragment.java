/*
 * Lists day entries page by page through SwipeRec, fetching each page from SubjectDaysApi and
 * binding it with DayNewsAdapter. Callers first store the subject, today flag, system time and
 * adapter type with setRequetSubjectInfoApiPara, then call updateInfoListApi. updateInfoListApi
 * needs the view already created, because rootView and mSwipeRec are set in onCreateView.
 */
package gjhl.com.myapplication.ui.main.searchFashion.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.SubjectDaysApi;
import gjhl.com.myapplication.http.httpObject.ThemeBean;
import gjhl.com.myapplication.ui.common.SwipeRec;

import java.util.HashMap;
import java.util.Map;

public class DayNewsListFragment extends Fragment {

    private SwipeRec<ThemeBean.ListsBean> mSwipeRec;
    private View rootView;
    private int types;
    private String subject_id;
    private String is_today;
    private String sys_times;
    private String searchContent;

    public static DayNewsListFragment newInstance() {
        return new DayNewsListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view and SwipeRec are kept when the view is created again, so returning to
        // the fragment reuses them.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_recycler_view, container, false);
            mSwipeRec = new SwipeRec<>();
        }
        return rootView;
    }

    private void requestSubjectInfos(int page1) {
        SubjectDaysApi subjectDaysApi = new SubjectDaysApi();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + UserSave.getSpUserId(getActivity()));
        // is_today must be set through setRequetSubjectInfoApiPara before the first page request,
        // or this comparison throws. When it is "1", the subject id is left out and only the today
        // flag is sent.
        if (is_today.equals("1")) {
            map.put("is_today", "1");
        } else {
            map.put("subject_id", subject_id);
        }
        map.put("sys_times", sys_times);
        map.put("page", "" + page1);
        // Pages hold ten entries; page1 is the number SwipeRec asks for.
        map.put("num", "10");
        subjectDaysApi.setPath(map);
        subjectDaysApi.setwBack(bean -> mSwipeRec.setData(bean.getLists()));
        subjectDaysApi.request((RxAppCompatActivity) getActivity());
    }

    public void setRequetSubjectInfoApiPara(String subject_id, String is_today, String sys_times, int types) {
        this.subject_id = subject_id;
        this.is_today = is_today;
        this.sys_times = sys_times;
        this.types = types;
    }

    public void updateInfoListApi() {
        DayNewsAdapter adapter = new DayNewsAdapter();
        adapter.setType(types);
        // Each call builds a fresh adapter carrying the current types value. It gives SwipeRec the
        // loader it calls with each page number it needs.
        mSwipeRec.initAdapterF(page -> requestSubjectInfos(page), this, rootView, adapter);
    }
}
