/*
 * Carries a two-part payload: one MD holding a title and a text value, and a list of Item rows,
 * each with a left student head and name plus downData and rightData texts. It is only getters and
 * setters, and nothing fills in defaults, so a missing middleData, row list or field reads as
 * null.
 */
package com.milanix.shilixiaoyuanapp.model.home.ideal;

import java.util.List;

public class DownData2 {

    /**
     * middleData	{}
     * ---title	String	标题
     * ---data	String	字符串 或者为null
     * downData	[{}]
     * ---leftStuHead	String	学生头像
     * ---leftStuName	String	学生姓名
     * ---downData	String	根据题目类型选项或内容
     * ---rightData	String	根据题目类型选项或是内容（当类型过多时不返回）
     */

    private MD middleData;
    /**
     * The outer downData is a List of Item, while Item.downData is a single String, so getDownData
     * returns a different type depending on the object it is called on.
     */
    private List<Item> downData;

    public static class MD {
        private String title;
        private String data;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }

    public static class Item{
        private String leftStuHead;
        private String leftStuName;
        private String downData;
        /**
         * rightData reads null whenever the source left it out, so a display must handle a null
         * right column.
         */
        private String rightData;

        public String getDownData() {
            return downData;
        }

        public void setDownData(String downData) {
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

        public String getRightData() {
            return rightData;
        }

        public void setRightData(String rightData) {
            this.rightData = rightData;
        }
    }

    public List<Item> getDownData() {
        return downData;
    }

    public void setDownData(List<Item> downData) {
        this.downData = downData;
    }

    public MD getMiddleData() {
        return middleData;
    }

    public void setMiddleData(MD middleData) {
        this.middleData = middleData;
    }
}
