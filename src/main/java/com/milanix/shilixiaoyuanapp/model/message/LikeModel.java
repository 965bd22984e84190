/*
 * One like notice pointing at mainId. newsType tells whether a post or a comment was liked. Only
 * isRead is mutable, so a read mark changes just this object.
 */
package com.milanix.shilixiaoyuanapp.model.message;

/**
 * 消息-点赞
 */
public class LikeModel {
    private int id;
    private int mainId;//动态id
    private String nickName;
    private String headImg;
    private String praiseTime;
    private String myContent;
    /**
     * Compare with "classDynamic".equals(newsType). Any other value, null included, then falls to
     * the liked-a-comment case.
     */
    private String newsType;//classDynamic：赞了动态，其他：赞了评论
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

    public String getPraiseTime() {
        return praiseTime;
    }

    public String getMyContent() {
        return myContent;
    }

    public String getNewsType() {
        return newsType;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }
}
