/* Stand-in for CalendarView (com.haibin.calendarview), not served by any registry: only the members this app calls. */
package com.haibin.calendarview;

import java.util.ArrayList;
import java.util.List;

/** A day (year, month 1..12, day) with optional scheme marks that CalendarView paints on it. */
public class Calendar {
    private int year;
    private int month;
    private int day;
    private String scheme;
    private int schemeColor;
    private final List<Scheme> schemes = new ArrayList<>();

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public void addScheme(Scheme scheme) {
        schemes.add(scheme);
    }

    /** The colour to mark this day with: its own scheme colour, else the given default. */
    int markColor(int defaultColor) {
        return schemeColor != 0 ? schemeColor : defaultColor;
    }

    boolean isSameDay(int y, int m, int d) {
        return year == y && month == m && day == d;
    }

    static Calendar of(int year, int month, int day) {
        Calendar c = new Calendar();
        c.year = year;
        c.month = month;
        c.day = day;
        return c;
    }

    /** An extra mark on a day. */
    public static class Scheme {
    }
}
