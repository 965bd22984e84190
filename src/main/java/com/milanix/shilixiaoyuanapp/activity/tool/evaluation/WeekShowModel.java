/*
 * Read-only tree for the class evaluation home page. It holds the current week and score, a list
 * of per-week scores, and evaluation types. Each type holds options with an id, name, hint, hint
 * type, status and student count.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.evaluation;

import java.util.List;

/**
 * 班级评价首页（StudyEvaluate/getStudyPage）：本周平均赋分、各周赋分、评价项
 */
public class WeekShowModel {
    /**
     * The top-level week and score mirror the pair in WeekScoreItem but are held outside the weeks
     * list.
     */
    private int week;
    private double score;
    private List<WeekScoreItem> weeks;
    private List<EvaluateItem> studyTypes;

    public int getWeek() {
        return week;
    }

    public double getScore() {
        return score;
    }

    public List<WeekScoreItem> getWeeks() {
        return weeks;
    }

    /**
     * Like the other list getters here, returns the stored list with no null guard.
     */
    public List<EvaluateItem> getStudyTypes() {
        return studyTypes;
    }

    public static class WeekScoreItem {
        private int week;
        private double score;

        public int getWeek() {
            return week;
        }

        public double getScore() {
            return score;
        }
    }

    public static class EvaluateItem {
        private String evaluateTypeName;
        private List<EvaluateOption> evaluateOption;

        public String getEvaluateTypeName() {
            return evaluateTypeName;
        }

        public List<EvaluateOption> getEvaluateOption() {
            return evaluateOption;
        }
    }

    /**
     * Declared at top level inside WeekShowModel rather than inside EvaluateItem, although in this
     * class only EvaluateItem refers to it.
     */
    public static class EvaluateOption {
        private int evaluateOptionId;
        private String evaluateOptionName;
        private String hint;
        private int hintType;
        private int status;
        private int stuCount;

        public int getEvaluateOptionId() {
            return evaluateOptionId;
        }

        public String getEvaluateOptionName() {
            return evaluateOptionName;
        }

        public String getHint() {
            return hint;
        }

        public int getHintType() {
            return hintType;
        }

        public int getStatus() {
            return status;
        }

        public int getStuCount() {
            return stuCount;
        }
    }
}
