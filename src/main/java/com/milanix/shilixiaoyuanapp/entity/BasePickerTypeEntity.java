/*
 * A picker option holding a display name and an optional int id; the picker shows
 * getPickerViewText, which returns the name.
 */
package com.milanix.shilixiaoyuanapp.entity;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 选择器（OptionsPickerView）的通用条目：显示名称，可带 id
 */
public class BasePickerTypeEntity implements IPickerViewData {
    private int id;
    private String name;

    /**
     * Without an id, getId returns 0.
     */
    public BasePickerTypeEntity(String name) {
        this.name = name;
    }

    public BasePickerTypeEntity(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
