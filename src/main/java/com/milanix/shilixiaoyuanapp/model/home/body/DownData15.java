/*
 * Holds a middle block and a list of student rows. The middle block is a title with a list of
 * strings, and each row pairs a name and head string with one right-hand string. The two parts are
 * set and read independently, and nothing ties the length of the middle list to the number of
 * rows.
 */
package com.milanix.shilixiaoyuanapp.model.home.body;

import java.util.List;

public class DownData15 {

    private List<Item> stus;
    /**
     * Null until setMiddleData is called, so readers must handle a missing middle block separately
     * from an empty stus list.
     */
    private MD middleData;

    public MD getMiddleData() {
        return middleData;
    }

    public void setMiddleData(MD middleData) {
        this.middleData = middleData;
    }

    public List<Item> getStus() {
        return stus;
    }

    public void setStus(List<Item> stus) {
        this.stus = stus;
    }

    public static class MD {
        private String title;
        private List<String> data;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<String> getData() {
            return data;
        }

        public void setData(List<String> data) {
            this.data = data;
        }
    }

    public static class Item {
        private String leftStuName;

        private String leftStuHead;

        private String rightData;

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

        public String getRightData() {
            return rightData;
        }

        public void setRightData(String rightData) {
            this.rightData = rightData;
        }
    }
}
