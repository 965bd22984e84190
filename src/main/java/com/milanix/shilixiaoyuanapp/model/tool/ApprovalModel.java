/*
 * Holds one approval request for a list: ids, title, icon string, applicant name, time text and an
 * integer status, plus a local isCheck flag. getTypeColor and getTypeText both switch on status to
 * turn it into a display color and a label, so a new status code needs a case in each.
 */
package com.milanix.shilixiaoyuanapp.model.tool;

import android.graphics.Color;

public class ApprovalModel {
    private int id;
    private int applyForId;
    private String title;
    private int toolsId;
    private String ioc;
    private int status;//审批状态 3=待审批 4=已通过 5=未通过

    private String applyForName;
    private String time;
    /**
     * Starts false and changes only through setCheck; it is not derived from status.
     */
    private boolean isCheck = false;

    public String getApplyForName() {
        return applyForName;
    }

    public void setApplyForName(String applyForName) {
        this.applyForName = applyForName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getApplyForId() {
        return applyForId;
    }

    public void setApplyForId(int applyForId) {
        this.applyForId = applyForId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getToolsId() {
        return toolsId;
    }

    public void setToolsId(int toolsId) {
        this.toolsId = toolsId;
    }

    public String getIoc() {
        return ioc;
    }

    public void setIoc(String ioc) {
        this.ioc = ioc;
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
    public int getTypeColor(){
        // Stays 0 for any status without a case, including -1, which getTypeText still labels. As
        // an Android color int, 0 is fully transparent.
        int typeColor =0;
        switch (status){
            case 3:
                // Color.parseColor parses the hex string on each call; a six-digit value like this
                // has no alpha part and comes back fully opaque.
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
     * 审批状态 -1=全部  3=待审批 4=已通过 5=未通过
     */
    public String getTypeText(){
        // Unknown status values fall through to an empty string, so the label is blank instead of
        // raising an error.
        String typeText ="";
        switch (status){
            case -1:
                typeText = "全部";
                break;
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
