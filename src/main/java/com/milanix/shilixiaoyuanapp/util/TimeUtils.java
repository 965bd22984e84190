package com.milanix.shilixiaoyuanapp.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间的格式化、解析与计算。日期统一为 yyyy-MM-dd，月份为 yyyy-MM，时间到分为 yyyy-MM-dd HH:mm
 */
public class TimeUtils {

    private static final String NYR = "yyyy-MM-dd";
    private static final String NY = "yyyy-MM";
    private static final String NYR_HM = "yyyy-MM-dd HH:mm";
    private static final String NYR_HMS = "yyyy-MM-dd HH:mm:ss";

    /** 解析服务端时间时依次尝试的格式（长的在前） */
    private static final String[] PARSE_PATTERNS = {NYR_HMS, NYR_HM, NYR, "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm",
            "yyyy/MM/dd", "yyyy年MM月dd日 HH:mm", "yyyy年MM月dd日"};

    /**
     * A new formatter is made per call, since SimpleDateFormat keeps mutable state and is not
     * thread-safe.
     */
    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    /** 按 PARSE_PATTERNS 解析，解析不了返回 null */
    private static Date parse(String str) {
        if (str == null || str.trim().length() == 0) {
            return null;
        }
        String s = str.trim();
        // parse(String) ignores trailing text after a match, so longer patterns must be tried
        // first. If yyyy-MM-dd came first, "2020-05-01 10:30" would parse as midnight.
        for (String pattern : PARSE_PATTERNS) {
            try {
                return format(pattern).parse(s);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /**
     * 今天，yyyy-MM-dd
     */
    public static String getNowNyr() {
        return format(NYR).format(new Date());
    }

    /**
     * 本月，yyyy-MM
     */
    public static String getNy() {
        return format(NY).format(new Date());
    }

    /**
     * 今天是几号，两位，如 "05"
     */
    public static String getDay() {
        return format("dd").format(new Date());
    }

    /**
     * 现在
     */
    public static Date getNowDate() {
        return new Date();
    }

    /**
     * yyyy-MM-dd
     */
    public static String getNyr(Date date) {
        return date == null ? "" : format(NYR).format(date);
    }

    /**
     * 服务端时间取日期部分，yyyy-MM-dd；解析不了时原样返回
     */
    public static String getNyr(String time) {
        Date date = parse(time);
        // Null gives "", and an unparseable value is returned unchanged.
        return date == null ? (time == null ? "" : time) : format(NYR).format(date);
    }

    /**
     * 服务端时间取时分，HH:mm；解析不了或没有时间时返回 ""
     */
    public static String getHm(String time) {
        // Without a colon there is no time part; this avoids showing 00:00 for a bare date.
        if (time == null || !time.contains(":")) {
            return "";
        }
        Date date = parse(time);
        return date == null ? "" : format("HH:mm").format(date);
    }

    /**
     * 服务端时间显示为 yyyy-MM-dd；解析不了时原样返回
     */
    public static String getNyrStr(String time) {
        return getNyr(time);
    }

    /**
     * 年、月（1-12）拼成 yyyy-MM
     */
    public static String getStrByNy(int year, int month) {
        // (2020, 5) gives "2020-05"; month is not range-checked.
        return String.format(Locale.CHINA, "%04d-%02d", year, month);
    }

    /**
     * 年、月（1-12）、日拼成 yyyy-MM-dd
     */
    public static String getStrByNyr(int year, int month, int day) {
        return String.format(Locale.CHINA, "%04d-%02d-%02d", year, month, day);
    }

    /**
     * yyyy-MM-dd（也接受不补零的 yyyy-M-d，可带时间）拆成 {年, 月, 日}；缺的部分为 0
     */
    public static int[] getStrYyr(String date) {
        int[] result = new int[3];
        if (date == null) {
            return result;
        }
        // Anything after a space or a T is dropped, then - / . split the fields. "2020-5-3 10:00"
        // gives {2020, 5, 3}, and a non-numeric part stays 0.
        String[] parts = date.trim().split("[\\sT]")[0].split("[-/.]");
        for (int i = 0; i < 3 && i < parts.length; i++) {
            try {
                result[i] = Integer.parseInt(parts[i].trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return result;
    }

    /**
     * yyyy-MM-dd
     */
    public static String dateToStr(Date date) {
        return getNyr(date);
    }

    /**
     * yyyy-MM-dd HH:mm
     */
    public static String dateToStrM(Date date) {
        return date == null ? "" : format(NYR_HM).format(date);
    }

    /**
     * yyyy-MM-dd HH:mm:ss
     */
    public static String dateToStrHMS(Date date) {
        return date == null ? "" : format(NYR_HMS).format(date);
    }

    /**
     * 按给定格式格式化，date 为 null 时返回 ""
     */
    public static String dateToString(Date date, String pattern) {
        return date == null ? "" : format(pattern).format(date);
    }

    /**
     * 解析日期（yyyy-MM-dd，可带时间），解析不了返回 null
     */
    public static Date strToDate(String str) {
        return parse(str);
    }

    /**
     * 解析 yyyy-MM-dd（月、日可不补零），解析不了返回 null
     */
    public static Date strToDateTwo(String str) {
        if (str == null) {
            return null;
        }
        try {
            // Numeric fields accept fewer digits, so "2020-5-3" parses, and text after the day is
            // ignored.
            return format(NYR).parse(str.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * yyyy-MM-dd 显示为 MM.dd（如 09.02）；解析不了时原样返回
     */
    public static String strToStr(String str) {
        Date date = parse(str);
        return date == null ? (str == null ? "" : str) : format("MM.dd").format(date);
    }

    /**
     * 按格式把字符串转成毫秒
     */
    public static long stringToLong(String str, String pattern) throws ParseException {
        if (str == null) {
            // Null is reported as a ParseException so callers handle a single exception type.
            throw new ParseException("null", 0);
        }
        return format(pattern).parse(str).getTime();
    }

    /**
     * 毫秒按格式显示
     */
    public static String longToString(long time, String pattern) throws ParseException {
        return format(pattern).format(new Date(time));
    }

    /**
     * 两个时间跨过的天数（按日历日计，首尾都算，如 5月1日 到 5月3日 为 3 天）；结束早于开始时为 0
     */
    public static int getGapCount(Date start, Date end) {
        if (start == null || end == null) {
            return 0;
        }
        // This is the difference in calendar days, plus 1 so both ends count. May 1 to May 3 gives
        // 2 + 1 = 3, and the same day gives 1.
        long days = startOfDay(end) / 86400000L - startOfDay(start) / 86400000L;
        return days < 0 ? 0 : (int) days + 1;
    }

    /**
     * 同 {@link #getGapCount(Date, Date)}，参数为 yyyy-MM-dd HH:mm 等格式的字符串
     */
    public static int getGapCount1(String start, String end) {
        // If either string cannot be parsed, the result is 0.
        return getGapCount(parse(start), parse(end));
    }

    /** 当天零点（本地时区）的毫秒加上时区偏移，除以一天的毫秒数即为日序号 */
    private static long startOfDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // Adding the offsets makes local midnight an exact multiple of 86400000. In UTC+8, local
        // midnight is 16:00 UTC the day before, and adding 8 hours lands on the day boundary.
        return c.getTimeInMillis() + c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET);
    }
}
