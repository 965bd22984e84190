/*
 * Patrol item with its background and font colours kept as strings and a list of sub-types.
 * getItemType picks the layout from the size of that list alone.
 */
package com.milanix.shilixiaoyuanapp.model.tool.spotcheck;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 课堂巡查项目：只有一个类型时占半行（TYPE_ONE），有多个类型时占整行并列出各类型（TYPE_TWO）
 */
public class SpotCheckItemModel implements MultiItemEntity {
    private int id;
    private String name;
    private String background;
    private String fontColor;
    private List<ItemType> type;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBackground() {
        return background;
    }

    public String getFontColor() {
        return fontColor;
    }

    public List<ItemType> getType() {
        return type;
    }

    @Override
    public int getItemType() {
        // Example: a null list, an empty list and a single type all give 1, while two or more
        // types give 2. Name and colours play no part.
        return type != null && type.size() > 1 ? 2 : 1;//对应 SpotCheckAdapter.TYPE_TWO / TYPE_ONE
    }

    public static class ItemType {
        private int typeId;
        private String typeName;
        private String typeImg;

        public int getTypeId() {
            return typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getTypeImg() {
            return typeImg;
        }
    }
}
