/*
 * Read-only pair of an elective course type id and its name.
 */
package com.milanix.shilixiaoyuanapp.model.tool;

/**
 * 选修课类型
 */
public class SelectClassTypeModel {
    private int id;
    private String typeName;

    public int getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }
}
