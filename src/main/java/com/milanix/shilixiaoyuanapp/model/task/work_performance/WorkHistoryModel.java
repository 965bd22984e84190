/*
 * Groups the work entries of one day: day holds the day number as text and jobBeanList holds one
 * DayItem per entry. getDay pads a single-digit day for display, and DayItem.getContentStr folds
 * its sub_content list into one comma-separated string; neither changes the stored fields.
 */
package com.milanix.shilixiaoyuanapp.model.task.work_performance;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class WorkHistoryModel implements Serializable {
   private String day;
   private List<DayItem>jobBeanList;

    /**
     * Pads a numeric day below 10 with a leading zero, so "7" gives "07" and "15" stays "15". A
     * null or empty day is returned as is, and a non-numeric day makes Integer.valueOf throw
     * NumberFormatException.
     */
    public String getDay() {

            if(!TextUtils.isEmpty(day)){
                int currtenTime = Integer.valueOf(day);
                if(currtenTime < 10){
                    return "0" + day;
                }
            }
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public List<DayItem> getJobBeanList() {
        return jobBeanList;
    }

    public void setJobBeanList(List<DayItem> jobBeanList) {
        this.jobBeanList = jobBeanList;
    }

    /**
     * Static and Serializable, so entries serialize with the outer list without needing a
     * WorkHistoryModel instance.
     */
    public static class  DayItem implements Serializable {
        private int job_id;
        private String type_name;//类型日常行为的名称，如：厚大学生，天天向上
        private String stu_name;//采集人名称
        private String class_name;//学生所在的班级名称
        private List<String>img_path;//采集提交图片
        private List<String>sub_content;//自定义描述
        private String punishment;//惩罚，如：30分钟，1小节,可能不存在该项；
        private String fontColor;//惩罚的颜色
        public int getJob_id() {
            return job_id;
        }

        public void setJob_id(int job_id) {
            this.job_id = job_id;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getStu_name() {
            return stu_name;
        }

        public void setStu_name(String stu_name) {
            this.stu_name = stu_name;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public List<String> getImg_path() {
            return img_path;
        }

        public void setImg_path(List<String> img_path) {
            this.img_path = img_path;
        }

        public List<String> getSub_content() {
            return sub_content;
        }

        public void setSub_content(List<String> sub_content) {
            this.sub_content = sub_content;
        }

        public String getPunishment() {
            return punishment;
        }

        public void setPunishment(String punishment) {
            this.punishment = punishment;
        }

        public String getFontColor() {
            return fontColor;
        }

        public void setFontColor(String fontColor) {
            this.fontColor = fontColor;
        }

        /**
         * Joins sub_content with commas, so ["a","b","c"] gives "a,b,c", and a null or empty list
         * gives "". The first-item test checks whether the result so far is empty, so leading
         * empty entries are skipped and ["","a"] gives "a".
         */
        public String getContentStr() {
            String contentStr = "";
            if(sub_content != null && sub_content.size() > 0){
                for (String item: sub_content) {
                    if(TextUtils.isEmpty(contentStr)){
                        contentStr = item;
                    }else{
                        contentStr += ("," + item);
                    }
                }
            }
            return contentStr;
        }
    }
}
