/*
 * Replacement for haibin CalendarView's CalendarView (the library is not served by any registry): a week
 * bar over a month page (MonthView, or the WeekView row when the CalendarLayout is shrunk), today
 * selected at the start. Tapping a day selects it (OnCalendarSelectListener); swiping pages months;
 * showYearSelectLayout shows a year panel (‹ year ›, 12 months) whose paging reports onYearChange.
 * The drawing classes come from the plain layout attributes month_view / week_view (class names, no
 * namespace prefix needed, e.g. month_view="gjhl.com....SolarMonthView"), or from setMonthView/setWeekView.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends LinearLayout {
    public interface OnCalendarSelectListener {
        /**
         * This stub has no date range and never calls this method, whereas the library calls it
         * when a day outside its set range is picked.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private final int mCurYear, mCurMonth, mCurDay;
    private int mYear, mMonth;           // the month shown
    private Calendar mWeekAnchor;        // a day of the week shown in week mode
    Calendar mSelected;
    private boolean mWeekMode;
    private int mReportedYear, mPanelYear;
    private final Map<String, Calendar> mSchemes = new HashMap<>();
    private final FrameLayout mFrame;
    private final LinearLayout mYearPanel;
    private final TextView mPanelTitle;
    private MonthView mMonthView;
    private WeekView mWeekView;
    private OnCalendarSelectListener mSelectListener;
    private OnYearChangeListener mYearListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        mCurYear = now.get(java.util.Calendar.YEAR);
        mCurMonth = now.get(java.util.Calendar.MONTH) + 1;
        mCurDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        mYear = mReportedYear = mCurYear;
        mMonth = mCurMonth;
        mSelected = mWeekAnchor = day(mCurYear, mCurMonth, mCurDay);

        LinearLayout bar = new LinearLayout(context);
        for (String w : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView t = text(w, 12, 0xFF999999);
            bar.addView(t, new LayoutParams(0, dp(30), 1));
        }
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mFrame = new FrameLayout(context);
        addView(mFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mYearPanel = new LinearLayout(context);
        mYearPanel.setOrientation(VERTICAL);
        mYearPanel.setBackgroundColor(Color.WHITE);
        mYearPanel.setClickable(true);
        LinearLayout head = new LinearLayout(context);
        TextView prev = text("‹", 22, 0xFF333333), next = text("›", 22, 0xFF333333);
        mPanelTitle = text("", 17, 0xFF333333);
        prev.setOnClickListener(v -> showPanelYear(mPanelYear - 1));
        next.setOnClickListener(v -> showPanelYear(mPanelYear + 1));
        head.addView(prev, new LayoutParams(0, dp(44), 1));
        head.addView(mPanelTitle, new LayoutParams(0, dp(44), 3));
        head.addView(next, new LayoutParams(0, dp(44), 1));
        mYearPanel.addView(head);
        for (int r = 0; r < 3; r++) {
            LinearLayout row = new LinearLayout(context);
            for (int c = 1; c <= 4; c++) {
                final int m = r * 4 + c;
                TextView t = text(m + "月", 15, 0xFF333333);
                t.setOnClickListener(v -> pickMonth(mPanelYear, m));
                row.addView(t, new LayoutParams(0, dp(48), 1));
            }
            mYearPanel.addView(row);
        }
        mYearPanel.setVisibility(GONE);

        setMonthView(load(attr(attrs, "month_view"), MonthView.class));
        String week = attr(attrs, "week_view");
        if (week != null) setWeekView(load(week, WeekView.class));
        mFrame.addView(mYearPanel, new FrameLayout.LayoutParams(-1, -1));
        refresh();
    }

    private static String attr(AttributeSet attrs, String name) {
        if (attrs == null) return null;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String n = attrs.getAttributeName(i);
            if (name.equals(n) || n.endsWith(":" + name)) return attrs.getAttributeValue(i);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private <T> Class<? extends T> load(String name, Class<T> base) {
        if (name == null || name.isEmpty()) return base;
        if (name.startsWith(".")) name = getContext().getPackageName() + name;
        try {
            return (Class<? extends T>) Class.forName(name, true, getContext().getClassLoader()).asSubclass(base);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("CalendarView: no class " + name, e);
        }
    }

    private <T extends BaseView> T make(Class<T> cls) {
        try {
            T v = cls.getConstructor(Context.class).newInstance(getContext());
            v.mParent = this;
            return v;
        } catch (Exception e) {
            throw new IllegalArgumentException("CalendarView: cannot build " + cls.getName() + "(Context)", e);
        }
    }

    public void setMonthView(Class<? extends MonthView> cls) {
        if (mMonthView != null) mFrame.removeView(mMonthView);
        mMonthView = make(cls);
        mFrame.addView(mMonthView, 0, new FrameLayout.LayoutParams(-1, -2));
        showMode();
        refresh();
    }

    public void setWeekView(Class<? extends WeekView> cls) {
        if (mWeekView != null) mFrame.removeView(mWeekView);
        mWeekView = make(cls);
        mFrame.addView(mWeekView, 0, new FrameLayout.LayoutParams(-1, -2));
        showMode();
        refresh();
    }

    /** Week mode shows only the week of the selected day (CalendarLayout.shrink). */
    void setWeekMode(boolean week) {
        if (week && mWeekView == null) setWeekView(WeekView.class);
        mWeekMode = week;
        mWeekAnchor = mSelected;
        mYearPanel.setVisibility(GONE);
        showMode();
        show(mSelected.getYear(), mSelected.getMonth());
    }

    boolean isWeekMode() {
        return mWeekMode;
    }

    private void showMode() {
        mMonthView.setVisibility(mWeekMode ? GONE : VISIBLE);
        if (mWeekView != null) mWeekView.setVisibility(mWeekMode ? VISIBLE : GONE);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener l) {
        mSelectListener = l;
    }

    public void setOnYearChangeListener(OnYearChangeListener l) {
        mYearListener = l;
    }

    public int getCurYear() {
        return mCurYear;
    }

    public int getCurMonth() {
        return mCurMonth;
    }

    public int getCurDay() {
        return mCurDay;
    }

    /** Marks: map of Calendar.toString() (yyyyMMdd) to a Calendar carrying the scheme(s). */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes.clear();
        if (schemes != null) mSchemes.putAll(schemes);
        mSelected.mergeScheme(mSchemes.get(mSelected.toString()));
        refresh();
    }

    /** Shows today's month and selects today (reported with isClick false). */
    public void scrollToCurrent() {
        mYearPanel.setVisibility(GONE);
        mSelected = mWeekAnchor = day(mCurYear, mCurMonth, mCurDay);
        show(mCurYear, mCurMonth);
        if (mSelectListener != null) mSelectListener.onCalendarSelect(mSelected, false);
    }

    /** Opens the year panel at the given year; picking a month closes it and shows that month. */
    public void showYearSelectLayout(int year) {
        mPanelYear = year;
        mPanelTitle.setText(year + "年");
        mYearPanel.setVisibility(VISIBLE);
        mYearPanel.bringToFront();
    }

    private void showPanelYear(int year) {
        mPanelYear = year;
        mPanelTitle.setText(year + "年");
        reportYear(year);
    }

    private void pickMonth(int year, int month) {
        mYearPanel.setVisibility(GONE);
        if (mWeekMode) setWeekMode(false);
        show(year, month);
    }

    void page(int dir) {
        if (mWeekMode) {
            mWeekAnchor = shift(mWeekAnchor, 7 * dir);
            show(mWeekAnchor.getYear(), mWeekAnchor.getMonth());
        } else {
            int m = mYear * 12 + (mMonth - 1) + dir;
            show(m / 12, m % 12 + 1);
        }
    }

    void onDayClick(Calendar c) {
        mSelected = mWeekAnchor = c;
        if (c.getYear() != mYear || c.getMonth() != mMonth) show(c.getYear(), c.getMonth());
        else refresh();
        if (mSelectListener != null) mSelectListener.onCalendarSelect(c, true);
    }

    private void show(int year, int month) {
        mYear = year;
        mMonth = month;
        refresh();
        reportYear(year);
    }

    private void reportYear(int year) {
        if (year == mReportedYear) return;
        mReportedYear = year;
        if (mYearListener != null) mYearListener.onYearChange(year);
    }

    private void refresh() {
        if (mMonthView == null) return;
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(mYear, mMonth - 1, 1);
        // The grid always starts on a Sunday, because java.util.Calendar numbers Sunday as 1. The
        // library can also start weeks on Monday or Saturday, which this stub does not support.
        c.add(java.util.Calendar.DAY_OF_MONTH, 1 - c.get(java.util.Calendar.DAY_OF_WEEK));
        mMonthView.setItems(days(c, 42));
        if (mWeekView != null) {
            c.clear();
            c.set(mWeekAnchor.getYear(), mWeekAnchor.getMonth() - 1, mWeekAnchor.getDay());
            c.add(java.util.Calendar.DAY_OF_MONTH, 1 - c.get(java.util.Calendar.DAY_OF_WEEK));
            mWeekView.setItems(days(c, 7));
        }
    }

    private List<Calendar> days(java.util.Calendar from, int n) {
        List<Calendar> list = new ArrayList<>(n);
        for (int i = 0; i < n; i++) {
            Calendar d = day(from.get(java.util.Calendar.YEAR), from.get(java.util.Calendar.MONTH) + 1,
                    from.get(java.util.Calendar.DAY_OF_MONTH));
            d.setCurrentMonth(d.getYear() == mYear && d.getMonth() == mMonth);
            list.add(d);
            from.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    private Calendar day(int y, int m, int d) {
        Calendar c = new Calendar();
        c.setYear(y);
        c.setMonth(m);
        c.setDay(d);
        c.setCurrentDay(y == mCurYear && m == mCurMonth && d == mCurDay);
        c.setCurrentMonth(true);
        c.mergeScheme(mSchemes.get(c.toString()));
        return c;
    }

    private static Calendar shift(Calendar c, int days) {
        java.util.Calendar j = java.util.Calendar.getInstance();
        j.clear();
        j.set(c.getYear(), c.getMonth() - 1, c.getDay() + days);
        Calendar r = new Calendar();
        r.setYear(j.get(java.util.Calendar.YEAR));
        r.setMonth(j.get(java.util.Calendar.MONTH) + 1);
        r.setDay(j.get(java.util.Calendar.DAY_OF_MONTH));
        return r;
    }

    private TextView text(String s, int sp, int color) {
        TextView t = new TextView(getContext());
        t.setText(s);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        t.setTextColor(color);
        t.setGravity(Gravity.CENTER);
        return t;
    }

    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }
}
