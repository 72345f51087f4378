/*
 * Shows subject article lists in a fragment whose list helpers and adapters are bound only after
 * the view exists, not when it is inflated. onCreateView inflates the layout once and keeps it in
 * rootView, and setupViews just creates the paging helpers and finds the header. A host must first
 * call setRequetSubjectInfoApiPara to store subject_id, is_today and todaystr, then call
 * updateSubjectListApi to bind helpers. Each helper is handed a page-request method that queries
 * SubjectInfosApi and passes the returned lists back into that helper. setSearchContent instead
 * binds mSwipeRec to a keyword search through SearchThemeApi.
 */
package gjhl.com.myapplication.ui.main.searchFashion.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.SearchThemeApi;
import gjhl.com.myapplication.http.encapsulation.SubjectInfosApi;
import gjhl.com.myapplication.http.httpObject.ThemeBean;
import gjhl.com.myapplication.ui.common.RecyclerViewHeader;
import gjhl.com.myapplication.ui.common.SwipeRec;
import gjhl.com.myapplication.ui.common.SwipeRec2;
import gjhl.com.myapplication.ui.common.SwipeRec6;
import gjhl.com.myapplication.ui.common.SwipeRec7;
import gjhl.com.myapplication.ui.common.SwipeRec8;
import gjhl.com.myapplication.ui.common.SwipeRec9;
import gjhl.com.myapplication.ui.main.BaseFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThemeArticleListFragment extends BaseFragment implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener {
    /**
     * Inflated once and reused, so later onCreateView calls return the same view with its helpers
     * and bound adapters intact.
     */
    private View rootView;

    public RecyclerView mRecycler;
    /**
     * Paging helper for the main list; it is fed by requestSubjectInfos or by update, depending on
     * whether updateSubjectListApi or setSearchContent bound it last.
     */
    private SwipeRec<ThemeBean.ListsBean> mSwipeRec;

    private LinearLayout monthSelect;
    private RecyclerViewHeader recyclerHeader;

    private SubjectAdapter3 sAdapter3;
    private TextView mTextMonthDay;

    private LinearLayout daynews;

    private int mYear;
    private CalendarView mCalendarView;
    private CalendarLayout mCalendarLayout;


    /**
     * Stored by setRequetSubjectInfoApiPara. Every SubjectInfos request calls
     * is_today.equals("1"), so these must be set before any request runs.
     */
    private String subject_id;
    private String is_today;
    private String todaystr;
    /**
     * Last keyword passed to setSearchContent. It starts null, so the first non-null keyword
     * always counts as a change and triggers a load.
     */
    private String searchContent;

    private SwipeRec2 mSwipeRecxj;
    private SubjectNewAdapter subjectNewAdapter;
    private RecyclerView rv_list;

    private SwipeRec6<ThemeBean.ListsBean> mSwipeRecTop;
    private SwipeRec7<ThemeBean.ListsBean> mSwipeRecDay;
    private RecyclerView rv_listTop;
    private RecyclerView rv_listday;
    private TextView daytime;

    private LinearLayout timewz;
    private LinearLayout xjtopwz;
    private RecyclerView rv_xjTop;
    private RecyclerView rv_xjdep;
    private LinearLayout xjbox;

    private SwipeRec9<ThemeBean.ListsBean> mSwipeRecXjDep;
    private SwipeRec8<ThemeBean.ListsBean> mSwipeRecXjTop;

    public RecyclerViewHeader recyclerViewHeader;
    private RecyclerViewHeader recyclerView_header;

    private View topView;

    public ThemeArticleListFragment() {
    }

    public static ThemeArticleListFragment newInstance() {
        return new ThemeArticleListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_recycler_view, container, false);
            setupViews(rootView);
        }

        return rootView;
    }

    /**
     * Creates mSwipeRec, mSwipeRecxj and the shared subjectNewAdapter, and looks up the header;
     * none of them is bound to the view until updateSubjectListApi or setSearchContent runs.
     */
    private void setupViews(View view) {
        mSwipeRec = new SwipeRec<>();
        recyclerView_header = view.findViewById(R.id.recyclerView_header);
        subjectNewAdapter = new SubjectNewAdapter();
        mSwipeRecxj = new SwipeRec2();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Loads one page of ten items for the main list. When is_today is "1", the request carries
     * is_today in place of subject_id; todaystr is sent in both cases. The callback hands
     * bean.getLists() to mSwipeRec.
     */
    private void requestSubjectInfos(int page) {
        SubjectInfosApi api = new SubjectInfosApi();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserSave.getSpUserId(getActivity())+"");
        if(is_today.equals("1")){
            map.put("is_today","1");
        }else{
            map.put("subject_id", subject_id);
        }
        map.put("totop","nototop");
        map.put("todaystr", todaystr);
        map.put("page", page+"");
        map.put("num", "10");
        api.setPath(map);
        api.setwBack(bean -> {
            //成功，得到我们想要的数据
            mSwipeRec.setData(bean.getLists());
        });
        //我们需要传递一个rxcompnent或代替，用于数据管理，避免内存泄漏
        api.request((RxAppCompatActivity) getActivity());
    }


    /**
     * Sends the same query as requestSubjectInfos, but the results go to mSwipeRecxj, the list
     * bound when updateSubjectListApi gets a params value other than "1".
     */
    private void requestSubjectInfosNews(int page) {
        SubjectInfosApi api = new SubjectInfosApi();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserSave.getSpUserId(getActivity())+"");
        if(is_today.equals("1")){
            map.put("is_today","1");
        }else{
            map.put("subject_id", subject_id);
        }
        map.put("totop","nototop");
        map.put("todaystr", todaystr);
        map.put("page", page+"");
        map.put("num", "10");
        api.setPath(map);
        api.setwBack(bean -> {
            mSwipeRecxj.setData(bean.getLists());
        });
        //我们需要传递一个rxcompnent或代替，用于数据管理，避免内存泄漏
        api.request((RxAppCompatActivity) getActivity());
    }



    /**
     * Flattens a ThemeBean into one mixed list. Each entry adds a header string of timetag,
     * createtime, timeweek and is_check joined by commas, followed by that entry's subject items.
     * An entry with a null or empty subject list adds only its header, so entries with 2 and 0
     * subjects give 1+2+1 = 4 elements.
     */
    private List<Object> sortData(ThemeBean themeBean) {
        List<ThemeBean.ListsBean> list = themeBean.getLists();
        List<Object> data = new ArrayList<>();
        for (ThemeBean.ListsBean bean : list) {
            List<ThemeBean.ListsBean.SubjectBean> subject_lists = bean.getSubjectLists();
            String head = bean.getTimetag() + "," + bean.getCreatetime()+","+ bean.getTimeweek()+","+bean.getIs_check();
            data.add(head);
            if (subject_lists != null && subject_lists.size() > 0) {
                for (ThemeBean.ListsBean.SubjectBean SubjectBean : subject_lists) {
                    data.add(SubjectBean);
                }
            }
        }
        return data;
    }



    /**
     * Requests the pinned ("totop", "nodaynew") items without page or num keys, so the page
     * argument does not reach the request. Unlike the paged requests, todaystr is added only when
     * is_today is not "1".
     */
    private void requestSubjectInfosTop(int page) {
        SubjectInfosApi api = new SubjectInfosApi();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserSave.getSpUserId(getActivity())+"");
        if(is_today.equals("1")){
            map.put("is_today", "1");
        }else{
            map.put("subject_id", subject_id);
            map.put("todaystr", todaystr);
        }
        map.put("totop","totop");
        map.put("daynew","nodaynew");
        api.setPath(map);
        api.setwBack(bean -> {
            //成功，得到我们想要的数据
            mSwipeRecTop.setData(bean.getLists());
        });
        //我们需要传递一个rxcompnent或代替，用于数据管理，避免内存泄漏
        api.request((RxAppCompatActivity) getActivity());
    }
    /**
     * Requests the "daynew" items. A null list hides timewz rather than passing null to
     * mSwipeRecDay. timewz is looked up in the code "16" branch of updateSubjectListApi, the same
     * branch that registers this method.
     */
    private void requestSubjectInfosDay(int page) {
        SubjectInfosApi api = new SubjectInfosApi();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserSave.getSpUserId(getActivity())+"");
        if(is_today.equals("1")){
            map.put("is_today", "1");
        }else{
            map.put("subject_id", subject_id);
            map.put("todaystr", todaystr);
        }
        map.put("daynew","daynew");
        map.put("totop","nototop");
        api.setPath(map);
        api.setwBack(bean -> {
            //成功，得到我们想要的数据
            if(bean.getLists()==null){
                timewz.setVisibility(View.GONE);
            }else{
                mSwipeRecDay.setData(bean.getLists());
            }

        });
        //我们需要传递一个rxcompnent或代替，用于数据管理，避免内存泄漏
        api.request((RxAppCompatActivity) getActivity());
    }
    /**
     * Fills rv_xjTop with a horizontal SubjectTopAdapter list from the "toxjtop" query, or hides
     * xjtopwz when the list is null. A new layout manager and adapter are created on every
     * response.
     */
    private void requestSubjectInfosXjTop() {
        SubjectInfosApi api = new SubjectInfosApi();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserSave.getSpUserId(getActivity())+"");
        if(is_today.equals("1")){
            map.put("is_today", "1");
        }else{
            map.put("subject_id", subject_id);
        }
        map.put("toxjtop","toxjtop");
        api.setPath(map);
        api.setwBack(bean -> {
            //成功，得到我们想要的数据
            if(bean.getLists()==null){
                xjtopwz.setVisibility(View.GONE);
            }else{
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rv_xjTop.setLayoutManager(layoutManager);
                SubjectTopAdapter sAdapter = new SubjectTopAdapter(bean.getLists());
                rv_xjTop.setAdapter(sAdapter);
            }

        });
        //我们需要传递一个rxcompnent或代替，用于数据管理，避免内存泄漏
        api.request((RxAppCompatActivity) getActivity());
    }

    /**
     * Works like requestSubjectInfosXjTop but uses the "todep" query, rv_xjdep and
     * SubjectXjAdapter, and has no null check, so the adapter receives whatever list the response
     * holds.
     */
    private void requestSubjectInfosToDep() {
        SubjectInfosApi api = new SubjectInfosApi();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserSave.getSpUserId(getActivity())+"");
        if(is_today.equals("1")){
            map.put("is_today", "1");
        }else{
            map.put("subject_id", subject_id);
        }
        map.put("todep","todep");
        api.setPath(map);
        api.setwBack(bean -> {
            //成功，得到我们想要的数据
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_xjdep.setLayoutManager(layoutManager);
            SubjectXjAdapter sAdapter = new SubjectXjAdapter(bean.getLists());
            rv_xjdep.setAdapter(sAdapter);
        });
        //我们需要传递一个rxcompnent或代替，用于数据管理，避免内存泄漏
        api.request((RxAppCompatActivity) getActivity());
    }

    /**
     * Call this before updateSubjectListApi, because the helpers bound there are given request
     * methods that read these fields.
     */
    public void setRequetSubjectInfoApiPara(String subject_id,String is_today,String todaystr) {
        //给接口传值时的参数
        this.subject_id=subject_id;
        this.is_today=is_today;
        this.todaystr=todaystr;
    }

    /**
     * When params is "1", binds mSwipeRec with an adapter chosen by code: "18" gives
     * SubjectAdapter1, "17" gives SubjectAdapter2, and anything else gives SubjectAdapter.
     * Otherwise it shows the header and binds mSwipeRecxj; only code "16" also creates and binds
     * the pinned and daily helpers. Requests read the stored todaystr field.
     */
    public void updateSubjectListApi(String params,String code,String todaystr) {
        if(params.equals("1")){
            if(code.equals("18")){
                mSwipeRec.initAdapterF(this::requestSubjectInfos, this, rootView, new SubjectAdapter1());
            }else{
                if(code.equals("17")){
                    mSwipeRec.initAdapterF(this::requestSubjectInfos, this, rootView, new SubjectAdapter2());
                }else{
                    mSwipeRec.initAdapterF(this::requestSubjectInfos, this, rootView, new SubjectAdapter());
                }
            }
        }else{
            // The header is made visible only on this path, where params is not "1".
            recyclerView_header.setVisibility(View.VISIBLE);
            mSwipeRecxj.initAdapterF(this::requestSubjectInfosNews,this,rootView,subjectNewAdapter);
            if(code.equals("16")){
                RecyclerView rv_list=rootView.findViewById(R.id.rv_list);
                mSwipeRecTop = new SwipeRec6<>();
                mSwipeRecDay = new SwipeRec7<>();
                daynews=rootView.findViewById(R.id.daynews);
                daytime=rootView.findViewById(R.id.daytime);

                timewz=rootView.findViewById(R.id.timewz);


                // Shows the daily-news block; requestSubjectInfosDay can later hide its timewz
                // part when no daily list comes back.
                daynews.setVisibility(View.VISIBLE);

                Calendar calendar = Calendar.getInstance();
                String month=String.valueOf(calendar.get(Calendar.MONTH));
                String days=String.valueOf(calendar.get(Calendar.DATE));
                daytime.setText("");
                // The pinned and daily helpers each get their own SubjectNewAdapter, separate from
                // the shared subjectNewAdapter used by mSwipeRecxj.
                mSwipeRecTop.initAdapterFTop(this::requestSubjectInfosTop, this, rootView, new SubjectNewAdapter());
                mSwipeRecDay.initAdapterFDay(this::requestSubjectInfosDay,this,rootView,new SubjectNewAdapter());
            }
        }
    }




    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
    }


    /**
     * Writes the selected year, month and day, each followed by its Chinese unit character, into
     * the month-day label and keeps the year in mYear.
     */
    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        mTextMonthDay.setText(calendar.getYear() + "年" + calendar.getMonth() + "月" + calendar.getDay()+"日");
        mYear = calendar.getYear();

    }

    @Override
    public void onYearChange(int i) {
        mTextMonthDay.setText(String.valueOf(i));
    }



    /**
     * Builds a calendar-view date with a scheme mark. The colour set here is used for that date's
     * mark on its own.
     */
    @SuppressWarnings("MethodMayBeStatic")
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);


        return calendar;
    }

    /**
     * Runs a keyword search through SearchThemeApi with type "2" and ten items per page. rootView
     * and the returned lists go to C.isHaveData before the lists are handed to mSwipeRec.
     */
    private void update(int page){
        SearchThemeApi api = new SearchThemeApi();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserSave.getSpUserId(getActivity())+"");
        map.put("title", searchContent);
        map.put("type", "2");
        map.put("page", page+"");
        map.put("num", "10");
        api.setPath(map);
        api.setwBack(bean -> {
            C.isHaveData(rootView,bean.getLists());
            mSwipeRec.setData(bean.getLists());

        });
        api.request((RxAppCompatActivity) getActivity());
    }

    /**
     * Reloads only when the keyword changes, so the same text twice keeps the current list.
     * Rebinding mSwipeRec here replaces any adapter chosen by updateSubjectListApi. A null
     * argument throws at equals.
     */
    public void setSearchContent(String searchContent) {
        if(!searchContent.equals(this.searchContent)){
            this.searchContent=searchContent;
            mSwipeRec.initAdapterF(this::update, this, rootView, new SubjectAdapter());
        }
    }
}
