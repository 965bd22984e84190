/*
 * Holds one page of a community listing: the list of items, plus a new-message head and count,
 * laid out like the sample keys in the comment below.
 */
package com.milanix.shilixiaoyuanapp.model.community;

import java.util.List;

public class CommunityListModel {


    /**
     * newMessageHead :
     * newMessageCount : 1
     * pageNum : 2
     * list :
     */

    private String newMessageHead;
    /**
     * The int fields default to 0 when never set, so 0 also stands for an absent value.
     */
    private int newMessageCount;
    private int pageNum;
    /**
     * Null until setList is called, so callers must check for null as well as for an empty list.
     */
    private List<CommunityModel> list;

    public String getNewMessageHead() {
        return newMessageHead;
    }

    public void setNewMessageHead(String newMessageHead) {
        this.newMessageHead = newMessageHead;
    }

    public int getNewMessageCount() {
        return newMessageCount;
    }

    public void setNewMessageCount(int newMessageCount) {
        this.newMessageCount = newMessageCount;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public List<CommunityModel> getList() {
        return list;
    }

    public void setList(List<CommunityModel> list) {
        this.list = list;
    }

}
