/*
 * Marks a contact row for the multi-type list adapter; getItemType always returns 2.
 */
package com.milanix.shilixiaoyuanapp.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 联系人的实体分类，是否是新类型的人
 */
public class MessageContactsPersonEntity implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 2;
    }
}
