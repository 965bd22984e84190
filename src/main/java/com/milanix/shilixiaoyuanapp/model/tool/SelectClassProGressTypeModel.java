/*
 * One elective course entry in a progress list. It is read-only except for a check flag used for
 * selection. As a MultiItemEntity its item type is fixed at 1, so every entry uses the same view
 * type.
 */
package com.milanix.shilixiaoyuanapp.model.tool;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 教师申请的选修课（选课进度列表的一条）
 */
public class SelectClassProGressTypeModel implements MultiItemEntity {
    private int id;
    private String sub_name;
    /**
     * num is text, not a number, so a caller must parse it before doing arithmetic.
     */
    private String num;
    private String address;
    /**
     * A field separate from address; the two are stored and returned independently.
     */
    private String addresss;
    private String synopsis;
    private String path;
    private String reason;
    private int type;
    private int is_delete;
    private int status;
    /**
     * Defaults to false; only setCheck changes it.
     */
    private boolean check;

    public int getId() {
        return id;
    }

    public String getSub_name() {
        return sub_name;
    }

    public String getNum() {
        return num;
    }

    public String getAddress() {
        return address;
    }

    public String getAddresss() {
        return addresss;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public String getPath() {
        return path;
    }

    public String getReason() {
        return reason;
    }

    public int getType() {
        return type;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public int getStatus() {
        return status;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    public int getItemType() {
        // Always 1, so a multi-type adapter sees one row type for these entries.
        return 1;
    }
}
