/*
 * Read-only saved-news entry: title, content, image, informUrl and collectDate, all Strings. The
 * URL and date are not parsed or checked here, and each is null when unfilled.
 */
package com.milanix.shilixiaoyuanapp.model.mine;

/**
 * 我的收藏中的一条资讯
 */
public class CollectEntity {
    private String informTitle;
    private String informContent;
    private String informImg;
    private String informUrl;
    private String collectDate;

    public String getInformTitle() {
        return informTitle;
    }

    public String getInformContent() {
        return informContent;
    }

    public String getInformImg() {
        return informImg;
    }

    public String getInformUrl() {
        return informUrl;
    }

    public String getCollectDate() {
        return collectDate;
    }
}
