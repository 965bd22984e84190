/*
 * Setter-only submit payload read by a JSON serializer. stus keeps the list reference it is given,
 * so rows changed after setStus are still reflected in the serialized output.
 */
package com.milanix.shilixiaoyuanapp.model.tool.select;

import java.util.List;

/**
 * 提交选修课评级的参数（转成 JSON 提交）
 */
public class StuPramterModel {
    private String test;
    private String courseId;
    private String schoolId;
    private List<AskForSelectStuResultModel> stus;

    public void setTest(String test) {
        this.test = test;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setStus(List<AskForSelectStuResultModel> stus) {
        this.stus = stus;
    }
}
