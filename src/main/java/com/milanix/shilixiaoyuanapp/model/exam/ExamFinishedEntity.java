/*
 * Holds a finished-exam summary (an average plus finished and qualified counts) and two student
 * lists, one for finished and one for unfinished students. Both row types implement IExamData, so
 * a single list or adapter can show either one through the same getters. Unfinished rows return
 * fixed placeholders for score colour, type, type colour and type number, while finished rows
 * store all of these as data. Every class here is Serializable, so the whole summary can travel as
 * one serialized object as long as its lists are.
 */
package com.milanix.shilixiaoyuanapp.model.exam;

import java.io.Serializable;
import java.util.List;

public class ExamFinishedEntity implements Serializable {
    /**
     * Kept as a string, so any arithmetic on it needs parsing first.
     */
    private String average;
    /**
     * The counts are ints that default to 0 when absent.
     */
    private int haveFinished;
    private int qualified;
    /**
     * Declared as List, which is not Serializable itself, so serializing this object works only if
     * the list instance put here is serializable; both lists are null until set.
     */
    private List<StuAccomplishBean> stuAccomplish;
    private List<StuUnfinishedBean> stuUnfinished;

    public int getQualified() {
        return qualified;
    }

    public void setQualified(int qualified) {
        this.qualified = qualified;
    }

    public String getAverage() {
        return average;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    public int getHaveFinished() {
        return haveFinished;
    }

    public void setHaveFinished(int haveFinished) {
        this.haveFinished = haveFinished;
    }

    public List<StuAccomplishBean> getStuAccomplish() {
        return stuAccomplish;
    }

    public void setStuAccomplish(List<StuAccomplishBean> stuAccomplish) {
        this.stuAccomplish = stuAccomplish;
    }

    public List<StuUnfinishedBean> getStuUnfinished() {
        return stuUnfinished;
    }

    public void setStuUnfinished(List<StuUnfinishedBean> stuUnfinished) {
        this.stuUnfinished = stuUnfinished;
    }


    /**
     * Returns every value as a string, scores and colours included; colours are hex strings such
     * as "#cccccc", as the unfinished rows show.
     */
    public static interface IExamData {
        //已完成提交时间 未完成为空
        String getSubmintTime();

        //完成状态
        String getStuStatus();

        //学生名字
        String getStuName();

        //学生成绩
        String getStuScore();

        //成绩颜色
        String getScoreColor();

        //学生类型
        String getStuType();

        //学生类型颜色
        String getStuTypeColor();

        /**
         * Unfinished rows return the fixed string "-1" here, while finished rows return whatever
         * was set.
         */
        String getStuTypeNumber();
    }

    /**
     * Only the submit time, status, name and score come from data; the other getters return
     * constants, and there are no setters for them.
     */
    public static class StuUnfinishedBean implements Serializable, IExamData {

        //已完成提交时间 未完成为空
        private String submintTime;
        private String stuStatus;
        private String stuName;
        private String stuScore;

        @Override
        public String getSubmintTime() {
            return submintTime;
        }

        public void setSubmintTime(String submintTime) {
            this.submintTime = submintTime;
        }

        @Override
        public String getStuStatus() {
            return stuStatus;
        }

        public void setStuStatus(String stuStatus) {
            this.stuStatus = stuStatus;
        }

        @Override
        public String getStuName() {
            return stuName;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName;
        }

        @Override
        public String getStuScore() {
            return stuScore;
        }

        /**
         * 硬编码-设置灰色字体
         */
        @Override
        public String getScoreColor() {
            // Fixed grey, the same value that getStuTypeColor returns.
            return "#cccccc";
        }


        public void setStuScore(String stuScore) {
            this.stuScore = stuScore;
        }

        @Override
        public String getStuType() {
            // Always the empty string for unfinished rows.
            return "";
        }

        @Override
        public String getStuTypeColor() {
            return "#cccccc";
        }

        @Override
        public String getStuTypeNumber() {
            // The string "-1", so a caller that parses it to a number gets -1.
            return "-1";
        }
    }


    /**
     * 已完成的学生
     */
    public static class StuAccomplishBean implements Serializable, IExamData {
        //已完成提交时间 未完成为空
        private String submintTime;
        /**
         * Unlike the unfinished rows, each getter here returns its field, so any value never set
         * reads as null.
         */
        private String stuStatus;
        private String stuName;
        private String stuScore;
        private String stuType;
        private String stuTypeColor;
        private String stuTypeNumber;
        private String scoreColor;

        /**
         * Its parameter is named stuType, but it writes only stuTypeNumber; stuType is a separate
         * field with its own setter.
         */
        public void setStuTypeNumber(String stuType) {
            this.stuTypeNumber = stuType;
        }

        @Override
        public String getScoreColor() {
            return scoreColor;
        }

        public void setScoreColor(String scoreColor) {
            this.scoreColor = scoreColor;
        }

        @Override
        public String getStuTypeColor() {
            return stuTypeColor;
        }

        @Override
        public String getStuTypeNumber() {
            return stuTypeNumber;
        }

        public void setStuTypeColor(String stuTypeColor) {
            this.stuTypeColor = stuTypeColor;
        }

        @Override
        public String getSubmintTime() {
            return submintTime;
        }

        public void setSubmintTime(String submintTime) {
            this.submintTime = submintTime;
        }

        @Override
        public String getStuStatus() {
            return stuStatus;
        }

        public void setStuStatus(String stuStatus) {
            this.stuStatus = stuStatus;
        }

        @Override
        public String getStuType() {
            return stuType;
        }

        public void setStuType(String stuType) {
            this.stuType = stuType;
        }

        @Override
        public String getStuName() {
            return stuName;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName;
        }

        @Override
        public String getStuScore() {
            return stuScore;
        }

        public void setStuScore(String stuScore) {
            this.stuScore = stuScore;
        }

    }


}
