/*
 * Pairs an activity id with an image address. Both are plain strings, so the id is not checked to
 * be numeric and either value may be null.
 */
package com.milanix.shilixiaoyuanapp.model.tool;

public class FootprintFinishPhotoModel {
    private String activityId;
    private String imgAddress;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getImgAddress() {
        return imgAddress;
    }

    public void setImgAddress(String imgAddress) {
        this.imgAddress = imgAddress;
    }
}
