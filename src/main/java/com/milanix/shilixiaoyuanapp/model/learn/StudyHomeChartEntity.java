/*
 * Bar-chart data for the study home page: one name/score pair per option. Each score is kept as a
 * String, and the list is null when unfilled.
 */
package com.milanix.shilixiaoyuanapp.model.learn;

import java.util.List;

/**
 * 学习评价首页柱状图：各评价项的得分
 */
public class StudyHomeChartEntity {
    private List<OptionsBean> options;

    public List<OptionsBean> getOptions() {
        return options;
    }

    public static class OptionsBean {
        private String optionName;
        private String optionScore;

        public String getOptionName() {
            return optionName;
        }

        public String getOptionScore() {
            return optionScore;
        }
    }
}
