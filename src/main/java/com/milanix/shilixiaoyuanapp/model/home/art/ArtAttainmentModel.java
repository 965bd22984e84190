/*
 * Groups an upper section and a lower section, each tagged by an int type. The upper section is a
 * list of titled items, each with a count and a list of per-student rows. Each row pairs a
 * student's name and head string with one right-hand string. The accessors are plain field reads
 * and writes.
 */
package com.milanix.shilixiaoyuanapp.model.home.art;

import java.util.List;

public class ArtAttainmentModel {
    private int upType;
    private int downType;
    private List<UpItem> upData;
    /**
     * Declared as a raw List, so element types are not checked at compile time. Readers of
     * getDownData must cast each element, and a wrong cast fails only at run time with
     * ClassCastException.
     */
    private List downData;

    public int getUpType() {
        return upType;
    }

    public void setUpType(int upType) {
        this.upType = upType;
    }

    public int getDownType() {
        return downType;
    }

    public void setDownType(int downType) {
        this.downType = downType;
    }

    public List<UpItem> getUpData() {
        return upData;
    }

    public void setUpData(List<UpItem> upData) {
        this.upData = upData;
    }

    public List getDownData() {
        return downData;
    }

    public void setDownData(List downData) {
        this.downData = downData;
    }

    public static class UpItem {
        private String title;
        private int count;
        private List<Detail> stus;

        /**
         * The accessor pair names this property stu while the backing field is stus, so code that
         * maps by accessor name and code that maps by field name see different keys.
         */
        public List<Detail> getStu() {
            return stus;
        }

        public void setStu(List<Detail> stu) {
            this.stus = stu;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class Detail {
        private String leftStuName;
        private String leftStuHead;
        private String rightData;

        public String getRightData() {
            return rightData;
        }

        public void setRightData(String rightData) {
            this.rightData = rightData;
        }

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
    }
}
