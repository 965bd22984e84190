/*
 * Reimbursement category for a picker wheel. getPickerViewText shows typeName, while id stays with
 * the selected entry.
 */
package com.milanix.shilixiaoyuanapp.model.tool.reimbursement;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 报销类目（选择器条目）
 */
public class ReimbursementTypeModel implements IPickerViewData {
    private int id;
    private String typeName;

    public int getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }

    @Override
    public String getPickerViewText() {
        return typeName;
    }
}
