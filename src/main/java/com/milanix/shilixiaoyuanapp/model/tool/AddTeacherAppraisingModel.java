/*
 * Write-only payload with setters but no getters, so its fields are read only by whatever
 * serializes it, such as a reflection-based JSON library. Any int left unset goes out as 0.
 */
package com.milanix.shilixiaoyuanapp.model.tool;

/**
 * 教师评选的一张学生照片（转成 JSON 提交）
 */
public class AddTeacherAppraisingModel {
    private int activityId;
    private String imgAddress;
    private int studentId;
    private int teacherId;

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setImgAddress(String imgAddress) {
        this.imgAddress = imgAddress;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }
}
