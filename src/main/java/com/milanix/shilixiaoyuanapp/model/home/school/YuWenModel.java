/*
 * Lower half of a subject-score page. It holds one middle block, made of a title and title/value
 * statistics, plus a list of LeftStuModel student rows. It has getters only, and any part may be
 * null when unfilled.
 */
package com.milanix.shilixiaoyuanapp.model.home.school;

import java.util.List;

/**
 * 学科成绩下半部分：中间统计 + 学生列表
 */
public class YuWenModel {
    private MiddleData middleData;
    private List<LeftStuModel> stu;

    public MiddleData getMiddleData() {
        return middleData;
    }

    public List<LeftStuModel> getStu() {
        return stu;
    }

    public static class MiddleData {
        private String title;
        private List<MidItem> data;

        public String getTitle() {
            return title;
        }

        public List<MidItem> getData() {
            return data;
        }
    }

    public static class MidItem {
        private String title;
        /**
         * Both title and value are kept as Strings for display, not as numbers.
         */
        private String value;

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }
    }
}
