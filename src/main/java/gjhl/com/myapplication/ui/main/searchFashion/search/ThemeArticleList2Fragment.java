/*
 * Fragment that lists theme articles in a swipe list fed by one of two requests: a title search
 * through SearchThemeApi, or a subject info list through SubjectInfosApi. setSearchContent stores
 * the search text, and setRequetSubjectInfoApiPara stores the subject values. setSearchContent and
 * updateInfoListApi each hand their page loader and a new ThemeArticle2Adapter to the same
 * SwipeRec. Both loaders put their page results into mSwipeRec.
 */
package gjhl.com.myapplication.ui.main.searchFashion.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.SearchThemeApi;
import gjhl.com.myapplication.http.encapsulation.SubjectInfosApi;
import gjhl.com.myapplication.http.httpObject.ThemeBean;
import gjhl.com.myapplication.ui.common.SwipeRec;

import java.util.HashMap;

public class ThemeArticleList2Fragment extends Fragment {
    private View rootView;
    private SwipeRec<ThemeBean.ListsBean> mSwipeRec;

    public static ThemeArticleList2Fragment newInstance() {
        return new ThemeArticleList2Fragment();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view and mSwipeRec are created only once and reused when the view is recreated, so
        // setters called later still reach the same SwipeRec.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_recycler2_view, container, false);
            mSwipeRec = new SwipeRec<>();
        }
        return rootView;
    }

    /**
     * Loads one page of ten search results, with type fixed at "2" and the title taken from
     * searchContent; the response lists go into mSwipeRec.
     */
    private void update(int page) {
        SearchThemeApi courseListApi = new SearchThemeApi();
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", UserSave.getSpUserId(getActivity())+"");
        map.put("title", searchContent);
        map.put("type","2");
        map.put("page", page+"");
        map.put("num", "10");
        courseListApi.setPath(map);
        courseListApi.setwBack(MB -> {
            C.isHaveData(rootView, MB.getLists());
            //初始化数据
            mSwipeRec.setData(MB.getLists());
        });
        courseListApi.request((RxAppCompatActivity) getActivity());
    }

    private String searchContent;
    public void setSearchContent(String str){
        // onCreateView must have run first, because mSwipeRec is created there. The first call
        // always gets past this check, since searchContent starts null and equals(null) returns
        // false.
        if (str.equals(searchContent)){
            // 防止多次重复请求一样的内容
            return;
        }
        searchContent = str;
        mSwipeRec.initAdapterF(this::update, this, rootView, new ThemeArticle2Adapter());
    }


    private String subject_id;
    private String is_today;
    private String sys_times;

    /**
     * setRequetSubjectInfoApiPara must run before this loader is used, because is_today is
     * compared with equals and stays null until it is set. When is_today is "1" the request sends
     * is_today=1 and leaves out subject_id; any other value sends subject_id instead.
     */
    private void requestSubjectInfos(int page) {
        SubjectInfosApi infosApi = new SubjectInfosApi();
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", UserSave.getSpUserId(getActivity())+"");
        if (is_today.equals("1")) {
            map.put("is_today", "1");
        } else {
            map.put("subject_id", subject_id);
        }
        map.put("sys_times", sys_times);
        map.put("page", page+"");
        map.put("num", "10");
        infosApi.setPath(map);
        infosApi.setwBack(bean -> {
            //初始化数据
            mSwipeRec.setData(bean.getLists());
        });
        infosApi.request((RxAppCompatActivity) getActivity());
    }

    public void setRequetSubjectInfoApiPara(String subject_id,String is_today,String sys_times) {
        this.subject_id = subject_id;
        this.is_today = is_today;
        this.sys_times = sys_times;
    }

    /**
     * Restarts the list with requestSubjectInfos as its page loader, in place of the search
     * loader.
     */
    public void updateInfoListApi() {
        mSwipeRec.initAdapterF(this::requestSubjectInfos, this, rootView, new ThemeArticle2Adapter());
    }
}
