/*
 * One contact with a name, a phone number and a head image. It reports item type 2 against the
 * group's 1 and is Serializable.
 */
package com.milanix.shilixiaoyuanapp.entity.mail_list;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 通讯录中的一个联系人（分组展开后的子项）
 */
public class PersonBean implements MultiItemEntity, Serializable {
    private String name;
    private String phone;
    private String head;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getHead() {
        return head;
    }

    @Override
    public int getItemType() {
        // The value is fixed, so every contact renders with the same row type, whichever group it
        // belongs to.
        return 2;//对应 MessageContactsAdater.TYPE_PERSON
    }
}
