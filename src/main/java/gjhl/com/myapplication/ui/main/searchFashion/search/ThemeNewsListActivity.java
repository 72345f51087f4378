/*
 * Shows the news screen for one subject whose id arrives in the launch intent, combining a paged
 * main list with pinned and daily lists. onCreate reads subject_id, fixes is_today to "0" and
 * todaystr to empty, and sets a fixed bar title. init then creates the three paging helpers and
 * hands each one its request method. Each request method queries SubjectInfosApi, with this
 * activity as the request's lifecycle owner, and passes the returned lists back to its own helper.
 */
package gjhl.com.myapplication.ui.main.searchFashion.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.SubjectInfosApi;
import gjhl.com.myapplication.http.httpObject.ThemeBean;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.common.FixedRecyclerView;
import gjhl.com.myapplication.ui.common.SwipeRec2;
import gjhl.com.myapplication.ui.common.SwipeRec6;
import gjhl.com.myapplication.ui.common.SwipeRec7;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class ThemeNewsListActivity extends BaseActivity {


    private SwipeRec2 mSwipeRecxj;

    private SubjectNewAdapter subjectNewAdapter;

    /**
     * The empty default is replaced in onCreate by the intent extra, which is null when the extra
     * was not put.
     */
    private String subject_id="";
    private SwipeRec6<ThemeBean.ListsBean> mSwipeRecTop;
    private SwipeRec7<ThemeBean.ListsBean> mSwipeRecDay;

    private LinearLayout daynews;
    private TextView daytime;
    private LinearLayout timewz;
    private String is_today;
    private String todaystr;
    private String title ="";
    private SubjectAdapter3 sAdapter3;
    private LinearLayout xjtopwz;
    private FixedRecyclerView rv_xjTop;
    private RecyclerView rv_xjdep;
    private LinearLayout xjbox;
    private View topView;

    /**
     * 启动
     * @param subject_id 传进来的专题列表id
     */

    public static void start(Activity activity, String subject_id) {
        Intent intent = new Intent(activity, ThemeNewsListActivity.class);
        intent.putExtra("subject_id", subject_id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_recycler5_view);setLightMode();
        tvFinish();
        subject_id = getIntent().getStringExtra("subject_id");
        // With is_today fixed at "0", every request below takes the subject_id branch.
        is_today="0";
        todaystr="";
        title="行业新闻";
        setTvBarTitle(title);
        init();
    }

    /**
     * daynews, daytime and timewz are looked up before the daily helper is set up, so timewz is
     * already assigned whenever the requestSubjectInfosDay callback needs to hide it.
     */
    private void init() {
        mSwipeRecxj= new SwipeRec2();
        subjectNewAdapter=new SubjectNewAdapter();
        mSwipeRecxj.initAdapterA(this::requestSubjectInfosNews,this,subjectNewAdapter);
        mSwipeRecTop = new SwipeRec6<>();
        mSwipeRecDay = new SwipeRec7<>();
        daynews=findViewById(R.id.daynews);
        daytime=findViewById(R.id.daytime);
        timewz=findViewById(R.id.timewz);
        daynews.setVisibility(View.VISIBLE);
        Calendar calendar = Calendar.getInstance();
        String month=String.valueOf(calendar.get(Calendar.MONTH));
        String days=String.valueOf(calendar.get(Calendar.DATE));
        daytime.setText("");
        mSwipeRecTop.initAdapterATop(this::requestSubjectInfosTop, this, new SubjectNewAdapter());
        mSwipeRecDay.initAdapterADay(this::requestSubjectInfosDay,this,new SubjectNewAdapter());

    }


    /**
     * Paged main-list request at ten items per page; todaystr is always sent and the results go to
     * mSwipeRecxj.
     */
    private void requestSubjectInfosNews(int page) {
        SubjectInfosApi api = new SubjectInfosApi();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserSave.getSpUserId(this)+"");
        if(is_today.equals("1")){
            map.put("is_today", "1");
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
        api.request(this);
    }

    /**
     * Pinned-item request; the page argument is not part of the query, and the results go to
     * mSwipeRecTop.
     */
    private void requestSubjectInfosTop(int page) {
        SubjectInfosApi api = new SubjectInfosApi();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserSave.getSpUserId(this)+"");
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
        api.request(this);
    }
    /**
     * Daily-news request; a null list hides timewz rather than reaching mSwipeRecDay.
     */
    private void requestSubjectInfosDay(int page) {
        SubjectInfosApi api = new SubjectInfosApi();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserSave.getSpUserId(this)+"");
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
        api.request(this);
    }






}
