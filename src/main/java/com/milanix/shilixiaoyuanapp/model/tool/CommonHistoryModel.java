/*
 * History row shared by several tools: id, title, time and approval status, plus a local isCheck
 * selection flag. Every field has a setter, and the two helpers turn status into a display color
 * and a display label.
 */
package com.milanix.shilixiaoyuanapp.model.tool;

import android.graphics.Color;

/**
 * 工具历史记录条目（外出、公章、会议、报修、领用、采购、报销）
 */
public class CommonHistoryModel {
    private int id;
    private String title;
    private String time;
    private int status;//审批状态 3=待审批 4=已通过 5=未通过
    private boolean isCheck = false;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * 审批状态 3=待审批 4=已通过 5=未通过
     */
    public int getTypeColor() {
        // Starts at 0, so a status outside 3 to 5 returns 0, a fully transparent color int, rather
        // than one of the three colors.
        int typeColor = 0;
        switch (status) {
            case 3:
                // parseColor runs on every call; the result is not cached.
                typeColor = Color.parseColor("#999999");
                break;
            case 4:
                typeColor = Color.parseColor("#33A0FF");
                break;
            case 5:
                typeColor = Color.parseColor("#FF6953");
                break;
            default:
                break;
        }
        return typeColor;
    }

    /**
     * 审批状态 3=待审批 4=已通过 5=未通过
     */
    public String getTypeText() {
        // Starts empty rather than null, so any status outside 3 to 5, such as 0, yields text that
        // shows nothing.
        String typeText = "";
        switch (status) {
            case 3:
                typeText = "待审批";
                break;
            case 4:
                typeText = "已通过";
                break;
            case 5:
                typeText = "未通过";
                break;
            default:
                break;
        }
        return typeText;
    }
}
