/*
 * Elective history grouped by title. Course has a setter for every field except time, so header
 * rows can be built locally. getItemType sends rows whose courseId is -1 to the header layout.
 */
package com.milanix.shilixiaoyuanapp.model.tool.select;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 选课历史：一组（title，如学年）及其中的课程
 */
public class AskForSelectHistoryModel {
    private String title;
    private List<Course> data;

    public String getTitle() {
        return title;
    }

    public List<Course> getData() {
        return data;
    }

    /**
     * 一门选修课；courseId 为 -1 的是分组标题行（courseName 为标题）
     */
    public static class Course implements Serializable, MultiItemEntity {
        /**
         * A parsed entry that lacks this field gets 0, which counts as a normal course row. Only
         * exactly -1 marks a header.
         */
        private int courseId;
        private String courseName;
        private String courseAddress;
        private String courseImg;
        private String courseReferral;
        /**
         * There is no setter, so a row built locally keeps time as null.
         */
        private String time;

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCourseAddress() {
            return courseAddress;
        }

        public void setCourseAddress(String courseAddress) {
            this.courseAddress = courseAddress;
        }

        public String getCourseImg() {
            return courseImg;
        }

        public void setCourseImg(String courseImg) {
            this.courseImg = courseImg;
        }

        public String getCourseReferral() {
            return courseReferral;
        }

        public void setCourseReferral(String courseReferral) {
            this.courseReferral = courseReferral;
        }

        public String getTime() {
            return time;
        }

        @Override
        public int getItemType() {
            // Example: courseId -1 gives 0. Any other id, 0 included, gives 1.
            return courseId == -1 ? 0 : 1;//对应 SelectHistoryAdapter.HEAD / ITEM
        }
    }
}
