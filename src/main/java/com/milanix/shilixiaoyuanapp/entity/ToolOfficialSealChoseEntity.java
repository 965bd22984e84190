/*
 * Holds the choices for an official seal application: a list of seal types and a list of
 * approvers. Each seal type can be used directly as a picker option, labelled by its name.
 */
package com.milanix.shilixiaoyuanapp.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 申请公章可选的印章类型和审批人
 */
public class ToolOfficialSealChoseEntity {
    private List<TypeEntity> type;
    private List<PeopleEntity> auditor;

    public List<TypeEntity> getType() {
        return type;
    }

    public List<PeopleEntity> getAuditor() {
        return auditor;
    }

    /**
     * A selectable seal type; the id identifies the choice and the name is what the user sees.
     */
    public static class TypeEntity implements IPickerViewData {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        @Override
        public String getPickerViewText() {
            // The label is the name only, so the id must be read through getId after a pick.
            return name;
        }
    }
}
