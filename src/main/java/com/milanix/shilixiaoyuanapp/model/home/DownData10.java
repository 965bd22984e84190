/*
 * Holds the lower half of a moral and social-practice page. It has two labelled summary figures,
 * name1/data1 and name2/data2, and a list of student rows, each with a labelled total and its own
 * name/value pairs. All values are Strings and are read through getters only. Nothing in the class
 * sets them, so any unfilled field reads as null.
 */
package com.milanix.shilixiaoyuanapp.model.home;

import java.util.List;

/**
 * 思想品德/社会实践下半部分：统计 + 学生列表
 */
public class DownData10 {
    private String title;
    private String name1;
    private String data1;
    private String name2;
    private String data2;
    /**
     * One entry per student. The list is null when unfilled, so callers that iterate it must check
     * first.
     */
    private List<Item> dataList;

    public String getTitle() {
        return title;
    }

    public String getName1() {
        return name1;
    }

    public String getData1() {
        return data1;
    }

    public String getName2() {
        return name2;
    }

    public String getData2() {
        return data2;
    }

    public List<Item> getDataList() {
        return dataList;
    }

    /**
     * A student row: totalName/totalData is one labelled total, and data holds further name/value
     * pairs.
     */
    public static class Item {
        private String stuName;
        private String stuHead;
        private String totalName;
        private String totalData;
        private List<Data> data;

        public String getStuName() {
            return stuName;
        }

        public String getStuHead() {
            return stuHead;
        }

        public String getTotalName() {
            return totalName;
        }

        public String getTotalData() {
            return totalData;
        }

        public List<Data> getData() {
            return data;
        }
    }

    /**
     * A single name/value pair. The value stays a String, so any numeric use needs parsing by the
     * caller.
     */
    public static class Data {
        private String name;
        private String data;

        public String getName() {
            return name;
        }

        public String getData() {
            return data;
        }
    }
}
