/*
 * Describes one student row: a name and a head image string, plus a list of per-course entries.
 * Each Course entry pairs a course name with an int flag and a level kept as a string. The
 * accessors only store and return references, so an unset list reads as null and an unset isGoUp
 * reads as 0.
 */
package com.milanix.shilixiaoyuanapp.model.home.school;

import java.util.List;

public class LeftStuModel {

    /**
     * 学生姓名
     */
    private String leftStuName;
    /**
     * 学生头像
     */
    private String leftStuHead;
    /**
     * 科目等级
     */
    private List<Course> rightData;

    public String getLeftStuHead() {
        return leftStuHead;
    }

    public void setLeftStuHead(String leftStuHead) {
        this.leftStuHead = leftStuHead;
    }

    public String getLeftStuName() {
        return leftStuName;
    }

    public void setLeftStuName(String leftStuName) {
        this.leftStuName = leftStuName;
    }

    public List<Course> getRightData() {
        return rightData;
    }

    public void setRightData(List<Course> rightData) {
        this.rightData = rightData;
    }

    /**
     * Entries in rightData; the level is text, so any ordering of levels must be done by the
     * caller.
     */
    public static class Course {

        /**
         * 科目名
         */
        private String coursesName;
        /**
         * 是否升级
         */
        private int isGoUp;
        /**
         * 科目等级
         */
        private String coursesLeval;

        public String getCoursesName() {
            return coursesName;
        }

        public void setCoursesName(String coursesName) {
            this.coursesName = coursesName;
        }

        /**
         * An int rather than a boolean, and the shown code sets no limit on its values.
         */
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
