package gjhl.com.myapplication.ui.main.calendarviewproject;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.encapsulation.SubjectInfosgroupApi;
import gjhl.com.myapplication.http.encapsulation.SubjectInfosgroupTimeApi;
import gjhl.com.myapplication.http.httpObject.ThemeBean;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.main.searchFashion.search.SubjectImagesDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新款日历: a month calendar of the new-arrivals theme (21). Days with entries are marked; picking a
 * day lists that day's entries, and a tap on one opens its pictures. The date extra (yyyy-M-d) names
 * the day listed first when it falls in the current month; otherwise today is listed. type 1 is the home
 * tab "今日新款", 2 the new-arrival screens (only the bar title differs).
 */
public class CalendarActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener {
    private static final String SUBJECT_ID = "21";
    private CalendarView calendarView;
    private TextView tvMonthDay;
    private DayAdapter adapter;
    private String date;
    /** The day picked last (yyyy-M-d): only its reply fills the list. */
    private String day;
    private int year, month;
    /** The marks of the month shown, by Calendar.toString() (yyyyMMdd). */
    final Map<String, Calendar> marks = new HashMap<>();

    public static void start(Activity activity, String date, int type) {
        Intent intent = new Intent(activity, CalendarActivity.class);
        intent.putExtra("date", date);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        tvFinish();
        setBarColorBlack();
        date = getIntent().getStringExtra("date");
        setTvBarTitle(getIntent().getIntExtra("type", 1) == 1 ? "今日新款" : "新款日历");
        tvMonthDay = findViewById(R.id.tv_month_day);
        RecyclerView rv = findViewById(R.id.rv_list);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DayAdapter();
        rv.setAdapter(adapter);
        calendarView = findViewById(R.id.calendarView);
        calendarView.setOnCalendarSelectListener(this);
        int y = calendarView.getCurYear(), m = calendarView.getCurMonth();
        requestMonth(y, m);
        requestDay(date != null && date.startsWith(y + "-" + m + "-") ? date : y + "-" + m + "-" + calendarView.getCurDay());
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        if (calendar.getYear() != year || calendar.getMonth() != month) requestMonth(calendar.getYear(), calendar.getMonth());
        requestDay(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());
    }

    /** Marks the month's days that have entries. */
    private void requestMonth(int y, int m) {
        year = y;
        month = m;
        tvMonthDay.setText(y + "年" + m + "月");
        SubjectInfosgroupApi api = new SubjectInfosgroupApi();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + UserSave.getSpUserId(this));
        map.put("subject_id", SUBJECT_ID);
        map.put("switchyear", "" + y);
        map.put("switchmonth", "" + m);
        map.put("page", "1");
        map.put("num", "31");
        api.setPath(map);
        api.setwBack(bean -> {
            if (y != year || m != month) return; // another month is shown by now
            marks.clear();
            for (ThemeBean.ListsBean day : bean.getLists()) {
                String[] ymd = day.getCreatetime().substring(0, 10).split("-");
                Calendar c = new Calendar();
                c.setYear(Integer.parseInt(ymd[0]));
                c.setMonth(Integer.parseInt(ymd[1]));
                c.setDay(Integer.parseInt(ymd[2]));
                c.setSchemeColor(Color.RED);
                c.addScheme(Color.RED, day.getSubjectLists() == null ? "1" : "" + day.getSubjectLists().size());
                marks.put(c.toString(), c);
            }
            calendarView.setSchemeDate(marks);
        });
        api.request(this);
    }

    /** Lists the entries of the day (yyyy-M-d). */
    private void requestDay(String day) {
        this.day = day;
        SubjectInfosgroupTimeApi api = new SubjectInfosgroupTimeApi();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + UserSave.getSpUserId(this));
        map.put("subject_id", SUBJECT_ID);
        map.put("arttime", day);
        map.put("page", "1");
        map.put("num", "30");
        api.setPath(map);
        api.setwBack(bean -> {
            if (day.equals(this.day)) adapter.setNewData(bean.getLists());
        });
        api.request(this);
    }

    /** One entry of the picked day: picture, title, time; a tap opens its pictures. */
    static class DayAdapter extends BaseQuickAdapter<ThemeBean.ListsBean, BaseViewHolder> {
        DayAdapter() {
            super(R.layout.item_home_news, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, ThemeBean.ListsBean item) {
            ImageLoad.load(mContext, (ImageView) helper.getView(R.id.iv), item.getImages());
            helper.setText(R.id.tvTitle, item.getTitle()).setText(R.id.tvTime, item.getCreatetime());
            helper.getView(R.id.vAll).setOnClickListener(v ->
                    SubjectImagesDetailActivity.start((Activity) mContext, item.getId(), item.getTitle()));
        }
    }
}
