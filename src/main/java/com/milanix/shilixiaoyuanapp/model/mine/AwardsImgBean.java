/*
 * One award photo in the personal album: an int id and an image path. It is Serializable, so it
 * fits in a Bundle.
 */
package com.milanix.shilixiaoyuanapp.model.mine;

import java.io.Serializable;

/**
 * 个人相册中的一张获奖照片
 */
public class AwardsImgBean implements Serializable {
    private int id;
    private String imgPath;

    public int getId() {
        return id;
    }

    public String getImgPath() {
        return imgPath;
    }
}
