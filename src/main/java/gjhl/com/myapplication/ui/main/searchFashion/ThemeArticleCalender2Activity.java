/*
 * Shows a month calendar above a horizontally paged list of one subject's items, loaded from the
 * server by subject id. onCreate wires the views, labels the current month and starts
 * requestSubjectInfos with the refresh spinner on. Selecting a date updates the label and repeats
 * the same request, as does a pull to refresh. Each response replaces the horizontal list's layout
 * manager and adapter, then stops the spinner. The month label opens the year picker, and the more
 * icon opens ListCalenderActivity for the same subject.
 */
package gjhl.com.myapplication.ui.main.searchFashion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.SubjectInfosApi;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.common.SwipeRecHorizontial;
import gjhl.com.myapplication.ui.common.VpRecyView;

import java.util.HashMap;
import java.util.Map;

public class ThemeArticleCalender2Activity extends BaseActivity implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener, View.OnClickListener {
    private String subjectid = "";
    private String title = "";
    private TextView mTextMonthDay;
    private ImageView daymore;


    private int mYear;
    private CalendarView mCalendarView;
    private CalendarLayout mCalendarLayout;
    private LinearLayout monthSelect;

    private String datestr;
    private String datestr2;
    private String calenderidstr;

    SwipeRefreshLayout load;
    public RecyclerView mRecyclerView;
    private SwipeRecHorizontial mSwipeRec;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    ThemeCalenderAdapter newTodayAdapter;
    public String time_strs;
    private int totalpagenum;
    private VpRecyView reitembg;
    private LinearLayout calendar_Box;
    private ThemeArticle2Adapter tatowAdapter;

    /**
     * The subject id travels as an intent extra and is read back in onCreate; every request sends
     * it as subject_id.
     */
    public static void start(Activity activity, String subjectid) {
        Intent intent = new Intent(activity, ThemeArticleCalender2Activity.class);
        intent.putExtra("subjectid", subjectid);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_articlecalender2);
        setLightMode();
        tvFinish();
        subjectid = getIntent().getStringExtra("subjectid");
        reitembg = findViewById(R.id.rv_list);
        calendar_Box = findViewById(R.id.calendar_Box);
        calendar_Box.setVisibility(View.VISIBLE);
        monthSelect = findViewById(R.id.monthSelect);

        mCalendarLayout = findViewById(R.id.calendarLayout);

        mCalendarView = findViewById(R.id.calendarView);
        mCalendarView.scrollToCurrent();
        mTextMonthDay = findViewById(R.id.tv_month_day);
        daymore = findViewById(R.id.daymore);
        daymore.setVisibility(View.VISIBLE);
        daymore.setOnClickListener(this);
        mYear = mCalendarView.getCurYear();
        // The label joins year and month with no zero padding. datestr2 stays empty until a day is
        // picked.
        datestr = mCalendarView.getCurYear() + "年" + mCalendarView.getCurMonth() + "月";
        datestr2 = "";
        mSwipeRefreshLayout = findViewById(R.id.swipeLayout);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            requestSubjectInfos();
        });
        // The spinner is switched on by hand for the first load because no pull gesture started
        // it; the response callback switches it off.
        mSwipeRefreshLayout.setRefreshing(true);
        requestSubjectInfos();
        mTextMonthDay.setText(datestr);
        monthSelect.setOnClickListener(this);
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);
        title = "发布日历";
        setTvBarTitle(title);
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        datestr = calendar.getYear() + "年" + calendar.getMonth() + "月";
        // datestr2 takes the form year-month-day, also unpadded. The request below sends only
        // user_id and subject_id, not the picked date.
        datestr2 = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
        mTextMonthDay.setText(datestr);
        mYear = calendar.getYear();
        // Looks the layout up again and reattaches the same reload listener before reloading with
        // the spinner showing.
        mSwipeRefreshLayout = findViewById(R.id.swipeLayout);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            requestSubjectInfos();
        });
        mSwipeRefreshLayout.setRefreshing(true);
        requestSubjectInfos();
    }

    private void notifyDataSetChanged() {
        notifyAdapterDataSetChanged();
    }

    private void notifyAdapterDataSetChanged() {
        if (newTodayAdapter == null) {
            return;
        }
        newTodayAdapter.notifyDataSetChanged();
    }

    @Override
    public void onYearChange(int year) {
        // While the year picker is in use, the label shows only the year number.
        mTextMonthDay.setText(String.valueOf(year));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.monthSelect:
                // mYear follows the year of the last selected date, so the picker opens on that
                // year and the label switches to it.
                mCalendarView.showYearSelectLayout(mYear);
                mTextMonthDay.setText(String.valueOf(mYear));
                break;
            case R.id.daymore:
                ListCalenderActivity.start(this, subjectid);
                break;
        }
    }

    /**
     * Only records the layout in load; the requests in this class drive mSwipeRefreshLayout
     * instead.
     */
    public void update(SwipeRefreshLayout swipeRefreshLayout) {
        load = swipeRefreshLayout;
    }

    private void requestSubjectInfos() {
        SubjectInfosApi api = new SubjectInfosApi();
        // The layout is handed to the api, and the callback below also stops the spinner itself
        // after a successful load.
        api.setSwipeLayout(mSwipeRefreshLayout);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + UserSave.getSpUserId(this));
        map.put("subject_id", subjectid);
        api.setPath(map);
        api.setwBack(mThemeBean ->
                {
                    // Each response builds a fresh horizontal layout manager and adapter, so the
                    // previous items are replaced wholesale rather than appended to.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    reitembg.setLayoutManager(linearLayoutManager);
                    reitembg.setAdapter(new ThemeArticle2Adapter(mThemeBean.getLists()));
                    reitembg.setOnPagerPosition(1);

                    mSwipeRefreshLayout.setRefreshing(false);
                }
        );
        api.request(this);
    }

}
