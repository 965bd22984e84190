/*
 * One row of elective grading. level and levelId are the only mutable fields, so the chosen grade
 * is written into the row itself, and lists of these rows are what StuPramterModel carries.
 */
package com.milanix.shilixiaoyuanapp.model.tool.select;

import java.io.Serializable;

/**
 * 选修课评级中的一个学生；stuId 为 -1 的是字母分组标题行（stuName 为字母）
 */
public class AskForSelectStuResultModel implements Serializable {
    private int stuId;
    private String stuName;
    private String level;
    private int levelId;

    /**
     * Builds a header row only. No constructor here sets a real stuId.
     */
    public AskForSelectStuResultModel(String stuName) {
        this.stuId = -1;
        this.stuName = stuName;
    }

    public int getStuId() {
        return stuId;
    }

    public String getStuName() {
        return stuName;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getLevelId() {
        return levelId;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public int getItemType() {
        return stuId == -1 ? 1 : 2;//对应 AskForSelectLevelAdapter.TYPE_LEVEL_0 / TYPE_PERSON
    }
}
