/* Stand-in for CalendarView (com.haibin.calendarview), not served by any registry: only the members this app calls. */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A month grid built from TextViews: a week bar (Sunday first) and six rows of days. Tapping a day selects it;
 * scrollToPre/Next/Calendar change the shown month. Days given by setSchemeDate are filled with their scheme colour.
 */
public class CalendarView extends LinearLayout {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int DEFAULT_SCHEME_COLOR = 0xFF33A0FF;
    private static final int SELECTED_COLOR = 0xFF057DFF;

    private final int curYear;
    private final int curMonth;
    private final int curDay;
    private int showYear;
    private int showMonth;
    private Calendar selected;
    private final List<Calendar> schemeDates = new ArrayList<>();
    private OnDateSelectedListener onDateSelectedListener;
    private OnMonthChangeListener onMonthChangeListener;
    private final LinearLayout weekBar;
    private final LinearLayout[] rows = new LinearLayout[6];
    private final TextView[] cells = new TextView[42];
    private boolean weekOnly;

    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar today = java.util.Calendar.getInstance();
        curYear = today.get(java.util.Calendar.YEAR);
        curMonth = today.get(java.util.Calendar.MONTH) + 1;
        curDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        showYear = curYear;
        showMonth = curMonth;
        selected = Calendar.of(curYear, curMonth, curDay);

        weekBar = new LinearLayout(context);
        weekBar.setOrientation(HORIZONTAL);
        for (String name : WEEK) {
            TextView tv = new TextView(context);
            tv.setText(name);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv.setTextColor(0xFF333333);
            weekBar.addView(tv, new LayoutParams(0, dp(32), 1f));
        }
        addView(weekBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        for (int r = 0; r < 6; r++) {
            rows[r] = new LinearLayout(context);
            rows[r].setOrientation(HORIZONTAL);
            for (int c = 0; c < 7; c++) {
                TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                cell.setOnClickListener(this::onCellClick);
                cells[r * 7 + c] = cell;
                LayoutParams lp = new LayoutParams(0, dp(36), 1f);
                lp.setMargins(dp(4), dp(2), dp(4), dp(2));
                rows[r].addView(cell, lp);
            }
            addView(rows[r], new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        render();
    }

    /** Today's year. */
    public int getCurYear() {
        return curYear;
    }

    /** Today's month, 1..12. */
    public int getCurMonth() {
        return curMonth;
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.onDateSelectedListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.onMonthChangeListener = listener;
    }

    /** Marks the given days (replacing earlier marks); null clears them. */
    public void setSchemeDate(List<Calendar> dates) {
        schemeDates.clear();
        if (dates != null) {
            schemeDates.addAll(dates);
        }
        render();
    }

    public void clearSchemeDate() {
        schemeDates.clear();
        render();
    }

    /** Colours of the week bar: its background and its text. */
    public void setWeeColor(int weekBackground, int weekTextColor) {
        weekBar.setBackgroundColor(weekBackground);
        for (int i = 0; i < weekBar.getChildCount(); i++) {
            ((TextView) weekBar.getChildAt(i)).setTextColor(weekTextColor);
        }
    }

    /**
     * The smoothScroll flag is ignored in this stub in both directions, whereas the library
     * animates the page change when it is true.
     */
    public void scrollToNext(boolean smoothScroll) {
        if (showMonth == 12) {
            moveTo(showYear + 1, 1, 0);
        } else {
            moveTo(showYear, showMonth + 1, 0);
        }
    }

    public void scrollToPre(boolean smoothScroll) {
        if (showMonth == 1) {
            moveTo(showYear - 1, 12, 0);
        } else {
            moveTo(showYear, showMonth - 1, 0);
        }
    }

    public void scrollToCalendar(int year, int month, int day) {
        moveTo(year, month, day);
    }

    /**
     * Shows the month and selects the day (day 0: today when it lies in that month, else the 1st),
     * then tells the listeners: date selected (not by a click), and the month when it changed.
     */
    private void moveTo(int year, int month, int day) {
        boolean monthChanged = year != showYear || month != showMonth;
        showYear = year;
        showMonth = month;
        int last = daysInMonth(year, month);
        if (day <= 0) {
            day = (year == curYear && month == curMonth) ? curDay : 1;
        }
        selected = Calendar.of(year, month, Math.min(day, last));
        render();
        if (onDateSelectedListener != null) {
            onDateSelectedListener.onDateSelected(selected, false);
        }
        if (monthChanged && onMonthChangeListener != null) {
            onMonthChangeListener.onMonthChange(year, month);
        }
    }

    private void onCellClick(View v) {
        Object tag = v.getTag();
        if (!(tag instanceof Integer)) {
            return;
        }
        selected = Calendar.of(showYear, showMonth, (Integer) tag);
        render();
        if (onDateSelectedListener != null) {
            onDateSelectedListener.onDateSelected(selected, true);
        }
    }

    /** Shows only the row of the selected day (true) or the whole month (false); used by CalendarLayout. */
    void showWeekOnly(boolean weekOnly) {
        this.weekOnly = weekOnly;
        render();
    }

    private void render() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(showYear, showMonth - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int last = daysInMonth(showYear, showMonth);
        int selectedRow = 0;
        for (int i = 0; i < 42; i++) {
            TextView cell = cells[i];
            int day = i - offset + 1;
            // Days outside the shown month are left blank and not clickable here, while the
            // library's default mode fills those cells with the neighbouring months' days.
            if (day < 1 || day > last) {
                cell.setText("");
                cell.setTag(null);
                cell.setBackground(null);
                cell.setClickable(false);
                continue;
            }
            cell.setText(String.valueOf(day));
            cell.setTag(day);
            cell.setClickable(true);
            boolean isSelected = selected.isSameDay(showYear, showMonth, day);
            if (isSelected) {
                selectedRow = i / 7;
            }
            Calendar scheme = findScheme(showYear, showMonth, day);
            GradientDrawable bg = null;
            if (scheme != null || isSelected) {
                bg = new GradientDrawable();
                bg.setShape(GradientDrawable.OVAL);
                bg.setColor(scheme != null ? scheme.markColor(DEFAULT_SCHEME_COLOR) : Color.TRANSPARENT);
                if (isSelected) {
                    bg.setStroke(dp(2), SELECTED_COLOR);
                }
            }
            cell.setBackground(bg);
            boolean today = showYear == curYear && showMonth == curMonth && day == curDay;
            cell.setTextColor(scheme != null ? Color.WHITE : (today ? SELECTED_COLOR : 0xFF333333));
            cell.setTypeface(null, isSelected || today ? Typeface.BOLD : Typeface.NORMAL);
        }
        // Rows the month needs, e.g. a 31-day month starting on a Saturday: offset 6, (6 + 31 + 6)
        // / 7 = 6 rows; February 2015, starting on a Sunday: (0 + 28 + 6) / 7 = 4 rows, the other
        // two hidden.
        int usedRows = (offset + last + 6) / 7;
        for (int r = 0; r < 6; r++) {
            boolean visible = weekOnly ? r == selectedRow : r < usedRows;
            rows[r].setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /** The marked day given by setSchemeDate for this date, if any (any listed day is marked). */
    private Calendar findScheme(int year, int month, int day) {
        for (Calendar c : schemeDates) {
            if (c != null && c.isSameDay(year, month, day)) {
                return c;
            }
        }
        return null;
    }

    private static int daysInMonth(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
