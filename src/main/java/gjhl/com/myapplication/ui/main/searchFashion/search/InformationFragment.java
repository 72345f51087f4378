/*
 * Shows information records in a two-column list fed by SwipeRec, in one of two modes. Search mode
 * is started by setSearchContent and pages through SearchInformationApi. Category mode needs
 * setRequestInfoApiPara first, then updateInfoListApi, and pages through InfoInformationaApi. Both
 * modes fetch 30 records per page and hand each result to mSwipeRec. onCreateView must already
 * have run, because both entry points use mSwipeRec and rootView.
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
import gjhl.com.myapplication.http.encapsulation.InfoInformationaApi;
import gjhl.com.myapplication.http.encapsulation.SearchInformationApi;
import gjhl.com.myapplication.http.httpObject.InformationBean;
import gjhl.com.myapplication.ui.common.SwipeRec;

import java.util.HashMap;
import java.util.Map;

/**
 * 资料
 */

public class InformationFragment extends Fragment {


    public static InformationFragment newInstance() {
        return new InformationFragment();
    }

    private View rootView;
    private SwipeRec<InformationBean.ListsBean> mSwipeRec;
    private String searchContent;

    /*资料列表接口*/
    private String category_id;
    private String label_id;
    private String is_today;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The inflated view and the SwipeRec are kept for the fragment's whole life. Later calls
        // return the same view, so the list state is not rebuilt.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_recycler_view, container, false);
            mSwipeRec = new SwipeRec<>();
            mSwipeRec.setmColumn(2);
        }
        return rootView;
    }

    /*资料搜索接口*/
    public void update(int page) {
        SearchInformationApi api = new SearchInformationApi();
        Map<String, String> map = new HashMap<>();
        // The stored user id is turned into a string by appending an empty string, so the map
        // holds text even for a numeric id.
        map.put("user_id", UserSave.getSpUserId(getActivity()) + "");
        map.put("title", searchContent);
        map.put("type", "1");
        map.put("page", page + "");
        map.put("num", "30");
        api.setPath(map);
        api.setwBack(bean -> {

            C.isHaveData(rootView, bean.getLists());
            mSwipeRec.setData(bean.getLists());
        });
        api.request((RxAppCompatActivity) getActivity());
    }

    //资料列表接口
    public void requestInfoList(int page) {
        InfoInformationaApi api = new InfoInformationaApi();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserSave.getSpUserId(getActivity()) + "");
        // is_today must be set before this runs, or this line throws a NullPointerException. A
        // value of "1" sends is_today and leaves out category_id; any other value sends
        // category_id instead.
        if (is_today.equals("1")) {
            map.put("is_today", "1");
        } else {
            map.put("category_id", category_id);
        }
        map.put("label_id", label_id);
        map.put("page", page + "");
        map.put("num", "30");
        api.setPath(map);
        api.setwBack(bean -> {

            C.isHaveData(rootView, bean.getLists());
            mSwipeRec.setData(bean.getLists());

        });
        api.request((RxAppCompatActivity) getActivity());
    }

    public void setRequestInfoApiPara(String category_id, String label_id, String is_today) {
        this.category_id = category_id;
        this.label_id = label_id;
        this.is_today = is_today;
    }

    public void setSearchContent(String content) {
        // Content equal to the current search skips the reload, so repeating the same query keeps
        // the list as it is. A null content throws here.
        if (!content.equals(searchContent)) {
            this.searchContent = content;
            // Re-initialising with a new InformationAdapter makes the list start again from its
            // first page with update as the loader.
            mSwipeRec.initAdapterF(this::update, this, rootView, new InformationAdapter());
        }
    }

    public void updateInfoListApi() {
        mSwipeRec.initAdapterF(this::requestInfoList, this, rootView, new InformationAdapter());
    }

}
