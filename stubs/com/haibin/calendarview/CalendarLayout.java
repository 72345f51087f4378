/*
 * Replacement for haibin CalendarView's CalendarLayout (the library is not served by any registry): a
 * vertical container of the CalendarView and the content below it; shrink() folds the calendar to the
 * week of the selected day (its WeekView), expand() brings the month back.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    private CalendarView calendarView() {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v instanceof CalendarView) return (CalendarView) v;
        }
        return null;
    }

    public void shrink() {
        CalendarView c = calendarView();
        if (c != null) c.setWeekMode(true);
    }

    public void expand() {
        CalendarView c = calendarView();
        if (c != null) c.setWeekMode(false);
    }

    public boolean isExpand() {
        CalendarView c = calendarView();
        return c == null || !c.isWeekMode();
    }
}
