/*
 * Shows one calendar day as a paged list of subject entries: newInstance stores the day string,
 * page index and subject id, and onCreateView reads them back and builds the view once. A SwipeRec
 * then drives paging by calling requestSubjectInfos with a page number, and each response's list
 * is handed back through mSwipeRec.setData. The AppBarLayout listener turns pull-to-refresh on or
 * off from the app bar offset, using the swipeLayout the class inherits.
 */
package gjhl.com.myapplication.ui.main.searchFashion;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.SubjectInfosgroupTimeApi;
import gjhl.com.myapplication.ui.common.SwipeRec;
import gjhl.com.myapplication.ui.main.BaseFragment;
import gjhl.com.myapplication.ui.main.searchFashion.search.SubjectFbAdapter;

import java.util.HashMap;
import java.util.Map;

public class ThemeCalenderFragment2 extends BaseFragment {

    private static final String ARG_CALENDER_ID = "arttime";
    private static final String ARG_POSITION = "position";


    private String arttime;
    private int mPosition;
    private String msubjectid;
    protected View mView;
    private ImageView themimg;
    private TextView tv_dec;
    private TextView fbdays;
    private SwipeRec mSwipeRec;
    private SubjectFbAdapter adapter;

    // 仅在 AppBarLayout 回到顶部时允许下拉刷新
    private AppBarLayout.OnOffsetChangedListener appBarListener = (appBarLayout, verticalOffset) -> {
        // While a refresh is running the enabled state is left as it is, so it only changes
        // between refreshes.
        if (!swipeLayout.isRefreshing()) {
            swipeLayout.setEnabled(swipeLayout.getScrollY() == verticalOffset);
        }
    };

    public ThemeCalenderFragment2() {

    }

    /**
     * The subject id goes under the literal key "subjectid", which onCreateView must read with the
     * same string.
     */
    public static ThemeCalenderFragment2 newInstance(String articleid, int mPosition,String subjectid) {
        ThemeCalenderFragment2 fraFinished = new ThemeCalenderFragment2();
        Bundle args = new Bundle();
        args.putString(ARG_CALENDER_ID, articleid);
        args.putInt(ARG_POSITION, mPosition);
        args.putString("subjectid", subjectid);
        fraFinished.setArguments(args);
        return fraFinished;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Missing arguments fall back to "0" for both strings and 0 for the position.
        if (getArguments() != null) {
            arttime = getArguments().getString(ARG_CALENDER_ID, "0");
            mPosition = getArguments().getInt(ARG_POSITION, 0);
            msubjectid = getArguments().getString("subjectid", "0");
        }

        // The view, the SwipeRec and its adapter are built only once per fragment instance; if the
        // view is created again the cached mView is returned with the same paging state.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_themecalender2, container, false);
            mView.setTag(mPosition);

            mSwipeRec = new SwipeRec<>();
            mSwipeRec.setmColumn(1);
            adapter = new SubjectFbAdapter();
            // SwipeRec calls the lambda with the page number to load, so paging and refreshing go
            // through requestSubjectInfos.
            mSwipeRec.initAdapterF(pager -> requestSubjectInfos(pager), this, mView, adapter);

        }
        return mView;
    }

    /**
     * Asks for 10 entries per page for this day and subject, using the stored user id.
     */
    private void requestSubjectInfos(int pager) {
        SubjectInfosgroupTimeApi api = new SubjectInfosgroupTimeApi();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + UserSave.getSpUserId(getActivity()));
        map.put("page", pager + "");
        map.put("arttime", arttime);
        map.put("subject_id", msubjectid);
        map.put("num", "10");
        api.setPath(map);
        api.setwBack(bean -> {
            // The response list is passed to SwipeRec, which applies it to the page that was
            // requested.
            mSwipeRec.setData(bean.getLists());
        });
        api.request((RxAppCompatActivity) getActivity());
    }

}
