/*
 * Expandable contact group for the BaseRecyclerViewAdapterHelper library. It holds its PersonModel
 * children through AbstractExpandableItem.
 */
package com.milanix.shilixiaoyuanapp.model.message;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 通讯录分组（可展开，子项为 PersonModel）
 */
public class MessageContactsGroupModel extends AbstractExpandableItem<PersonModel> implements MultiItemEntity {
    private String name;

    public MessageContactsGroupModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * The fixed type 1 lets a multi-type adapter render every group with the group layout rather
     * than a person row.
     */
    @Override
    public int getItemType() {
        return 1;//对应 ContactAdapter.TYPE_GROUP
    }
}
