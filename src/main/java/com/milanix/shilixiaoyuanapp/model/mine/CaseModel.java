/*
 * A wage row for a two-type list adapter: either a category title or a detail line with a money
 * value.
 */
package com.milanix.shilixiaoyuanapp.model.mine;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 工资明细的一行（item type 2）；用 new CaseModel(标题, 1) 建的是分类标题行（item type 1）
 */
public class CaseModel implements MultiItemEntity {
    private String typeName;
    private String money;
    private int itemType;

    public CaseModel(String typeName, int itemType) {
        this.typeName = typeName;
        this.itemType = itemType;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getMoney() {
        return money;
    }

    @Override
    public int getItemType() {
        // Any itemType other than 1 maps to 2. For example, 0 or 3 both become detail rows, so the
        // adapter only ever sees types 1 and 2.
        return itemType == 1 ? 1 : 2;
    }
}
