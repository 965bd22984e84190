/*
 * A wage category: its title and its CaseModel detail rows. The list is null when unfilled.
 */
package com.milanix.shilixiaoyuanapp.model.mine;

import java.util.List;

/**
 * 工资中的一类（如应发、扣款）及其明细
 */
public class CaseListModel {
    private String title;
    private List<CaseModel> list;

    public String getTitle() {
        return title;
    }

    public List<CaseModel> getList() {
        return list;
    }
}
