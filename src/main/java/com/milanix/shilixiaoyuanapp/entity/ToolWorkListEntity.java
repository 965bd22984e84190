/*
 * Holds one work-list item: an id, a class name, a type text, an end time and a sendAll number,
 * with isUp turning sendAll into a flag.
 */
package com.milanix.shilixiaoyuanapp.entity;

public class ToolWorkListEntity {

    /**
     * HId : 11
     * ClassName : 考勤管理部
     * HType : 指令
     * EndTime : 2018-10-10 11:05
     * SendAll : 0
     */

    private int hId;
    private String className;
    private String hType;
    private String endTime;
    private int sendAll;

    public int getHId() {
        return hId;
    }

    public void setHId(int hId) {
        this.hId = hId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getHType() {
        return hType;
    }

    public void setHType(String hType) {
        this.hType = hType;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getSendAll() {
        return sendAll;
    }

    public void setSendAll(int sendAll) {
        this.sendAll = sendAll;
    }

    /**
     * Any non-zero sendAll counts as true: 0 gives false, while 1 or 2 give true.
     */
    public boolean isUp(){

        return sendAll!=0;
    }
}
