/*
 * Bundles two panels of data, each with its own int type code: a list of district and count pairs
 * for the upper bar chart, and a lower block. The lower block holds one shared MD summary plus a
 * list of StuData student rows. Each of those rows owns a list of DL course and score pairs.
 * Nothing here checks or converts values, and the shown code gives the type codes no fixed meaning
 * or range.
 */
package com.milanix.shilixiaoyuanapp.model.home.school;

import java.util.List;

public class SubjectModel {

    /**
     * 类型  上方柱状图
     */
    private int upType;
    /**
     * 类型  下方分层级
     */
    private int downType;

    /**
     * Upper chart entries; UpItem has the shape of LineModel but is a distinct type, so one cannot
     * be passed where the other is expected.
     */
    private List<UpItem> upData;

    /**
     * A single object, not a list: one lower block per model, holding the shared summary and all
     * student rows.
     */
    private DownItem downData;

    /**
     * upType and downType read as 0 when never set, so an unset code cannot be told apart from a
     * real 0.
     */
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

    public DownItem getDownData() {
        return downData;
    }

    public void setDownData(DownItem downData) {
        this.downData = downData;
    }

    //上方柱状图Model
    public static class UpItem {

        /**
         * 区县名
         */
        private String districtName;
        /**
         * 区县人数
         */
        private int districtCount;

        public int getDistrictCount() {
            return districtCount;
        }

        public void setDistrictCount(int districtCount) {
            this.districtCount = districtCount;
        }

        public String getDistrictName() {
            return districtName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }
    }
    /**
     * 下方分层级
     */
    public static class DownItem{
        /**
         * One MD for the whole lower block, not one per student.
         */
        private MD middleData;

        private List<StuData> stuData;

        public List<StuData> getStuData() {
            return stuData;
        }

        public void setStuData(List<StuData> stuData) {
            this.stuData = stuData;
        }

        public MD getMiddleData() {
            return middleData;
        }

        public void setMiddleData(MD middleData) {
            this.middleData = middleData;
        }
    }

    /**
     * 下方
     */
    public static class StuData{
        /**
         * Student name; its matching head image field is spelled leftHeade, and so are its
         * accessors.
         */
        private String leftStuName;
        /**
         * 左侧学生
         */
        private String leftHeade;
        //右侧学员
        private String rightData;
        //下侧详情
        private List<DL> downData;

        /**
         * Returns the stored list itself, so edits made through it change this row's details
         * directly.
         */
        public List<DL> getDownData() {
            return downData;
        }

        public void setDownData(List<DL> downData) {
            this.downData = downData;
        }

        public String getLeftStuName() {
            return leftStuName;
        }

        public void setLeftStuName(String leftStuName) {
            this.leftStuName = leftStuName;
        }

        public String getLeftHeade() {
            return leftHeade;
        }

        public void setLeftHeade(String leftHeade) {
            this.leftHeade = leftHeade;
        }

        public String getRightData() {
            return rightData;
        }

        public void setRightData(String rightData) {
            this.rightData = rightData;
        }
    }

    /**
     * 详情Model
     */
    public static class DL{
        /**
         * Both the course name and the score are Strings, so a score is shown as given and any
         * numeric comparison needs parsing by the caller.
         */
        private String downCourseName;
        private String downScore;

        public String getDownScore() {
            return downScore;
        }

        public void setDownScore(String downScore) {
            this.downScore = downScore;
        }

        public String getDownCourseName() {
            return downCourseName;
        }

        public void setDownCourseName(String downCourseName) {
            this.downCourseName = downCourseName;
        }
    }

    /**
     * 中间部分 保持一致
     */
    public static class MD{
        /**
         * All three are free strings; nothing ties them to the student rows or checks that they
         * are set.
         */
        private String advantage;
        private String inferiorPosition;
        private String headline;

        public String getInferiorPosition() {
            return inferiorPosition;
        }

        public void setInferiorPosition(String inferiorPosition) {
            this.inferiorPosition = inferiorPosition;
        }

        public String getAdvantage() {
            return advantage;
        }

        public void setAdvantage(String advantage) {
            this.advantage = advantage;
        }

        public String getHeadline() {
            return headline;
        }

        public void setHeadline(String headline) {
            this.headline = headline;
        }
    }
}
