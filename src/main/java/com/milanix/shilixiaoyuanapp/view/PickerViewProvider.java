/*
 * Builds configured dialogs from the bigkoo pickerview library for callers to show later. Option
 * pickers take either a single list or two linked lists. All two-level variants pass their lists
 * to twoLevel and differ only in name and an optional dismiss listener. Time pickers all go
 * through timePicker, which takes a six-flag column mask in year, month, day, hour, minute, second
 * order, defaults the selection to the current minute, and gets optional Date bounds converted by
 * toCalendar. Nothing is held between calls except the two constant column masks.
 */
package com.milanix.shilixiaoyuanapp.view;

import android.content.Context;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 生成各种选择器：条目选择（条目显示 IPickerViewData.getPickerViewText()）和时间选择，调用方再 show()
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class PickerViewProvider {

    /** 年月日时分 */
    private static final boolean[] TYPE_MINUTE = {true, true, true, true, true, false};
    /** 年月日 */
    private static final boolean[] TYPE_DAY = {true, true, true, false, false, false};

    /**
     * 单列选择
     */
    public static <T> OptionsPickerView<T> getCommonPicker(Context context, List<T> list, OnOptionsSelectListener listener) {
        // The builder sets only the selection callback. The items are attached afterwards by
        // setPicker, so the returned view is filled but not yet shown.
        OptionsPickerView<T> pickerView = new OptionsPickerBuilder(context, listener).build();
        pickerView.setPicker(list);
        return pickerView;
    }

    /**
     * 两级联动：第二列显示 options2.get(第一列所选)
     */
    public static <A, B> OptionsPickerView<Object> getWinTypePicker(Context context, List<A> options1, List<? extends List<B>> options2,
                                                                    OnOptionsSelectListener listener) {
        // Same picker as getWinStuPicker, getClasSubPicker and twoPick. Only the method name
        // differs.
        return twoLevel(context, options1, options2, listener);
    }

    /**
     * 两级联动，选择器关闭时回调 dismissListener（可为 null）
     */
    public static <A, B> OptionsPickerView<Object> getWinTypePicker(Context context, List<A> options1, List<? extends List<B>> options2,
                                                                    OnOptionsSelectListener listener, OnDismissListener dismissListener) {
        OptionsPickerView<Object> pickerView = twoLevel(context, options1, options2, listener);
        // A null dismissListener sets no dismiss callback, so the result matches the
        // three-argument overload.
        if (dismissListener != null) {
            pickerView.setOnDismissListener(dismissListener);
        }
        return pickerView;
    }

    /**
     * 获奖学生：班级 - 学生
     */
    public static <A, B> OptionsPickerView<Object> getWinStuPicker(Context context, List<A> options1, List<? extends List<B>> options2,
                                                                   OnOptionsSelectListener listener) {
        return twoLevel(context, options1, options2, listener);
    }

    /**
     * 班级 - 科目
     */
    public static <A, B> OptionsPickerView<Object> getClasSubPicker(Context context, List<A> options1, List<? extends List<B>> options2,
                                                                    OnOptionsSelectListener listener) {
        return twoLevel(context, options1, options2, listener);
    }

    /**
     * 班级 - 科目（联动：第二列是第一列所选班级的科目）
     */
    public static <A, B> OptionsPickerView<Object> twoPick(Context context, List<A> options1, List<? extends List<B>> options2,
                                                           OnOptionsSelectListener listener) {
        return twoLevel(context, options1, options2, listener);
    }

    private static OptionsPickerView<Object> twoLevel(Context context, List<?> options1, List<? extends List<?>> options2,
                                                      OnOptionsSelectListener listener) {
        OptionsPickerView<Object> pickerView = new OptionsPickerBuilder(context, listener).build();
        // Raw casts let lists of unrelated element types reach setPicker. The second column shows
        // options2.get(first index), so options2 needs one inner list per first-column entry: with
        // 3 classes, options2.size() must be at least 3.
        pickerView.setPicker((List) options1, (List) options2);
        return pickerView;
    }

    /**
     * 年月日时分
     */
    public static TimePickerView getTimePicker(Context context, OnTimeSelectListener listener) {
        // Shows five columns with seconds hidden, and sets no bounds on either side.
        return timePicker(context, listener, TYPE_MINUTE, null, null);
    }

    /**
     * 年月日时分，只能选现在以后（会议时间）
     */
    public static TimePickerView getTimePicker2(Context context, OnTimeSelectListener listener) {
        // new Date() is taken when the picker is built, not when it is shown. A picker built early
        // and shown later keeps the earlier lower bound.
        return timePicker(context, listener, TYPE_MINUTE, new Date(), null);
    }

    /**
     * 年月日
     */
    public static TimePickerView getDayTimePicker(Context context, OnTimeSelectListener listener) {
        return timePicker(context, listener, TYPE_DAY, null, null);
    }

    /**
     * 显示 type 指定的列，不能晚于 date（为 null 时不限）
     */
    public static TimePickerView getDayTimePickerBefor(Context context, OnTimeSelectListener listener, boolean[] type, Date date) {
        // type is handed to the builder unchanged. It uses the same six-position order as
        // TYPE_MINUTE and TYPE_DAY.
        return timePicker(context, listener, type, null, date);
    }

    /**
     * 年月日时分，不能晚于 end（结束时间，为 null 时不限）
     */
    public static TimePickerView getDayTimePickerBefor1(Context context, OnTimeSelectListener listener, Date end) {
        return timePicker(context, listener, TYPE_MINUTE, null, end);
    }

    /**
     * 年月日时分，不能早于 start（开始时间，为 null 时不限）
     */
    public static TimePickerView getDayTimePickerAfter1(Context context, OnTimeSelectListener listener, Date start) {
        return timePicker(context, listener, TYPE_MINUTE, start, null);
    }

    /**
     * 年月日时分，不能早于 start（为 null 时不限）
     */
    public static TimePickerView getDayTimePickerAfter2(Context context, OnTimeSelectListener listener, Date start) {
        // Passes the same arguments as getDayTimePickerAfter1, so both build identical pickers.
        return timePicker(context, listener, TYPE_MINUTE, start, null);
    }

    private static TimePickerView timePicker(Context context, OnTimeSelectListener listener, boolean[] type, Date start, Date end) {
        // 默认选中现在（秒为 0），超出范围时选择器会落到范围内
        Calendar now = Calendar.getInstance();
        // Clearing seconds and milliseconds makes the default match what the minute-level columns
        // can show. For example, 10:15:42.300 becomes 10:15:00.000.
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MILLISECOND, 0);
        // Both bounds are set in one call. Whichever of start and end is null reaches setRangDate
        // as a null Calendar.
        return new TimePickerBuilder(context, listener)
                .setType(type)
                .setDate(now)
                .setRangDate(toCalendar(start), toCalendar(end))
                .build();
    }

    private static Calendar toCalendar(Date date) {
        // Null maps to null, which is how callers leave a side of the range open. Otherwise a new
        // default-zone Calendar carries the same instant as the Date.
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }
}
