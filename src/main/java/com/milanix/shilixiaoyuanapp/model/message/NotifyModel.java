/*
 * One notice from a tool such as leave or repair approval. It links to the request by newsId and
 * to the tool by toolId. Only isRead can change after creation.
 */
package com.milanix.shilixiaoyuanapp.model.message;

/**
 * 消息-通知（工具审批等）
 */
public class NotifyModel {
    private int id;
    private int newsId;//对应申请的id
    private int toolId;//工具id：请假7 印章9 外勤6 会议8 物品领用3 报修10 采购4 报销5
    /**
     * Test with contains rather than equals: any value containing Examine marks a review notice.
     */
    private String newsType;//含 Examine 为审核
    private String newsTitle;
    private String newsTime;
    private String typeImg;
    private int isRead;//0 未读 1 已读

    public int getId() {
        return id;
    }

    public int getNewsId() {
        return newsId;
    }

    public int getToolId() {
        return toolId;
    }

    public String getNewsType() {
        return newsType;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getNewsTime() {
        return newsTime;
    }

    public String getTypeImg() {
        return typeImg;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }
}
