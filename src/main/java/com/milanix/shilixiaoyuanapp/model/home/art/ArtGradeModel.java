/*
 * Models an upper section of per-subject score breakdowns and a lower section of per-student
 * course results, each tagged with an int type. Each UpItem holds a subject string and a list of
 * Score entries, each pairing a level string with a count. Each DownItem holds a student's name
 * and head string and a list of Course entries. Accessors store and return list references as
 * given, so changes made through a returned list show up in the model.
 */
package com.milanix.shilixiaoyuanapp.model.home.art;

import java.util.List;

public class ArtGradeModel {
    private int upType;
    private int downType;
    private List<UpItem> upData;
    private List<DownItem> downData;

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

    public List<DownItem> getDownData() {
        return downData;
    }

    public void setDownData(List<DownItem> downData) {
        this.downData = downData;
    }

    public static class UpItem {
        private String subjects;
        /**
         * Null until setScore is called, and getScore hands back that same list. Callers must
         * therefore tell an empty list apart from one that was never set.
         */
        private List<Score> score;

        public String getSubjects() {
            return subjects;
        }

        public void setSubjects(String subjects) {
            this.subjects = subjects;
        }

        public List<Score> getScore() {
            return score;
        }

        public void setScore(List<Score> score) {
            this.score = score;
        }
    }

    public static class Score {
        private String leval;
        /**
         * Defaults to 0 when not set, and no check keeps it non-negative.
         */
        private int count;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getLeval() {
            return leval;
        }

        public void setLeval(String leval) {
            this.leval = leval;
        }
    }

    public static class DownItem {
        private String leftStuName;
        private String leftStuHead;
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
    }


    public static class Course {
        private String coursesName;
        /**
         * An int rather than a boolean, so any value can be stored. The code here gives no meaning
         * to particular values, and the field defaults to 0.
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
