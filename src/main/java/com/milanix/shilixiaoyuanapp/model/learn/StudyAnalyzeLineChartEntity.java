/*
 * Line-chart series for a trend view. Each DataBean is one line with a name, a color String and
 * its ordered points. Each point pairs a time label with a String score.
 */
package com.milanix.shilixiaoyuanapp.model.learn;

import java.util.List;

/**
 * 评价趋势折线图：每个评价类型一条线（名称、颜色、各时间点得分）
 */
public class StudyAnalyzeLineChartEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String typeName;
        private String typeColor;
        private List<TypeScoreBean> typeScore;

        public String getTypeName() {
            return typeName;
        }

        public String getTypeColor() {
            return typeColor;
        }

        public List<TypeScoreBean> getTypeScore() {
            return typeScore;
        }
    }

    /**
     * A point's label and score; callers parse the score to plot it.
     */
    public static class TypeScoreBean {
        private String name;
        private String score;

        public String getName() {
            return name;
        }

        public String getScore() {
            return score;
        }
    }
}
