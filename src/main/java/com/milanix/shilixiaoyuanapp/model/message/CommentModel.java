/*
 * One comment notice: who commented and when, their content and myContent, plus a read flag. Only
 * isRead has a setter, so marking a notice read changes just this local object.
 */
package com.milanix.shilixiaoyuanapp.model.message;

/**
 * 消息-评论
 */
public class CommentModel {
    private int id;
    private int mainId;//动态id
    private String nickName;
    private String headImg;
    private String commentTime;
    private String content;
    private String myContent;
    private int isRead;//0 未读 1 已读

    public int getId() {
        return id;
    }

    public int getMainId() {
        return mainId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public String getContent() {
        return content;
    }

    public String getMyContent() {
        return myContent;
    }

    public int getIsRead() {
        return isRead;
    }

    /**
     * Accepts any int; only 0 and 1 carry meaning, per the field's note.
     */
    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }
}
