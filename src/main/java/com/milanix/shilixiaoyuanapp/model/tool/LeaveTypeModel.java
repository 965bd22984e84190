/*
 * Leave type entry with an id and a name, displayable in a picker through IPickerViewData.
 */
package com.milanix.shilixiaoyuanapp.model.tool;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 请假类型（选择器条目）
 */
public class LeaveTypeModel implements IPickerViewData {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The picker shows the name, and a null name is passed through unchanged.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
