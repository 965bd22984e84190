/*
 * Write-only line item built from the form. It has setters and no getters, so its content is only
 * read back by reflection, as JSON conversion does. Its fields match ReimbursementDetail except
 * that it has no status.
 */
package com.milanix.shilixiaoyuanapp.model.tool.reimbursement;

import java.util.List;

/**
 * 报销明细（提交时转为 JSON）
 */
public class ReimbursementModel {
    private String happenTime;
    private int reimburesmentTypeId;
    private String reimburesmentTypeName;
    private String reimburesmentContent;
    private List<String> img;

    public void setHappenTime(String happenTime) {
        this.happenTime = happenTime;
    }

    public void setReimburesmentTypeId(int reimburesmentTypeId) {
        this.reimburesmentTypeId = reimburesmentTypeId;
    }

    public void setReimburesmentTypeName(String reimburesmentTypeName) {
        this.reimburesmentTypeName = reimburesmentTypeName;
    }

    public void setReimburesmentContent(String reimburesmentContent) {
        this.reimburesmentContent = reimburesmentContent;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }
}
