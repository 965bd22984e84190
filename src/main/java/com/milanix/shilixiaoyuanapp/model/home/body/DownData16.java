/*
 * Holds a middle block of entries, each a title and a value string, and a list of student rows.
 * The right side of each row is a list of course entries, each with a name, an int isGoUp and a
 * level string. It has the same shape as DownData15, except that the middle entries and the
 * right-hand data are structured objects rather than plain strings.
 */
package com.milanix.shilixiaoyuanapp.model.home.body;

import java.util.List;

public class DownData16 {

    private MD middleData;
    /**
     * Read and written through getStus and setStus, so the accessor property name differs from the
     * field name stu.
     */
    private List<Item> stu;

    public MD getMiddleData() {
        return middleData;
    }

    public void setMiddleData(MD middleData) {
        this.middleData = middleData;
    }

    public List<Item> getStus() {
        return stu;
    }

    public void setStus(List<Item> stus) {
        this.stu = stus;
    }

    public static class MD {

        private String title;
        /**
         * Each MidItem keeps title and value as separate strings. Nothing here parses value, so
         * whatever format the sender uses passes through unchanged.
         */
        private List<MidItem> data;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<MidItem> getData() {
            return data;
        }

        public void setData(List<MidItem> data) {
            this.data = data;
        }
    }


    public static class Item {

        private String leftStuName;
        private String leftStuHead;
        private List<RD> rightData;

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

        public List<RD> getRightData() {
            return rightData;
        }

        public void setRightData(List<RD> rightData) {
            this.rightData = rightData;
        }
    }

    public static class MidItem {

        private String title;
        private String value;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public static class RD {

        private String coursesName;
        /**
         * RD has the same field layout as ArtGradeModel.Course but is a separate class. The two
         * are not interchangeable, and a list of one cannot be assigned to a list of the other.
         */
        private int isGoUp;
        private String coursesLeval;

        public String getCoursesName() {
            return coursesName;
        }

        public void setCoursesName(String coursesName) {
            this.coursesName = coursesName;
        }

        public int getIsGoUp() {
            return isGoUp;
        }

        public void setIsGoUp(int isGoUp) {
            this.isGoUp = isGoUp;
        }

        public String getCoursesLeval() {
            return coursesLeval;
        }

        public void setCoursesLeval(String coursesLeval) {
            this.coursesLeval = coursesLeval;
        }
    }
}
