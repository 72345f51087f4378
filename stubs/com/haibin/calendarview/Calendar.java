/*
 * Replacement for haibin CalendarView's Calendar (the library is not served by any registry): one day
 * of the grid with its marks (a scheme text and colour, or a list of Schemes), and the flags the views
 * set while laying out a page (today, in the shown month).
 */
package com.haibin.calendarview;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class Calendar implements Serializable {
    private int year, month, day;
    private String scheme;
    private int schemeColor;
    private List<Scheme> schemes;
    private boolean currentMonth, currentDay;

    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; }
    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }
    public String getScheme() { return scheme; }
    public void setScheme(String scheme) { this.scheme = scheme; }
    public int getSchemeColor() { return schemeColor; }
    public void setSchemeColor(int schemeColor) { this.schemeColor = schemeColor; }
    public List<Scheme> getSchemes() { return schemes; }
    public void setSchemes(List<Scheme> schemes) { this.schemes = schemes; }

    public void addScheme(int color, String text) {
        if (schemes == null) schemes = new ArrayList<>();
        schemes.add(new Scheme(color, text));
    }

    /** A day is marked when it has a scheme text or at least one Scheme. */
    public boolean hasScheme() {
        return (scheme != null && scheme.length() > 0) || (schemes != null && !schemes.isEmpty());
    }

    /** Is this day today. */
    public boolean isCurrentDay() { return currentDay; }
    void setCurrentDay(boolean b) { currentDay = b; }
    /** Does this day belong to the month the page shows (false for the leading and trailing days). */
    public boolean isCurrentMonth() { return currentMonth; }
    void setCurrentMonth(boolean b) { currentMonth = b; }

    /** Copies the marks of the given day (from the scheme map) onto this one. */
    void mergeScheme(Calendar c) {
        if (c == null) return;
        scheme = c.scheme;
        schemeColor = c.schemeColor;
        schemes = c.schemes;
    }

    boolean sameDay(Calendar c) {
        return c != null && c.year == year && c.month == month && c.day == day;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Calendar && sameDay((Calendar) o);
    }

    @Override
    public int hashCode() { return (year * 100 + month) * 100 + day; }

    /** yyyyMMdd, the key of CalendarView.setSchemeDate's map. */
    @Override
    public String toString() {
        return year + (month < 10 ? "0" : "") + month + (day < 10 ? "0" : "") + day;
    }

    /** One mark of a day: a colour and a text. */
    public static final class Scheme implements Serializable {
        private int shcemeColor;
        private String scheme;

        public Scheme(int shcemeColor, String scheme) {
            this.shcemeColor = shcemeColor;
            this.scheme = scheme;
        }

        public int getShcemeColor() { return shcemeColor; }
        public String getScheme() { return scheme; }
    }
}
