/*
 * Pictures one student uploaded, together with the set of picture positions that have been
 * selected.
 */
package com.milanix.shilixiaoyuanapp.model.tool;

import java.util.HashSet;
import java.util.List;

/**
 * 一个学生在足迹活动中上传的照片；intSelect 记录教师选中的照片位置
 */
public class StuImgsModel {
    private int stuId;
    private String stuName;
    private List<String> stuPicture;
    /**
     * Indexes into stuPicture. A HashSet stores each index only once, so selecting the same
     * picture twice adds nothing. The field is null until setIntSelect runs, and the getter
     * returns the live set.
     */
    private HashSet<Integer> intSelect;

    public int getStuId() {
        return stuId;
    }

    public String getStuName() {
        return stuName;
    }

    public List<String> getStuPicture() {
        return stuPicture;
    }

    public HashSet<Integer> getIntSelect() {
        return intSelect;
    }

    public void setIntSelect(HashSet<Integer> intSelect) {
        this.intSelect = intSelect;
    }
}
