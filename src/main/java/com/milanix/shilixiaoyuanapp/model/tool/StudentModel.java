/*
 * Attendance entry for one student. The integer state decides the label text, the colour and the
 * list view type, and setState is the only way to change it.
 */
package com.milanix.shilixiaoyuanapp.model.tool;

import android.graphics.Color;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 学生考勤中的一个学生：state 1.出勤 2.缺勤 3.请假；请假的学生单独列出（item type 1），其余可勾选缺勤（item type 2）
 */
public class StudentModel implements MultiItemEntity {
    private int studentId;
    private String studentName;
    private int state;

    public String getStudentName() {
        return studentName;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * True only when state is 2.
     */
    public boolean isLeave() {
        return state == 2;
    }

    public String getTypeStr() {
        // Any state other than 2 or 3, including the unset value 0, reads as present.
        switch (state) {
            case 2:
                return "缺勤";
            case 3:
                return "请假";
            default:
                return "出勤";
        }
    }

    public int getTypeColor() {
        switch (state) {
            case 2:
                // Each colour string is parsed on every call; the colour matches the label chosen
                // in getTypeStr.
                return Color.parseColor("#FF6953");
            case 3:
                return Color.parseColor("#FFD700");
            default:
                return Color.parseColor("#33A0FF");
        }
    }

    @Override
    public int getItemType() {
        // State 3 gets view type 1 and every other state gets view type 2; for example, states 1
        // and 2 both map to 2.
        return state == 3 ? 1 : 2;
    }
}
