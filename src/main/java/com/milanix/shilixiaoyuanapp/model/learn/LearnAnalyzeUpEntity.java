/*
 * List of per-dimension score changes against an earlier period. Each score is a String, and the
 * list is null when unfilled.
 */
package com.milanix.shilixiaoyuanapp.model.learn;

import java.util.List;

/**
 * 同比上周/上月/上学期各维度的升降分
 */
public class LearnAnalyzeUpEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String dimensionalityName;
        private String score;

        public String getDimensionalityName() {
            return dimensionalityName;
        }

        public String getScore() {
            return score;
        }
    }
}
