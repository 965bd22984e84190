/*
 * Read-only list of weeks for one grade. Each week has a name, start and end times as strings, and
 * an int status.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.evaluation;

import java.util.List;

/**
 * 学期中的周（StudyEvaluate/getStus，Date 为 -1 时）
 */
public class WeekInfoModel {
    private String gradeName;
    private List<Item> weeks;

    public String getGradeName() {
        return gradeName;
    }

    /**
     * Returned as stored with no null guard, so callers must handle null.
     */
    public List<Item> getWeeks() {
        return weeks;
    }

    public static class Item {
        private String weekName;
        private String startTime;
        private String overTime;
        private int status;

        public String getWeekName() {
            return weekName;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getOverTime() {
            return overTime;
        }

        public int getStatus() {
            return status;
        }
    }
}
