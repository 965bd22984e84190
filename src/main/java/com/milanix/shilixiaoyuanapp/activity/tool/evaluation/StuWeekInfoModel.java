/*
 * Read-only list of weeks. Each week has its int number, a double score, and start and end times
 * kept as strings.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.evaluation;

import java.util.List;

/**
 * 学生本学期每周的评价分（StudyEvaluate/getTermaAllWeek）
 */
public class StuWeekInfoModel {
    private List<Week> weekList;

    /**
     * Returned as stored, so it is null when nothing filled the field, and callers must check.
     */
    public List<Week> getWeekList() {
        return weekList;
    }

    public static class Week {
        private int week;
        private double score;
        private String startTime;
        private String overTime;

        public int getWeek() {
            return week;
        }

        public double getScore() {
            return score;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getOverTime() {
            return overTime;
        }
    }
}
