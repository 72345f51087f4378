/*
 * Shows a calendar above a paged list of published items for one subject, fetched one month at a
 * time. onCreate reads the subject id from the intent and seeds switchmonth and switchyear with
 * the calendar's current month. SwipeRec3 calls requestSubjectInfos with a page number, and each
 * response is flattened by sortData before it is handed back to SwipeRec3. Selecting a day in a
 * different month updates those two fields and makes SwipeRec3 refresh, so later page requests
 * carry the new month. The header shows the year, with the "年" suffix after a day is selected and
 * as a bare number while the year picker is in use.
 */
package gjhl.com.myapplication.ui.main.searchFashion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.SubjectInfosgroupApi;
import gjhl.com.myapplication.http.httpObject.ThemeBean;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.common.SwipeRec3;
import gjhl.com.myapplication.ui.main.searchFashion.search.ListCalenderAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListCalenderActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener, View.OnClickListener {
    private TextView mTextMonthDay;
    private int mYear;
    private CalendarView mCalendarView;
    private CalendarLayout mCalendarLayout;
    private String datestr;
    private ImageView daymore;

    private LinearLayout monthSelect;
    private String datestr2;
    private int switchmonth;
    private int switchyear;
    private SwipeRec3 mSwipeRec;
    private String title="";
    private String subjectid = "";

    /**
     * The subject id travels as the "subjectid" extra, which onCreate reads back.
     */
    public static void start(Activity mContext,String subjectid) {
        Intent intent = new Intent(mContext,ListCalenderActivity.class);
        intent.putExtra("subjectid",subjectid);
        mContext.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listcalender);
        setLightMode();
        tvFinish();
        subjectid = getIntent().getStringExtra("subjectid");
        monthSelect = findViewById(R.id.monthSelect);
        mCalendarLayout = findViewById(R.id.calendarLayout);
        mCalendarView = findViewById(R.id.calendarView);
        mTextMonthDay = findViewById(R.id.tv_month_day);
        // The state starts at the calendar's current date, so the first page request asks for the
        // current month and year.
        mYear = mCalendarView.getCurYear();
        datestr = mCalendarView.getCurYear() + "年";
        switchmonth = mCalendarView.getCurMonth();
        switchyear = mCalendarView.getCurYear();
        // Stays empty until a day is selected, and onCalendarSelect then fills it.
        datestr2 = "";
        mTextMonthDay.setText(datestr);
        monthSelect.setOnClickListener(this);
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.scrollToCurrent();
        mSwipeRec = new SwipeRec3();
        // Every page that SwipeRec3 needs goes through requestSubjectInfos, which reads
        // switchmonth and switchyear at the moment it is called rather than when it was
        // registered.
        mSwipeRec.initAdapterA(page -> requestSubjectInfos(page), this, new ListCalenderAdapter());


        title = "发布列表";
        setTvBarTitle(title);

    }

    /**
     * Left empty, so a date outside the range changes no state.
     */
    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    /**
     * Selecting a day updates the header and the month and year that page requests send; a day in
     * another month lists that month again from its first page. datestr2 is unpadded, e.g.
     * "2020-4-4".
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        boolean otherMonth = calendar.getMonth() != switchmonth || calendar.getYear() != switchyear;
        datestr = calendar.getYear() + "年" ;
        datestr2 = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
        mTextMonthDay.setText(datestr);
        mYear = calendar.getYear();
        switchmonth = calendar.getMonth();
        switchyear = calendar.getYear();
        if (otherMonth) mSwipeRec.refresh();
    }
    @Override
    public void onYearChange(int year) {
        // Shows the bare year number while the year view scrolls, in place of the "年" suffix form.
        mTextMonthDay.setText(String.valueOf(year));
    }

    @Override
    public void onClick(View v) {
        // Only monthSelect is handled here. It opens the year picker at the year of the last
        // selected day.
        switch (v.getId()) {
            case R.id.monthSelect:
                mCalendarView.showYearSelectLayout(mYear);
                mTextMonthDay.setText(String.valueOf(mYear));
                break;
        }
    }
    /**
     * Builds the query for one page of ten items, using the current user, the subject and the
     * selected month and year. The callback passes the flattened result to SwipeRec3.
     */
    private void requestSubjectInfos(int page) {
        SubjectInfosgroupApi api = new SubjectInfosgroupApi();
        Map<String,String> conditionMap = new HashMap<>();
        conditionMap.put("user_id",""+ UserSave.getSpUserId(this));
        conditionMap.put("subject_id",subjectid);
        conditionMap.put("switchmonth",""+switchmonth);
        conditionMap.put("switchyear",""+switchyear);
        conditionMap.put("page",""+page);
        conditionMap.put("num","10");
        api.setPath(conditionMap);
        api.setwBack(data -> mSwipeRec.setData(sortData(data)));
        api.request(this);
    }
    /**
     * Flattens the grouped response into one list that mixes strings and SubjectBean items. Each
     * group adds a header string made of its month and day values joined by a comma, followed by
     * its subjects. For example, a group with values A and B and two subjects s1 and s2 yields
     * "A,B", s1, s2.
     */
    private List<Object> sortData(ThemeBean themeBean) {
        List<ThemeBean.ListsBean> lists = themeBean.getLists();
        List<Object> arrayList = new ArrayList<>();
        for(ThemeBean.ListsBean listsBean:lists)
        {
            List<ThemeBean.ListsBean.SubjectBean> subjectBeans = listsBean.getSubjectLists();
            // The header is added even when the group's subject list is null or empty, so a day
            // with no subjects still shows its date.
            arrayList.add(listsBean.getCreatetimemon()+","+listsBean.getCreatetimeday());
            if(subjectBeans!=null && subjectBeans.size()>0)
            {
                for(ThemeBean.ListsBean.SubjectBean subjectBean:subjectBeans)
                {
                     arrayList.add(subjectBean);
                }
            }
        }
        return arrayList;
    }
}
