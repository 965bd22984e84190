/*
 * Holds one new-message record: a type code, a time string, the sender's image and name, a content
 * text and image, and the id of the related class dynamic. Accessor names do not always match
 * field names, which matters when it is mapped to or from JSON.
 */
package com.milanix.shilixiaoyuanapp.model.community;

public class CommunityNewMessageModel {

    /**
     * messageType : 1
     * intime : 2015/02/22 08:05:16
     * headimg :
     * niceName :
     * classDynamicId : 29
     * content : 回复了你的评论
     * contentImg :
     */

    private int messageType;
    /**
     * Kept as the raw string, such as the sample's 2015/02/22 08:05:16, and never parsed into a
     * date here.
     */
    private String intime;
    private String headimg;
    private String niceName;
    private int classDynamicId;
    private String content;
    private String contentImg;

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getIntime() {
        return intime;
    }

    public void setIntime(String intime) {
        this.intime = intime;
    }

    /**
     * The accessors are named HeadImg but use the field headimg, so a field-based JSON mapper sees
     * the key headimg and an accessor-based one sees headImg.
     */
    public String getHeadImg() {
        return headimg;
    }

    public void setHeadImg(String headimg) {
        this.headimg = headimg;
    }

    /**
     * getNickName and setNickName read and write the field niceName, so the JSON key is niceName
     * under field mapping and nickName under accessor mapping.
     */
    public String getNickName() {
        return niceName;
    }

    public void setNickName(String niceName) {
        this.niceName = niceName;
    }

    public int getClassDynamicId() {
        return classDynamicId;
    }

    public void setClassDynamicId(int classDynamicId) {
        this.classDynamicId = classDynamicId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentImg() {
        return contentImg;
    }

    public void setContentImg(String contentImg) {
        this.contentImg = contentImg;
    }
}
