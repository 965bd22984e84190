/*
 * Write-only upload item that pairs one score id with the students placed under it. Only setters
 * exist, so it is built in code and read back only through serialisation.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.evaluation;

import java.util.List;

/**
 * 提交学生学习情况时每个分数档的学生（转成 JSON 作为 stus 参数）
 */
public class EvaluationScoreUpModel {
    private String scoreId;
    private List<Stu> stuIds;

    public void setScoreId(String scoreId) {
        this.scoreId = scoreId;
    }

    public void setStuIds(List<Stu> stuIds) {
        this.stuIds = stuIds;
    }

    public static class Stu {
        private String stuId;
        private String stuName;

        public void setStuId(String stuId) {
            this.stuId = stuId;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName;
        }
    }
}
