/*
 * Describes one image for a large-image view: an int id, a string id, an image URL, an optional
 * media URL, a title and a collect flag. Each constructor fills a different subset, and the fields
 * it skips keep Java defaults: 0, null or false. Only getMediaUrl changes a value on the way out,
 * returning an empty string in place of null.
 */
package com.milanix.shilixiaoyuanapp.model.other;

import java.io.Serializable;

public class ExtraLargeImageInfoModel implements Serializable {
    private int id;
    private String strId;
    private String imageUrl;
    private String mediaUrl;
    private String title;
    private boolean isCollect;

    /**
     * Leaves id at 0 and mediaUrl null.
     */
    public ExtraLargeImageInfoModel(String strId, String imageUrl, String title, boolean isCollect) {
        this.strId = strId;
        this.imageUrl = imageUrl;
        this.title = title;
        this.isCollect = isCollect;
    }

    public ExtraLargeImageInfoModel(String strId, String imageUrl) {
        this.strId = strId;
        this.imageUrl = imageUrl;
    }

    public ExtraLargeImageInfoModel(String strId, String imageUrl, String mediaUrl) {
        this.strId = strId;
        this.imageUrl = imageUrl;
        this.mediaUrl = mediaUrl;
    }

    /**
     * The only constructor that sets the int id; strId, title and mediaUrl stay null.
     */
    public ExtraLargeImageInfoModel(int id, String imageUrl) {
        this.id = id;
        this.imageUrl = imageUrl;
    }

    public ExtraLargeImageInfoModel() {
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStrId() {
        return strId;
    }

    public void setStrId(String strId) {
        this.strId = strId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    /**
     * Returns an empty string rather than null, so callers need no null check.
     */
    public String getMediaUrl() {
        if (mediaUrl == null) return "";
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    /**
     * Leaves out mediaUrl, so two instances that differ only in media URL print the same.
     */
    @Override
    public String toString() {
        return "ExtraLargeImageInfoModel [id=" + id + ", strId=" + strId + ", imageUrl=" + imageUrl
                + ", title=" + title + ", isCollect=" + isCollect + "]";
    }


}
