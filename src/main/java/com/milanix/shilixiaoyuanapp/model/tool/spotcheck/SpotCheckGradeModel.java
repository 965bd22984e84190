/*
 * Read-only grade option for class patrol, with an image address kept as a string. Remarks are
 * nested per grade, so each grade carries its own remark list and nothing here holds a shared pool
 * of remarks.
 */
package com.milanix.shilixiaoyuanapp.model.tool.spotcheck;

import java.util.List;

/**
 * 课堂巡查的评级（如 A、B、C）及该评级下可选的评语
 */
public class SpotCheckGradeModel {
    private int gradeId;
    private String grade;
    private String gradeImg;
    private List<Remark> remark;

    public int getGradeId() {
        return gradeId;
    }

    public String getGrade() {
        return grade;
    }

    public String getGradeImg() {
        return gradeImg;
    }

    public List<Remark> getRemark() {
        return remark;
    }

    public static class Remark {
        private int remarkid;
        private String content;

        public int getRemarkid() {
            return remarkid;
        }

        public String getContent() {
            return content;
        }
    }
}
