/*
 * Formats dates through TimeUtils and turns a date string into a Chinese weekday name.
 */
package com.milanix.shilixiaoyuanapp.util;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期格式化（yyyy-MM-dd）与日期转星期
 */
public class DateUtils {

    /**
     * Ordered Sunday first, to match Calendar's DAY_OF_WEEK numbering.
     */
    private static final String[] WEEKS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static String format(Date date) {
        return TimeUtils.dateToStr(date);
    }

    /**
     * yyyy-MM-dd 转成 星期X；解析不了时返回 ""
     */
    public static String dateToWeek(String date) {
        Date d = TimeUtils.strToDate(date);
        // A null from the parse means no weekday can be given, so "" is returned.
        if (d == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        // DAY_OF_WEEK runs 1 (Sunday) to 7 (Saturday); for a Monday, 2 - 1 = 1 picks "星期一".
        return WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
