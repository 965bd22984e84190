/*
 * Holds a title and a time for a notice history row; with no setters or constructor, both stay
 * null unless filled by reflection.
 */
package com.milanix.shilixiaoyuanapp.entity;

/**
 * 通知发布的历史记录列表
 */
public class ToolNoticeHistoryListEntity {
    private String title;
    private String intime;

    public String getTitle() {
        return title;
    }

    public String getIntime() {
        return intime;
    }
}
