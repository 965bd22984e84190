/*
 * Groups activity entries under one period string: yearAndMonth labels the group and
 * activityBetailsBeanList holds one DetailModel per activity. DetailModel is a flat record of ids,
 * names, state and type codes, counts, a deadline string, a background image and a list of head
 * images, with plain getters and setters and no derived values. Both classes are Serializable and
 * DetailModel is static nested, so a list of details can be serialized without an outer instance.
 */
package com.milanix.shilixiaoyuanapp.model.tool;

import java.io.Serializable;
import java.util.List;

public class FootprintModel implements Serializable {
    private String yearAndMonth;//	月日
    /**
     * Null until set; getActivityBetailsBeanList returns the same list reference that was passed
     * in.
     */
    private List<DetailModel>activityBetailsBeanList;

    public String getYearAndMonth() {
        return yearAndMonth;
    }

    public void setYearAndMonth(String yearAndMonth) {
        this.yearAndMonth = yearAndMonth;
    }

    public List<DetailModel> getActivityBetailsBeanList() {
        return activityBetailsBeanList;
    }

    public void setActivityBetailsBeanList(List<DetailModel> activityBetailsBeanList) {
        this.activityBetailsBeanList = activityBetailsBeanList;
    }

    /**
     * Every int field defaults to 0 until set, so a missing value reads as 0 rather than as
     * unknown.
     */
    public static class DetailModel implements Serializable{
        private int act_id;      //活动id
        private int all_class_report_id; //报告的id
        private int send_id; //派发的id
        private int class_id; //班级的id
        /**
         * Holds the class name as text next to class_id; the two are set separately and nothing
         * keeps them consistent.
         */
        private String className;
        private int activiyState; //活动状态
        private String activiyName; //活动名称
        private int activiyType;// 活动类型
        /**
         * addNum and noAddNUM are stored independently, and no total is computed here, so any sum
         * of the two is left to callers.
         */
        private int addNum;//已发布数量
        private int noAddNUM;//未发布数量
        /**
         * The deadline stays a raw string; nothing here parses or compares it as a date.
         */
        private String activiyEndTiem; //活动发布截止日期
        private String backgroundImage; //背景图
        /**
         * With the default 0 the value matches neither 1 nor 2, so it only reads as history or not
         * once it has been set.
         */
        private int is_end; //是否是历史活动(1、是，2、否)
        private int warnNum;//记者数量
        private int num; //返回查询的数量
        /**
         * The list reference is stored and returned as given. It is null until setHeadImg is
         * called, and serializing the model needs the list implementation to be serializable.
         */
        private List<String> headImg;//返回参与的记者头像
        private int dianzanNum; //返回点赞的数量
        private int selectNum;//查看数量
        private int huifuNum;//评论的数量


        public int getSend_id() {
            return send_id;
        }

        public void setSend_id(int send_id) {
            this.send_id = send_id;
        }

        public int getAll_class_report_id() {
            return all_class_report_id;
        }

        public void setAll_class_report_id(int all_class_report_id) {
            this.all_class_report_id = all_class_report_id;
        }

        public int getAct_id() {
            return act_id;
        }

        public void setAct_id(int act_id) {
            this.act_id = act_id;
        }

        public int getClass_id() {
            return class_id;
        }

        public void setClass_id(int class_id) {
            this.class_id = class_id;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public int getActiviyState() {
            return activiyState;
        }

        public void setActiviyState(int activiyState) {
            this.activiyState = activiyState;
        }

        public String getActiviyName() {
            return activiyName;
        }

        public void setActiviyName(String activiyName) {
            this.activiyName = activiyName;
        }

        public int getActiviyType() {
            return activiyType;
        }

        public void setActiviyType(int activiyType) {
            this.activiyType = activiyType;
        }

        public int getAddNum() {
            return addNum;
        }

        public void setAddNum(int addNum) {
            this.addNum = addNum;
        }

        public int getNoAddNUM() {
            return noAddNUM;
        }

        public void setNoAddNUM(int noAddNUM) {
            this.noAddNUM = noAddNUM;
        }

        public int getIs_end() {
            return is_end;
        }

        public void setIs_end(int is_end) {
            this.is_end = is_end;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public List<String> getHeadImg() {
            return headImg;
        }

        public void setHeadImg(List<String> headImg) {
            this.headImg = headImg;
        }

        public int getDianzanNum() {
            return dianzanNum;
        }

        public void setDianzanNum(int dianzanNum) {
            this.dianzanNum = dianzanNum;
        }

        public int getSelectNum() {
            return selectNum;
        }

        public void setSelectNum(int selectNum) {
            this.selectNum = selectNum;
        }

        public int getHuifuNum() {
            return huifuNum;
        }

        public void setHuifuNum(int huifuNum) {
            this.huifuNum = huifuNum;
        }

        public String getActiviyEndTiem() {
            return activiyEndTiem;
        }

        public void setActiviyEndTiem(String activiyEndTiem) {
            this.activiyEndTiem = activiyEndTiem;
        }

        public String getBackgroundImage() {
            return backgroundImage;
        }

        public void setBackgroundImage(String backgroundImage) {
            this.backgroundImage = backgroundImage;
        }

        public int getWarnNum() {
            return warnNum;
        }

        public void setWarnNum(int warnNum) {
            this.warnNum = warnNum;
        }
    }
}
