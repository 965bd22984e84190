/*
 * Department entry for a picker wheel. getPickerViewText returns name, so the visible label always
 * equals getName, while departmentId stays off screen.
 */
package com.milanix.shilixiaoyuanapp.model.tool.purchase;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 部门（选择器条目）
 */
public class DepartmentModel implements IPickerViewData {
    private int departmentId;
    private String name;

    public int getDepartmentId() {
        return departmentId;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
