/*
 * One history entry used for three kinds of records. Each kind has its own name field, and the
 * other two name fields stay null unless they are set.
 */
package com.milanix.shilixiaoyuanapp.model.tool;

/**
 * 公章/会议/报修 历史记录条目
 */
public class ToolHistoryComModel {
    private int id;
    private int state;
    /**
     * Creation time is kept as text; no parsing happens here.
     */
    private String createTime;
    private String title;//公章
    private String meetingName;//会议
    private String deviceName;//报修

    public int getId() {
        return id;
    }

    public int getState() {
        return state;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTitle() {
        return title;
    }

    public String getMeetingName() {
        return meetingName;
    }

    public String getDeviceName() {
        return deviceName;
    }
}
