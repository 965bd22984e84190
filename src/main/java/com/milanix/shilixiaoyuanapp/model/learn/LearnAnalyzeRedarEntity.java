/*
 * Holds two score lists for one radar chart, class and grade side by side, each wrapped in a
 * DateBean. Scores are Strings, so plotting needs parsing. The class does not pair entries across
 * the two lists, so matching them by optionName or by index is left to the caller.
 */
package com.milanix.shilixiaoyuanapp.model.learn;

import java.util.List;

/**
 * 学习评价对比雷达图：本班（classDate）与本年级（yearDate）各评价项的得分
 */
public class LearnAnalyzeRedarEntity {
    private DateBean classDate;
    private DateBean yearDate;

    public DateBean getClassDate() {
        return classDate;
    }

    public DateBean getYearDate() {
        return yearDate;
    }

    public static class DateBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }
    }

    public static class ListBean {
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
