/*
 * Holds one student's identity fields, with name parts, head image, class and stu_patriarch_id,
 * and has no logic beyond getters and setters. It implements Serializable, and every field is a
 * String or an int, so default Java serialization writes all of it.
 */
package com.milanix.shilixiaoyuanapp.model.home.class_magnifier;

import java.io.Serializable;

public class StuModel implements Serializable {

    /**
     * sex is text here, while StudentPortraitsModel keeps sex as an int, so the two cannot be
     * compared directly.
     */
    private String sex;
    private int stu_id;
    private String surname;
    private String stuName;
    private int stu_patriarch_id;
    private String headimg;
    private int  classId;

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getStu_id() {
        return stu_id;
    }

    public void setStu_id(int stu_id) {
        this.stu_id = stu_id;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getStuName() {
        return stuName;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public int getStu_patriarch_id() {
        return stu_patriarch_id;
    }

    public void setStu_patriarch_id(int stu_patriarch_id) {
        this.stu_patriarch_id = stu_patriarch_id;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }
}
