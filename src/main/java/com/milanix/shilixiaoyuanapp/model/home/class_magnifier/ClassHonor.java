/*
 * Holds one honor entry for a class, a name paired with an int count; ClassInfoModel and
 * StudentPortraitsModel both carry lists of it.
 */
package com.milanix.shilixiaoyuanapp.model.home.class_magnifier;

/**
 * 班级荣誉对象
 * -----honorTypeName  荣誉名称
 * -----nun   拥有数量
 */

public class ClassHonor {

    private int nun;
    private String honorTypeName;

    public int getNun() {
        return nun;
    }

    public void setNun(int nun) {
        this.nun = nun;
    }

    public String getHonorTypeName() {
        return honorTypeName;
    }

    public void setHonorTypeName(String honorTypeName) {
        this.honorTypeName = honorTypeName;
    }
}
