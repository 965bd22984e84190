/*
 * Mutable bean built on the client: one score band id and the students placed in it, each as an
 * id/name pair. Unlike the read-only models, every field has a setter, so the payload can be
 * assembled before it is serialized.
 */
package com.milanix.shilixiaoyuanapp.model.learn;

import java.util.List;

/**
 * 提交学生学习情况时一个赋分档下的学生（转成 JSON 提交）
 */
public class StudentsUploadEntity {
    private String scoreId;
    private List<StuIdsBean> stuIds;

    public String getScoreId() {
        return scoreId;
    }

    public void setScoreId(String scoreId) {
        this.scoreId = scoreId;
    }

    public List<StuIdsBean> getStuIds() {
        return stuIds;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show up here.
     */
    public void setStuIds(List<StuIdsBean> stuIds) {
        this.stuIds = stuIds;
    }

    public static class StuIdsBean {
        private String stuId;
        private String stuName;

        public String getStuId() {
            return stuId;
        }

        public void setStuId(String stuId) {
            this.stuId = stuId;
        }

        public String getStuName() {
            return stuName;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName;
        }
    }
}
