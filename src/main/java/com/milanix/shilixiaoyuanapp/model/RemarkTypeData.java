/*
 * Holds one list of remark models in a single eagerly created instance that every caller of
 * getInstance shares; the list stays null until setRemarkModel stores the reference it is given.
 */
package com.milanix.shilixiaoyuanapp.model;

import com.milanix.shilixiaoyuanapp.model.tool.RemarkModel;

import java.util.List;

public class RemarkTypeData {
    private static final RemarkTypeData ourInstance = new RemarkTypeData();
    private List<RemarkModel> remarkModels;

    public static RemarkTypeData getInstance() {
        return ourInstance;
    }

    private RemarkTypeData() {

    }

    public List<RemarkModel> getRemarkModel() {
        return remarkModels;
    }

    public void setRemarkModel(List<RemarkModel> remarkModels) {
        this.remarkModels = remarkModels;
    }

}
