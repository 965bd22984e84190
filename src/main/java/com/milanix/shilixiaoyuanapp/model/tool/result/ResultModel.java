/*
 * Setter-only record that a JSON serializer reads. Every field is a String, ids and scores
 * included, so numbers must be formatted to text before they are set.
 */
package com.milanix.shilixiaoyuanapp.model.tool.result;

/**
 * 上传的一条成绩（转成 JSON 提交）：学生 id、姓名、成绩类型、分数或等级 id
 */
public class ResultModel {
    private String id;
    private String name;
    private String type;
    private String score;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
