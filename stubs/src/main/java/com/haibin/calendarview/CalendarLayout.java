/* Stand-in for CalendarView (com.haibin.calendarview), not served by any registry: only the members this app calls. */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A vertical layout holding a CalendarView (and what follows it): shrink() folds the month to the week of the
 * selected day, expand() shows the whole month again.
 */
public class CalendarLayout extends LinearLayout {
    private boolean expanded = true;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean isExpand() {
        return expanded;
    }

    public void expand() {
        expanded = true;
        CalendarView calendarView = findCalendarView(this);
        if (calendarView != null) {
            calendarView.showWeekOnly(false);
        }
    }

    public void shrink() {
        expanded = false;
        CalendarView calendarView = findCalendarView(this);
        if (calendarView != null) {
            calendarView.showWeekOnly(true);
        }
    }

    private static CalendarView findCalendarView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof CalendarView) {
                return (CalendarView) child;
            }
            if (child instanceof ViewGroup) {
                CalendarView found = findCalendarView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
