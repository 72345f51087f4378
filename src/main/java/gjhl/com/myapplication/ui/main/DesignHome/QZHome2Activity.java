/*
 * Builds a circle home screen from three paged lists, each fed by its own SubjectInfosApi request:
 * a top list, a four-column daily list and a three-column list. The three request methods share
 * one query scheme: the user id plus either is_today=1 or subject_id with todaystr. They differ
 * only in the totop and daynew flags. Each response either fills its list or, when the lists are
 * null, hides that list's container. The daily and three-column lists get a synthetic entry with
 * id "0" appended after the server items.
 */
package gjhl.com.myapplication.ui.main.DesignHome;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.SubjectInfosApi;
import gjhl.com.myapplication.http.httpObject.ThemeBean;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.common.FixedRecyclerView;
import gjhl.com.myapplication.ui.common.SwipeRec;
import gjhl.com.myapplication.ui.common.SwipeRec6;
import gjhl.com.myapplication.ui.common.SwipeRec7;
import gjhl.com.myapplication.ui.main.searchFashion.search.SubjectAdapter3;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QZHome2Activity extends BaseActivity {
    private View topView;
    private LinearLayout xjbox;

    private SwipeRec<ThemeBean.ListsBean> mSwipeRecxj;

    private QzHomeListAdapter qzhomelistAdapter;

    private LinearLayout xjtopwz;

    private FixedRecyclerView rv_xjTop;

    private RecyclerView rv_xjdep;
    private SubjectAdapter3 sAdapter3;
    private SwipeRec6<ThemeBean.ListsBean> mSwipeRecTop;

    private LinearLayout myQZ;
    private LinearLayout moreQZ;
    /**
     * Subject queried when is_today is not "1"; onCreate sets it to "16".
     */
    private String subject_id = "";
    private String title = "";
    private String todaystr;
    /**
     * A value of "1" switches every request to today mode, where subject_id and todaystr are not
     * sent. Any other value sends them.
     */
    private String is_today;  private LinearLayout myintoQZ;
    private SwipeRec7<ThemeBean.ListsBean> mSwipeRecDay;


    public static void start(Activity activity) {
        Intent intent = new Intent(activity, QZHome2Activity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qzhome2);
        setBarColor444444();
        tvFinish();
        // These query fields are set before init() so that any request the adapters issue sees
        // them. Otherwise is_today would still be null, and equals on it would throw.
        subject_id = "16";
        is_today = "0";
        todaystr = "";
        init();
    }

    private void init() {
        // Each SwipeRec variant takes a request method and its adapter. The method receives a page
        // number and hands results back through setData.
        mSwipeRecxj = new SwipeRec<>();
        qzhomelistAdapter =   new QzHomeListAdapter();
        mSwipeRecxj.setmColumn(3);
        mSwipeRecxj.initAdapterA(this::requestqzlist, this, qzhomelistAdapter);

        mSwipeRecTop = new SwipeRec6<>();
        mSwipeRecDay = new SwipeRec7<>();
        myQZ = (LinearLayout) findViewById(R.id.myQZ);
        moreQZ = (LinearLayout) findViewById(R.id.moreQZ);
        myintoQZ = (LinearLayout) findViewById(R.id.myintoQZ);
        mSwipeRecTop.initAdapterATop(this::requestSubjectInfosTop, this, new QzHomeAdapter());
        mSwipeRecDay.setmColumn(4);
        mSwipeRecDay.initAdapterADay(this::requestSubjectInfosDay, this, new QzHotAdapter());
    }

    private void requestSubjectInfosTop(int page) {
        SubjectInfosApi subjectInfosApi = new SubjectInfosApi();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + UserSave.getSpUserId(this));
        if (is_today.equals("1")) {
            map.put("is_today", "1");
        } else {
            map.put("subject_id", subject_id);
            map.put("todaystr", todaystr);
        }
        // The totop/nodaynew pair is what sets this request apart from the other two, which send
        // nototop/daynew.
        map.put("totop", "totop");
        map.put("daynew", "nodaynew");

        subjectInfosApi.setPath(map);
        subjectInfosApi.setwBack(pager2 -> {
            // A null list hides myintoQZ, while an empty list still goes to setData.
            if (pager2.getLists() == null) {
               myintoQZ.setVisibility(View.GONE);
            } else {
                mSwipeRecTop.setData(pager2.getLists());
            }
        });
        subjectInfosApi.request(this);
    }

    private void requestSubjectInfosDay(int page) {
        SubjectInfosApi subjectInfosApi = new SubjectInfosApi();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + UserSave.getSpUserId(this));
        if (is_today.equals("1")) {
            map.put("is_today", "1");
        } else {
            map.put("subject_id", subject_id);
            map.put("todaystr", todaystr);
        }
        map.put("daynew", "daynew");
        map.put("totop", "nototop");


        subjectInfosApi.setPath(map);
        subjectInfosApi.setwBack(pager2 -> {
            if (pager2.getLists() == null) {
                myQZ.setVisibility(View.GONE);
            } else {
                List<ThemeBean.ListsBean> lists = pager2.getLists();
                //末尾追加一个申请创建圈子的入口
                ThemeBean.ListsBean listsBean = new ThemeBean.ListsBean();
                listsBean.setTitle("申请创建圈子");
                listsBean.setId("0");
                listsBean.setImages("");
                // Inserting at lists.size() appends, so a response of 7 circles shows 8 cells with
                // the create entry last. The returned list must be modifiable for add to succeed.
                lists.add(lists.size(), listsBean);
                mSwipeRecDay.setData(pager2.getLists());
            }
        });
        subjectInfosApi.request(this);
    }


    private void requestqzlist(int page) {
        SubjectInfosApi subjectInfosApi = new SubjectInfosApi();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + UserSave.getSpUserId(this));
        if (is_today.equals("1")) {
            map.put("is_today", "1");
        } else {
            map.put("subject_id", subject_id);
            map.put("todaystr", todaystr);
        }
        // Sends the same query as requestSubjectInfosDay, so both lists get the same server items.
        // They differ in the entry appended and in how each list lays them out.
        map.put("daynew", "daynew");
        map.put("totop", "nototop");
        subjectInfosApi.setPath(map);

        subjectInfosApi.setwBack(pager2 -> {
            if (pager2.getLists() == null) {
                moreQZ.setVisibility(View.GONE);
            } else {
                List<ThemeBean.ListsBean> lists = pager2.getLists();
                //末尾追加一个“更多”入口
                ThemeBean.ListsBean listsBean = new ThemeBean.ListsBean();
                listsBean.setTitle("更多...");
                listsBean.setId("0");
                // The appended "more" cell uses a fixed relative image path and id "0", the same
                // id as the create entry in the daily list.
                listsBean.setImages("/Uploads/Picture/2019-04-13/5cb178bdc9468.jpg");
                lists.add(lists.size(), listsBean);
                mSwipeRecxj.setData(lists);
            }
        });
        subjectInfosApi.request(this);
    }


}
