/*
 * Wraps a list of student rows, each holding a name, a head string and a list of strings for that
 * row.
 */
package com.milanix.shilixiaoyuanapp.model.home.body;

import java.util.List;

public class DownData13 {

    /**
     * Exposed through getStus2 and setStus2, so the property name seen through the accessors
     * differs from the field name stus. The setter keeps the list it is passed, not a copy.
     */
    private List<Item> stus;

    public List<Item> getStus2() {
        return stus;
    }

    public void setStus2(List<Item> stus) {
        this.stus = stus;
    }

    public static class Item {
        private String leftStuName;
        private String leftStuHead;
        private List<String> downData;

        public List<String> getDownData() {
            return downData;
        }

        public void setDownData(List<String> downData) {
            this.downData = downData;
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
