/*
 * Date data for entering evaluations: a grade name, a status/number pair and a list of weeks. Only
 * the selected flag in WeeksBean can change after creation. A picker can therefore mark the chosen
 * week while every other value stays as received.
 */
package com.milanix.shilixiaoyuanapp.model.learn;

import java.util.List;

/**
 * 评价录入的日期信息：按周时为学期的各周（weeks），按月时为当月已评价的日子（status 为 "1" 时 number 为几号）
 */
public class StudyWeekEntity {
    private String gradeName;
    private String status;
    private String number;
    private List<WeeksBean> weeks;

    public String getGradeName() {
        return gradeName;
    }

    public String getStatus() {
        return status;
    }

    public String getNumber() {
        return number;
    }

    public List<WeeksBean> getWeeks() {
        return weeks;
    }

    /**
     * 一周：weekStatus 为 1 的是本周，status 不为 0 的已评价，selected 为当前选中
     */
    public static class WeeksBean {
        private String weekName;
        private String startTime;
        private String overTime;
        private int weekStatus;
        private int status;
        /**
         * Client-side flag, false by default. Keeping only one week selected is up to the caller,
         * since setSelected does not clear the flag on other weeks.
         */
        private boolean selected;

        public String getWeekName() {
            return weekName;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getOverTime() {
            return overTime;
        }

        public int getWeekStatus() {
            return weekStatus;
        }

        public int getStatus() {
            return status;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
