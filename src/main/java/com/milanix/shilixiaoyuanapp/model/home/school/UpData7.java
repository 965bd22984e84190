/*
 * Carries a titled group of student entries together with two ints, count and sort. Each Item
 * holds a student's name and head image string, a score kept as text and two int values on the
 * right side. Nothing links count to the size of stus, since each is set separately.
 */
package com.milanix.shilixiaoyuanapp.model.home.school;

import java.util.List;

public class UpData7 {
    private int count;

    private int sort;

    private String title;

    private List<Item> stus;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Item> getStus() {
        return stus;
    }

    public void setStus(List<Item> stus) {
        this.stus = stus;
    }

    /**
     * A distinct type from DownData9.Item despite the same simple name, so code that uses both
     * must qualify them.
     */
    public  static class Item{
        private String leftStuName;
        private String leftStuHead;
        /**
         * The score is held as a String, unlike the two int fields below it.
         */
        private String downSorce;
        /**
         * Both right-side values are ints that read as 0 when unset; the shown code gives neither
         * a fixed range.
         */
        private int rightIsGoUp;
        private int rightIsGoUpSorce;

        public String getLeftStuName() {
            return leftStuName;
        }

        public void setLeftStuName(String leftStuName) {
            this.leftStuName = leftStuName;
        }

        public String getLeftStuHead() {
            return leftStuHead;
        }

        public void setLeftStuHead(String leftStuHead) {
            this.leftStuHead = leftStuHead;
        }

        public String getDownSorce() {
            return downSorce;
        }

        public void setDownSorce(String downSorce) {
            this.downSorce = downSorce;
        }

        public int getRightIsGoUp() {
            return rightIsGoUp;
        }

        public void setRightIsGoUp(int rightIsGoUp) {
            this.rightIsGoUp = rightIsGoUp;
        }

        public int getRightIsGoUpSorce() {
            return rightIsGoUpSorce;
        }

        public void setRightIsGoUpSorce(int rightIsGoUpSorce) {
            this.rightIsGoUpSorce = rightIsGoUpSorce;
        }
    }
}
