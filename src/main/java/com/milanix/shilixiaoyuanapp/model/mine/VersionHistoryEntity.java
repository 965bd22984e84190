/*
 * One feature-introduction entry: title, content and createTime, all Strings left unparsed and
 * null when unfilled.
 */
package com.milanix.shilixiaoyuanapp.model.mine;

/**
 * 功能介绍（版本历史）中的一条
 */
public class VersionHistoryEntity {
    private String informTitle;
    private String informContent;
    private String createTime;

    public String getInformTitle() {
        return informTitle;
    }

    public String getInformContent() {
        return informContent;
    }

    public String getCreateTime() {
        return createTime;
    }
}
