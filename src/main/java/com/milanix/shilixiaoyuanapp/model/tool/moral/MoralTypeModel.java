/*
 * Read-only holder for one moral-routine category. It has no setters or constructor, so its fields
 * can only be filled by reflection, as a JSON parser does.
 */
package com.milanix.shilixiaoyuanapp.model.tool.moral;

/**
 * 德育常规的类别：count 为类别文字，type 为从属类别
 */
public class MoralTypeModel {
    private int id;
    private int type;
    private String count;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getCount() {
        return count;
    }
}
