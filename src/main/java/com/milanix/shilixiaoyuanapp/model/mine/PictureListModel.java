/*
 * Holds one list of award image entries, exposed through a plain getter and setter with no
 * copying.
 */
package com.milanix.shilixiaoyuanapp.model.mine;

import java.util.List;

public class PictureListModel {
    private List<AwardsImgBean> imgList;

    public List<AwardsImgBean> getImgList() {
        return imgList;
    }

    public void setImgList(List<AwardsImgBean> imgList) {
        this.imgList = imgList;
    }
}
