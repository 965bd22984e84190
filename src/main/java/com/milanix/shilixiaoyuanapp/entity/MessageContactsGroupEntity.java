/*
 * An expandable contacts group whose contacts are PersonBean sub-items held by the base class. It
 * reports the fixed item type 1, while PersonBean reports 2, which lets one list tell groups from
 * people.
 */
package com.milanix.shilixiaoyuanapp.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.milanix.shilixiaoyuanapp.entity.mail_list.PersonBean;

/**
 * 通讯录分组（可展开，子项为联系人）
 */
public class MessageContactsGroupEntity extends AbstractExpandableItem<PersonBean> implements MultiItemEntity {
    private String name;

    /**
     * Only the name is set here; the base class holds the contacts.
     */
    public MessageContactsGroupEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public int getItemType() {
        return 1;//对应 MessageContactsAdater.TYPE_GROUP
    }
}
