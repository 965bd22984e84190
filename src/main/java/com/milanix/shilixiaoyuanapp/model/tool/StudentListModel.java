/*
 * One student row in an elective list, with a selection flag; the item type is fixed at 1.
 */
package com.milanix.shilixiaoyuanapp.model.tool;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 选修课的学生：obj 为所选课程（“未选”表示还没有选课）
 */
public class StudentListModel implements MultiItemEntity {
    private int stu_id;
    private String stu_name;
    private String stu_head;
    private String class_name;
    /**
     * The chosen course as text, returned exactly as stored.
     */
    private String obj;
    /**
     * Defaults to false; only setCheck changes it.
     */
    private boolean check;

    public int getStu_id() {
        return stu_id;
    }

    public String getStu_name() {
        return stu_name;
    }

    public String getStu_head() {
        return stu_head;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getObj() {
        return obj;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    public int getItemType() {
        // Always 1, so every student row uses the same view type.
        return 1;
    }
}
