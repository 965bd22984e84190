/*
 * One school message row: an image, body text and a time string, plus a numeric type that
 * getItemType returns unchanged.
 */
package com.milanix.shilixiaoyuanapp.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 校内消息列表条目
 */
public class MessageListEntity implements MultiItemEntity {
    private int type;//条目类型，对应 MessageNoticeAdapter 的 0/1/2
    private String image;
    private String body;
    private String intime;

    public String getImage() {
        return image;
    }

    public String getBody() {
        return body;
    }

    public String getIntime() {
        return intime;
    }

    @Override
    public int getItemType() {
        // No range check: any stored value, including an unexpected one, reaches the adapter as
        // the row type.
        return type;
    }
}
