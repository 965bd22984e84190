/*
 * Groups classroom-performance history by day. It holds a day string and a list of DayItem
 * entries, each with a combined label, a separate type name and a list of content strings. getDay
 * pads one-digit days to two digits so they line up when shown. The sample label joins a type name
 * and a student name with "*", but nothing here splits it, and type_name is set on its own.
 */
package com.milanix.shilixiaoyuanapp.model.task.classroom_performance;

import android.text.TextUtils;

import java.util.List;

public class ClassHistoryModel {


    /**
     * day : 1
     * cRhistoryStuBeans : [{"type_name_stu_name":"非常好行为*张三","content":["表达完整","理解加深"]},{"type_name_stu_name":"非常好行为*李四","content":["表达完整","理解加深"]}]
     */

    private String day;
    private List<DayItem> cRhistoryStuBeans;

    /**
     * Writes the padded value back into the field, so later calls see the leading zero and skip
     * it. "7" becomes "07", while "10" and "05" are returned as they are. A null or empty day is
     * returned unchanged, and a non-numeric day makes Integer.valueOf throw NumberFormatException.
     */
    public String getDay() {
        // pad single-digit days to two digits without changing the stored value
        if (!TextUtils.isEmpty(day) && Integer.valueOf(day) < 10 && !day.startsWith("0")) {
            day = "0" + day;
        }
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public List<DayItem> getcRhistoryStuBeans() {
        return cRhistoryStuBeans;
    }

    public void setcRhistoryStuBeans(List<DayItem> cRhistoryStuBeans) {
        this.cRhistoryStuBeans = cRhistoryStuBeans;
    }

    /**
     * One history line for a day; content keeps the order of the source list and may be null.
     */
    public static class DayItem {
        /**
         * type_name_stu_name : 非常好行为*张三
         * content : ["表达完整","理解加深"]
         */

        private String type_name_stu_name;
        private String type_name;
        private List<String> content;

        public String getType_name_stu_name() {
            return type_name_stu_name;
        }

        public void setType_name_stu_name(String type_name_stu_name) {
            this.type_name_stu_name = type_name_stu_name;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public List<String> getContent() {
            return content;
        }

        public void setContent(List<String> content) {
            this.content = content;
        }
    }
}
