/*
 * Holds one row of the shared history lists: the review state, a type, a title, the ids and a
 * time, plus a selection flag. getTypeColor and getTypeText both switch on state. Each maps 0, 1
 * and 2 to a color or a label and falls back for any other value.
 */
package com.milanix.shilixiaoyuanapp.entity;

import android.graphics.Color;

/**
 * 考勤的历史记录的列表、请假列表、调课列表、申请列表，因为后台给的实体都一样所以这里就这一种实体
 */
public class ToolCommonHistoryEntity {
    private int state;//审核的状态：0--待审批，1--未通过，2--已通过
    private int type;//请假类型（type）(0-事假，1-病假，2-其他），调课（type),请假审批与调课审批共用字段
    private String title;
    private int applyId;//申请调课、事假以及stay（请假，和type一样的字段）详情的申请id
    private String intime;
    private int auditUserId;
    private int id;//点击查看详情的id

    private boolean isCheck=false;//是否选中

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getApplyId() {
        return applyId;
    }

    public void setApplyId(int applyId) {
        this.applyId = applyId;
    }

    /**
     * The empty constructor leaves state at 0, so a new entry reads as awaiting approval until
     * state is set.
     */
    public ToolCommonHistoryEntity() {

    }

    public ToolCommonHistoryEntity( int state, String title) {
        this.state = state;
        this.title = title;
    }

    public String getIntime() {
        return intime;
    }

    public void setIntime(String intime) {
        this.intime = intime;
    }

    public int getAuditUserId() {
        return auditUserId;
    }

    public void setAuditUserId(int auditUserId) {
        this.auditUserId = auditUserId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 获取状态字体的颜色：0--待审批（灰色），1--未通过（红色），2--已通过（蓝色）
     */
    public int getTypeColor() {


        // Any state other than 0, 1 or 2 skips every case and returns 0, which as an Android color
        // int is fully transparent, so the text would not show.
        int color = 0;
        switch (state) {
            case 0:
                // Color.parseColor turns the hex string into an ARGB int with full alpha; for
                // example, state 1 takes the second case.
                color = Color.parseColor("#999999");
                break;
            case 1:
                color = Color.parseColor("#FF6953");
                break;
            case 2:
                color = Color.parseColor("#0087FC");
                break;
        }
        return color;

    }

    /**
     * 0待审批1未通过2已通过
     * @return  获取状态的字段
     */
    public String getTypeText() {
        // The local string shadows the state field, so the switch reads this.state; a state of 3
        // or -1 matches no case and yields an empty string.
        String state = "";
        switch (this.state) {
            case 0:
                state = "\u5f85\u5ba1\u6279";
                break;
            case 1:
                state = "\u672a\u901a\u8fc7";
                break;
            case 2:
                state = "\u5df2\u901a\u8fc7";
                break;
        }
        return state;
    }


}
