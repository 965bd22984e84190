/*
 * Read-only grading detail for one elective: a completion text, a float share per level, and
 * per-student rows that reuse the grading-screen row type.
 */
package com.milanix.shilixiaoyuanapp.model.tool.select;

import java.util.List;

/**
 * 选修课评级详情：完成情况、各等级占比和学生等级
 */
public class AskForSelectHistoryDetailModel {
    private String accomplish;
    private List<Grade> grade;
    private List<AskForSelectStuResultModel> stus;

    public String getAccomplish() {
        return accomplish;
    }

    public List<Grade> getGrade() {
        return grade;
    }

    public List<AskForSelectStuResultModel> getStus() {
        return stus;
    }

    public static class Grade {
        private String level;
        /**
         * Nothing here fixes whether this is a fraction or a percentage.
         */
        private float percent;

        public String getLevel() {
            return level;
        }

        public float getPercent() {
            return percent;
        }
    }
}
