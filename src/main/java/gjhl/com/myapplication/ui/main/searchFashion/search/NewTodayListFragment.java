/*
 * One page in a sequence of topic pages hosted by NewTodayActivity. The arguments set from
 * newInstance give it its subject id, day string, own index and page count. On first view creation
 * it loads the subject's items through SubjectInfosApi in pages of 17 via SwipeRecontinue. The
 * continue button asks the activity for the next page, or shows a no-more-data message on the last
 * one. setSearchContent switches the same list to SearchThemeApi results.
 */
package gjhl.com.myapplication.ui.main.searchFashion.search;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.SearchThemeApi;
import gjhl.com.myapplication.http.encapsulation.SubjectInfosApi;
import gjhl.com.myapplication.ui.common.SwipeRecontinue;
import gjhl.com.myapplication.ui.main.BaseFragment;
import gjhl.com.myapplication.ui.main.searchFashion.NewTodayActivity;

import java.util.HashMap;
import java.util.Map;

public class NewTodayListFragment extends BaseFragment {

    /**
     * position is this page's index and num is the total count. The click handler compares them to
     * decide whether a next page exists.
     */
    public static NewTodayListFragment newInstance(String subject_id, String todaystr, int position, int num) {
        NewTodayListFragment newTodayListFragment = new NewTodayListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("subject_id", subject_id);
        bundle.putString("todaystr", todaystr);
        bundle.putInt("positionId", position);
        bundle.putInt("positionNum", num);
        newTodayListFragment.setArguments(bundle);
        return newTodayListFragment;
    }

    private View rootView;
    private SwipeRecontinue mSwipeRec;
    private String searchContent;
    /*详情接口*/
    private String daystr = "1";
    private String subject_id;
    private String todaystr;
    private int positionId, positionNum;
    private TextView tvcontinues;
    private NewTodayActivity mActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Everything is built once. rootView and mSwipeRec must be assigned before
        // updateSubjectListApi, because that call passes both.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_newtoday, container, false);
            mSwipeRec = new SwipeRecontinue<>();
            subject_id = getArguments().getString("subject_id");
            todaystr = getArguments().getString("todaystr");

            // subject_id and todaystr are read from the arguments before this call, because
            // requestSubjectInfos sends them.
            updateSubjectListApi();

            positionId = getArguments().getInt("positionId");
            positionNum = getArguments().getInt("positionNum");

            tvcontinues = rootView.findViewById(R.id.tvcontinues);
            tvcontinues.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The host is cast to NewTodayActivity on each click, so this fragment only
                    // works inside that activity.
                    mActivity = (NewTodayActivity) getActivity();
                    // With positionNum 5, index 4 is the last page, so the text changes instead of
                    // advancing. Indexes 0 to 3 call onNextFragment.
                    if (positionId == (positionNum - 1)) {
                        tvcontinues.setText("没有更多数据");
                    } else {
                        mActivity.onNextFragment(positionId);
                    }
                }
            });
        }
        return rootView;
    }

    /*搜索接口*/
    private void update(int page) {
        SearchThemeApi api = new SearchThemeApi();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserSave.getSpUserId(getActivity()) + "");
        map.put("title", searchContent);
        map.put("type", "2");
        map.put("page", page + "");
        // Both loaders request 17 items per page.
        map.put("num", 17 + "");
        api.setPath(map);
        api.setwBack(bean -> {
            C.isHaveData(rootView, bean.getLists());
            mSwipeRec.setData(bean.getLists());
        });
        api.request((RxAppCompatActivity) getActivity());
    }

    /*专题列表接口*/
    private void requestSubjectInfos(int page) {
        SubjectInfosApi api = new SubjectInfosApi();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserSave.getSpUserId(getActivity()) + "");
        map.put("subject_id", subject_id);
        map.put("todaystr", todaystr);
        map.put("page", page + "");
        map.put("num", 17 + "");
        api.setPath(map);
        api.setwBack(bean -> {
            mSwipeRec.setData(bean.getLists());
        });
        api.request((RxAppCompatActivity) getActivity());
    }

    public void updateSubjectListApi() {
        SubjectAdapter mAdapter = new SubjectAdapter();

        mSwipeRec.initAdapterF(this::requestSubjectInfos, this, rootView, mAdapter);
    }

   /**
    * A repeated query is ignored. A new one re-initialises the list with update as the loader,
    * starting from its first page.
    */
   public void setSearchContent(String content) {
        if (!content.equals(searchContent)) {
            this.searchContent = content;
            mSwipeRec.initAdapterF(this::update, this, rootView, new SubjectAdapter());
        }
    }

    /**
     * While no refresh is in progress, pull-to-refresh is enabled only when the app bar offset
     * equals swipeLayout's scrollY. For example, offset 0 with scrollY 0 enables it; a collapsed
     * bar gives a negative offset and disables it.
     */
    private AppBarLayout.OnOffsetChangedListener appBarListener = (appBarLayout, i) -> {
        if (!swipeLayout.isRefreshing()) {
            swipeLayout.setEnabled(swipeLayout.getScrollY() == i);
        }
    };

}
