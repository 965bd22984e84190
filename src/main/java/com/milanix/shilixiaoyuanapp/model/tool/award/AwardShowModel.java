/*
 * Award review lists in three groups. Each group has a total and its items, and the same Group and
 * Item types serve all three.
 */
package com.milanix.shilixiaoyuanapp.model.tool.award;

import java.util.List;

/**
 * 获奖审核：待审核、已通过、未通过
 */
public class AwardShowModel {
    private Group pending;
    private Group pass;
    private Group notPass;

    public Group getPending() {
        return pending;
    }

    public Group getPass() {
        return pass;
    }

    public Group getNotPass() {
        return notPass;
    }

    public static class Group {
        /**
         * total is stored apart from data, and nothing here keeps it equal to data.size().
         */
        private int total;
        private List<Item> data;

        public int getTotal() {
            return total;
        }

        public List<Item> getData() {
            return data;
        }
    }

    /**
     * Item shared by all three groups: an id, a name and a date as text.
     */
    public static class Item {
        private int id;
        private String name;
        private String date;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDate() {
            return date;
        }
    }
}
