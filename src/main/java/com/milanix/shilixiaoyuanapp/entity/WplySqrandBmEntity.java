/*
 * Holds the choices for an item request: a list of approvers and a list of departments. Each
 * department can be used directly as a picker option, labelled by its name.
 */
package com.milanix.shilixiaoyuanapp.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 物品领用可选的审批人和部门
 */
public class WplySqrandBmEntity {
    private List<PeopleEntity> auditorVo;
    private List<DepartmentEntity> department;

    public List<PeopleEntity> getAuditorVo() {
        return auditorVo;
    }

    public List<DepartmentEntity> getDepartment() {
        return department;
    }

    /**
     * A selectable department whose picker text is dName while dId identifies it.
     */
    public static class DepartmentEntity implements IPickerViewData {
        private int dId;
        private String dName;

        public int getDId() {
            return dId;
        }

        public String getDName() {
            return dName;
        }

        @Override
        public String getPickerViewText() {
            // Two departments with the same name show the same label; only getDId tells them
            // apart.
            return dName;
        }
    }
}
