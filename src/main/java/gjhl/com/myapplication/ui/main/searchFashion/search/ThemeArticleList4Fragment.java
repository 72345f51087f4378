/*
 * Fragment for a subject's detail list that does its work only when is_today is "1" and subject_id
 * is "24". In that case it builds a header with two horizontal strips above a paged list.
 * updateSubjectListApi inflates the header, looks up its views and sends two SubjectInfosApi
 * requests to fill the strips. It then gives requestSubjectInfosxjsj to SwipeRec10 as the page
 * loader, with a SubjectAdapter3 that receives the header. sortData flattens each paged response
 * into header strings and subject items. The requests read is_today and subject_id, and the paged
 * one also reads todaystr, from the fields set by setRequetSubjectInfoApiPara, so that setter must
 * run first.
 */
package gjhl.com.myapplication.ui.main.searchFashion.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.SubjectInfosApi;
import gjhl.com.myapplication.http.httpObject.ThemeBean;
import gjhl.com.myapplication.ui.common.FixedRecyclerView;
import gjhl.com.myapplication.ui.common.SwipeRec10;
import gjhl.com.myapplication.ui.main.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ThemeArticleList4Fragment extends BaseFragment {
    private View topView;
    private SubjectAdapter3 sAdapter3;
    private String subject_id;
    private String is_today;
    private View rootView;
    private SwipeRec10 mSwipeRecxjtow;
    private FixedRecyclerView rv_xjTop;
    private RecyclerView rv_xjdep;
    private String todaystr;
    private LinearLayout xjtopwz;
    private LinearLayout xjbox;

    public static ThemeArticleList4Fragment newInstance() {
        return new ThemeArticleList4Fragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view and mSwipeRecxjtow are created only once and kept when the view is recreated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_recycler4_view, container, false);
            mSwipeRecxjtow = new SwipeRec10();
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Loads one page of ten, sending "totop" as "nototop" and passing todaystr through; sortData
     * flattens the response before it goes to mSwipeRecxjtow. With is_today "1" the request
     * carries is_today and leaves out subject_id; otherwise it carries subject_id.
     */
    private void requestSubjectInfosxjsj(int page){
        SubjectInfosApi infosApi = new SubjectInfosApi();
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", UserSave.getSpUserId(getActivity())+"");
        if (is_today.equals("1")) {
            map.put("is_today", "1");
        } else {
            map.put("subject_id", subject_id);
        }
        map.put("totop", "nototop");
        map.put("todaystr", todaystr);
        map.put("page", page+"");
        map.put("num", "10");
        infosApi.setPath(map);
        infosApi.setwBack(bean -> {
            mSwipeRecxjtow.setData(sortData(bean));
        });
        infosApi.request((RxAppCompatActivity) getActivity());

    }

    // Flattens the groups: a "timetag,createtime,timeweek,is_check" header string followed by its subjects
    private List<Object> sortData(ThemeBean mb) {
        // Example: groups A with subjects a1 and a2, then B with none, give [headerA, a1, a2,
        // headerB]. Every group yields a header even with no subjects. A null lists value gives
        // an empty list.
        List<ThemeBean.ListsBean> MBlists = mb.getLists();
        List<Object> objects = new ArrayList<>();
        if (MBlists == null) {
            return objects;
        }
        for (ThemeBean.ListsBean md : MBlists) {
            List<ThemeBean.ListsBean.SubjectBean> subBnarray = md.getSubjectLists();
            // The result holds String headers and SubjectBean items side by side, so whatever
            // reads it tells a header from a subject by the element's type.
            objects.add(md.getTimetag() + "," + md.getCreatetime() + "," + md.getTimeweek() + "," + md.getIs_check());
            if (subBnarray != null && subBnarray.size() > 0) {
                for (ThemeBean.ListsBean.SubjectBean sd : subBnarray) {
                    objects.add(sd);
                }
            }
        }
        return objects;
    }

    /**
     * Sends the "toxjtop" flag. If the lists value is null the callback hides xjtopwz; otherwise
     * it fills rv_xjTop as a horizontal row through SubjectTopAdapter.
     */
    private void requestSubjectInfosXjTop() {
        SubjectInfosApi infosApi = new SubjectInfosApi();
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", UserSave.getSpUserId(getActivity())+"");
        if (is_today.equals("1")) {
            map.put("is_today", "1");
        } else {
            map.put("subject_id", subject_id);
        }
        map.put("toxjtop", "toxjtop");
        infosApi.setPath(map);
        infosApi.setwBack(bean -> {
            if (bean.getLists() == null) {
                xjtopwz.setVisibility(View.GONE);
            } else {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rv_xjTop.setLayoutManager(linearLayoutManager);
                rv_xjTop.setAdapter(new SubjectTopAdapter(bean.getLists()));
            }
        });
        infosApi.request((RxAppCompatActivity) getActivity());
    }

    /**
     * Fills rv_xjdep with the returned lists as a horizontal row through SubjectXjAdapter, passing
     * the lists on as they are, null included.
     */
    private void requestSubjectInfosToDep() {
        SubjectInfosApi infosApi = new SubjectInfosApi();
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", UserSave.getSpUserId(getActivity())+"");
        if (is_today.equals("1")) {
            map.put("is_today", "1");
        } else {
            map.put("subject_id", subject_id);
        }
        map.put("todep", "todep");
        infosApi.setPath(map);
        infosApi.setwBack(bean -> {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_xjdep.setLayoutManager(linearLayoutManager);
            rv_xjdep.setAdapter(new SubjectXjAdapter(bean.getLists()));
        });
        infosApi.request((RxAppCompatActivity) getActivity());
    }

    /**
     * Stores the values that the request builders read. is_today is compared with equals there, so
     * it must be non-null before any request runs.
     */
    public void setRequetSubjectInfoApiPara(String subject_id, String is_today, String todaystr) {
        this.subject_id = subject_id;
        this.is_today = is_today;
        this.todaystr = todaystr;
    }

    /**
     * Only these arguments decide whether anything happens: any pair other than is_today "1" with
     * subject_id "24" returns without building the list. The requests themselves still read the
     * stored fields.
     */
    public void updateSubjectListApi(String is_today, String subject_id, String articleorxj) {
        if (is_today.equals("1") && subject_id.equals("24")) {
            // The parent of rv_list supplies layout parameters only; topView is not attached there
            // but is added to sAdapter3 as a header further down.
            topView = getLayoutInflater().inflate(R.layout.article_list_top, (ViewGroup) rootView.findViewById(R.id.rv_list).getParent(), false);
            // The lookups (in topView, which holds them) must come before the two requests,
            // because their callbacks use these fields.
            xjbox = (LinearLayout) topView.findViewById(R.id.xjbox);
            xjbox.setVisibility(View.VISIBLE);
            xjtopwz = (LinearLayout) topView.findViewById(R.id.xjtopwz);
            rv_xjTop = (FixedRecyclerView) topView.findViewById(R.id.rv_xjTop);
            rv_xjdep = (RecyclerView) topView.findViewById(R.id.rv_xjdep);
            this.requestSubjectInfosXjTop();
            this.requestSubjectInfosToDep();
            mSwipeRecxjtow.setmColumn(6);
            sAdapter3 = new SubjectAdapter3();
            mSwipeRecxjtow.initAdapterF(this::requestSubjectInfosxjsj, this, rootView, sAdapter3);
            // addHeaderView places topView above the adapter's items, so the two strips appear at
            // the top of the paged list.
            sAdapter3.addHeaderView(topView);
        }
    }
}
