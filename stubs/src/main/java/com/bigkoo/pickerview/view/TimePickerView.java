/* Stand-in for Android-PickerView (com.bigkoo.pickerview), not served by any registry: only the members this app calls. */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Time picker: up to six columns (year, month, day, hour, minute, second; setType chooses which show),
 * kept inside the optional range. Confirm reports the chosen Date (hidden columns keep the initial date's values).
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] SUFFIX = {"年", "月", "日", "时", "分", "秒"};

    private final OnTimeSelectListener listener;
    private boolean[] type = {true, true, true, false, false, false};
    private int[] start;
    private int[] end;
    private final int[] values = new int[6];
    private final NumberPicker[] pickers = new NumberPicker[6];
    private boolean dirty = true;

    public TimePickerView(Context context, OnTimeSelectListener listener) {
        super(context);
        this.listener = listener;
        setDate(Calendar.getInstance());
    }

    /** Which of year, month, day, hour, minute, second are shown. */
    public void setType(boolean[] type) {
        if (type != null && type.length == 6) {
            this.type = type.clone();
            dirty = true;
        }
    }

    /** Limits the choice to [startDate, endDate]; either may be null for no limit on that side. */
    public void setRangDate(Calendar startDate, Calendar endDate) {
        this.start = startDate == null ? null : toValues(startDate);
        this.end = endDate == null ? null : toValues(endDate);
        dirty = true;
    }

    public void setDate(Calendar date) {
        int[] v = toValues(date == null ? Calendar.getInstance() : date);
        System.arraycopy(v, 0, values, 0, 6);
        dirty = true;
    }

    private static int[] toValues(Calendar c) {
        int[] v = new int[6];
        for (int i = 0; i < 6; i++) {
            v[i] = c.get(FIELDS[i]);
        }
        v[1] += 1; // months are shown 1..12
        return v;
    }

    @Override
    protected void createColumns(LinearLayout row) {
        for (int i = 0; i < 6; i++) {
            final int column = i;
            pickers[i] = addColumn(row);
            pickers[i].setOnValueChangedListener((p, oldVal, newVal) -> {
                values[column] = newVal;
                fill(column + 1);
            });
        }
    }

    @Override
    protected void refreshColumns() {
        if (dirty) {
            dirty = false;
            for (int i = 0; i < 6; i++) {
                pickers[i].setVisibility(type[i] ? View.VISIBLE : View.GONE);
            }
            fill(0);
        }
    }

    /** Recomputes the bounds of each column from the given one on and clamps its value into them. */
    private void fill(int from) {
        for (int i = from; i < 6; i++) {
            int lo = absoluteMin(i);
            int hi = absoluteMax(i);
            if (start != null && sameAbove(start, i)) {
                lo = Math.max(lo, start[i]);
            }
            if (end != null && sameAbove(end, i)) {
                hi = Math.min(hi, end[i]);
            }
            if (hi < lo) {
                hi = lo;
            }
            values[i] = Math.max(lo, Math.min(values[i], hi));
            String[] labels = new String[hi - lo + 1];
            for (int k = 0; k < labels.length; k++) {
                int value = lo + k;
                labels[k] = (i == 0 || value >= 10 ? String.valueOf(value) : "0" + value) + SUFFIX[i];
            }
            setColumn(pickers[i], lo, labels, values[i]);
        }
    }

    /** True when every column before the given one holds the same value as the bound. */
    private boolean sameAbove(int[] bound, int column) {
        for (int j = 0; j < column; j++) {
            if (values[j] != bound[j]) {
                return false;
            }
        }
        return true;
    }

    private static int absoluteMin(int column) {
        switch (column) {
            case 0:
                return 1900;
            case 1:
            case 2:
                return 1;
            default:
                return 0;
        }
    }

    private int absoluteMax(int column) {
        switch (column) {
            case 0:
                return 2100;
            case 1:
                return 12;
            case 2:
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(values[0], values[1] - 1, 1);
                return c.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    @Override
    protected void onSubmit(View v) {
        if (listener == null) {
            return;
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
        listener.onTimeSelect(c.getTime(), v);
    }
}
