/*
 * Wraps a list of student rows in which each row pairs a name and a head string with one result
 * string. In DownData13, by contrast, each row carries a list of strings. The accessors are plain
 * reads and writes.
 */
package com.milanix.shilixiaoyuanapp.model.home.body;

import java.util.List;

public class DownData13Other {

    /**
     * Stays null until setStuData is called, and getStuData returns that same list reference.
     */
    private List<Item> stuData;

    public List<Item> getStuData() {
        return stuData;
    }

    public void setStuData(List<Item> stuData) {
        this.stuData = stuData;
    }

    public static class Item {
        private String leftStuName;
        private String leftStuHead;
        private String rightResult;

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

        public String getRightResult() {
            return rightResult;
        }

        public void setRightResult(String rightResult) {
            this.rightResult = rightResult;
        }
    }
}
