/*
 * Read-only report holding a grade name, an overall score, and a list of items. Each item has a
 * type name and options that carry their own score.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.evaluation;

import java.util.List;

/**
 * 学生半学期评价报表（StudyEvaluate/getStuSLE）
 */
public class EvaluationStuWeekInfoModel {
    private String gradeName;
    /**
     * The overall score is a double, while Option.score is a String.
     */
    private double score;
    private List<Item> data;

    public String getGradeName() {
        return gradeName;
    }

    public double getScore() {
        return score;
    }

    /**
     * Returned as stored with no null guard, unlike EvaluationStuScoreModel.getStus, so it may be
     * null.
     */
    public List<Item> getData() {
        return data;
    }

    public static class Item {
        private String typeName;
        private List<Option> options;

        public String getTypeName() {
            return typeName;
        }

        public List<Option> getOptions() {
            return options;
        }
    }

    public static class Option {
        private String optionName;
        private String score;

        public String getOptionName() {
            return optionName;
        }

        public String getScore() {
            return score;
        }
    }
}
