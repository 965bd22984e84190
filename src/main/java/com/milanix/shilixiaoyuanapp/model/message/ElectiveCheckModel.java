/*
 * Groups one course name with a list of student entries. Each entry holds a name, an int id, a
 * head image string and a type name string. There are only plain accessors, so the list is stored
 * and returned by reference and nothing checks ids for duplicates.
 */
package com.milanix.shilixiaoyuanapp.model.message;

import java.util.List;

/**
 * 选修课签到
 */
public class ElectiveCheckModel {
    private String courseName;
    private List<Item> stuList;

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public List<Item> getStuList() {
        return stuList;
    }

    public void setStuList(List<Item> stuList) {
        this.stuList = stuList;
    }

    public static class Item {

        /**
         * 学员名
         */
        private String stuName;
        /**
         * 学员Id
         */
        private int stuId;
        /**
         * Free text with no doc comment; the shown code gives it no fixed set of values.
         */
        private String typeName;
        /**
         * 学员头像
         */
        private String stuHead;

        public String getStuHead() {
            return stuHead;
        }

        public void setStuHead(String stuHead) {
            this.stuHead = stuHead;
        }

        /**
         * The id is an int, so an entry whose id was never set reads as 0.
         */
        public int getStuId() {
            return stuId;
        }

        public void setStuId(int stuId) {
            this.stuId = stuId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getStuName() {
            return stuName;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName;
        }
    }
}
