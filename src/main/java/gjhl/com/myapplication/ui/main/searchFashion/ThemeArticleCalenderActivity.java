/*
 * Shows a month calendar above a swipeable pager of per-day pages for one subject. onCreate reads
 * the subject id from the intent, builds the header label from the calendar's current year and
 * month, and requests the subject's calendar data with an empty date. Picking a day rebuilds the
 * label, sets a "year-month-day" date string and requests again. Each response replaces the
 * pager's adapter with a new ThemeCalenderAdapter built from the returned id string and page
 * counter. The header text is shared by day selection, year changes and the year-select click.
 */
package gjhl.com.myapplication.ui.main.searchFashion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.ThemeCalenderApi;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.common.FlexibleViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ThemeArticleCalenderActivity extends BaseActivity implements
        CalendarView.OnCalendarSelectListener,
        CalendarView.OnYearChangeListener, View.OnClickListener {

    private CalendarLayout mCalendarLayout;
    private String subjectid = "";
    private String title = "";
    /**
     * Id string from the latest response, handed as is to ThemeCalenderInfo.getDefaultList to
     * build the page list.
     */
    private String calenderidstr;
    /**
     * Header label in the form year年month月, for example 2019年7月 when year is 2019 and month is 7.
     */
    private String datestr;
    /**
     * Date sent as "timestr": empty until a day is picked, then unpadded parts joined by dashes,
     * so year 2019, month 7, day 5 gives "2019-7-5".
     */
    private String datestr2;
    /**
     * Page count parsed from the response counter; a non-numeric counter makes Integer.parseInt
     * throw NumberFormatException inside the callback.
     */
    private int totalpagenum;
    private TextView mTextMonthDay;
    public String time_strs;
    public RecyclerView mRecyclerView;
    private ImageView daymore;
    private CalendarView mCalendarView;
    private LinearLayout monthSelect;
    private LinearLayout calendar_Box;
    /**
     * Year the year-select layout opens at; updated on each day selection.
     */
    private int mYear;
    ThemeCalenderAdapter newTodayAdapter;
    private FlexibleViewPager mViewPager;
    private TextView fbtext;

    public static void start(Activity activity, String subjectid) {
        Intent intent = new Intent(activity, ThemeArticleCalenderActivity.class);
        intent.putExtra("subjectid", subjectid);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_articlecalender);
        setLightMode();
        tvFinish();
        subjectid = getIntent().getStringExtra("subjectid");
        calendar_Box = findViewById(R.id.calendar_Box);
        calendar_Box.setVisibility(View.VISIBLE);
        monthSelect = findViewById(R.id.monthSelect);
        mCalendarLayout = findViewById(R.id.calendarLayout);
        mCalendarView = findViewById(R.id.calendarView);
        // Moves the calendar to today before getCurYear and getCurMonth are read for the first
        // label.
        mCalendarView.scrollToCurrent();

        mTextMonthDay = findViewById(R.id.tv_month_day);
        daymore = findViewById(R.id.daymore);
        daymore.setVisibility(View.VISIBLE);
        daymore.setOnClickListener(this);
        mYear = mCalendarView.getCurYear();
        datestr = mCalendarView.getCurYear() + "年" + mCalendarView.getCurMonth() + "月";
        datestr2 = "";
        requestSubjectInfos();
        mTextMonthDay.setText(datestr);
        monthSelect.setOnClickListener(this);
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);
        title = "发布日历";
        setTvBarTitle(title);
        mViewPager = findViewById(R.id.viewpager_calender);
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean b) {
        datestr = calendar.getYear() + "年" + calendar.getMonth() + "月";
        datestr2 = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
        mTextMonthDay.setText(datestr);
        mYear = calendar.getYear();
        requestSubjectInfos();
    }

    private void notifyDataSetChanged() {
        notifyAdapterDataSetChanged();

    }

    /**
     * The adapter exists only after the first response, so calls made before then do nothing.
     */
    private void notifyAdapterDataSetChanged() {
        if (newTodayAdapter == null)
            return;
        newTodayAdapter.notifyDataSetChanged();
    }

    @Override
    public void onYearChange(int year) {
        // While years are being browsed the header shows only the year, replacing the year/month
        // label.
        mTextMonthDay.setText(String.valueOf(year));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.daymore:
                ListCalenderActivity.start(this, subjectid);
                break;
            case R.id.monthSelect:
                // Opens the year picker at the last selected year and switches the header to that
                // year alone.
                mCalendarView.showYearSelectLayout(mYear);
                mTextMonthDay.setText(String.valueOf(mYear));
                break;
        }
    }

    /**
     * The request sends the user id, subject id, a fixed "id" of "64" and the current timestr,
     * which is empty on the first load.
     */
    private void requestSubjectInfos() {
        ThemeCalenderApi api = new ThemeCalenderApi();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + UserSave.getSpUserId(this));
        map.put("subject_id", subjectid);
        map.put("id", "64");
        map.put("timestr", datestr2);
        api.setPath(map);
        api.setwBack(bean -> {
            calenderidstr = bean.getLists().getIdarr();
            totalpagenum = Integer.parseInt(bean.getLists().getCounter());
            ArrayList<ThemeCalenderInfo> alist = ThemeCalenderInfo.getDefaultList(totalpagenum, calenderidstr);
            // A new adapter is made for every response, so the fragments of earlier pages are
            // rebuilt from the new list.
            newTodayAdapter = new ThemeCalenderAdapter(getSupportFragmentManager(), alist);
            mViewPager.setAdapter(newTodayAdapter);
            // Opens on the second page; ViewPager clamps the index to the last page when fewer
            // than two exist.
            mViewPager.setCurrentItem(1);
            // Keeps up to three pages on each side of the current one alive so swiping does not
            // recreate them.
            mViewPager.setOffscreenPageLimit(3);
            mViewPager.setPageMargin(30);
            notifyDataSetChanged();
        });
        api.request(this);
    }

    /**
     * Moves the pager to the given page and records its time string, which is also echoed in a
     * short toast.
     */
    public void onNextFragment(int position,String time_str) {
        mViewPager.setCurrentItem(position);
        time_strs=time_str;
        Toast.makeText(this,"******************"+time_strs,Toast.LENGTH_SHORT).show();
    }
}
