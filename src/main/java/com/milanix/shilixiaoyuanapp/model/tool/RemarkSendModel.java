/*
 * Holds one remark entry for a student: the student id, a second act_class_stu_id, the student
 * name, an integer level and a remark id. It is Serializable with only int and String fields, so
 * it serializes without extra requirements, and every int defaults to 0 until set.
 */
package com.milanix.shilixiaoyuanapp.model.tool;

import java.io.Serializable;

public class RemarkSendModel implements Serializable {
    private int stu_id;
    private int act_class_stu_id;
    private String stu_name;
    private int level;
    private int remark_id;


    public int getStu_id() {
        return stu_id;
    }

    public void setStu_id(int stu_id) {
        this.stu_id = stu_id;
    }

    public int getAct_class_stu_id() {
        return act_class_stu_id;
    }

    public void setAct_class_stu_id(int act_class_stu_id) {
        this.act_class_stu_id = act_class_stu_id;
    }

    public String getStu_name() {
        return stu_name;
    }

    public void setStu_name(String stu_name) {
        this.stu_name = stu_name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getRemark_id() {
        return remark_id;
    }

    public void setRemark_id(int remark_id) {
        this.remark_id = remark_id;
    }
}
