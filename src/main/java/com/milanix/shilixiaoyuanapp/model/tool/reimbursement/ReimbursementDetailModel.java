/*
 * Reimbursement detail with its approval records and line items, carried through Java
 * serialization. The response can hold either of two approval lists, and getExamine hides that
 * choice so readers see a single list. form and id are writable, so the mode and record id can be
 * set after parsing.
 */
package com.milanix.shilixiaoyuanapp.model.tool.reimbursement;

import com.milanix.shilixiaoyuanapp.model.tool.common.ExamineModel;

import java.io.Serializable;
import java.util.List;

/**
 * 报销详情（与 PurchaseDetailModel 同结构）
 */
public class ReimbursementDetailModel implements Serializable {
    private List<ExamineModel> examine;
    private List<ExamineModel> examineDetails;
    private List<ReimbursementDetail> reimbursementDetail;
    private int form;//0 申请人查看 1 审批人审批
    private int id;

    // 优先返回 examineDetails，为空时返回 examine
    public List<ExamineModel> getExamine() {
        // Only null counts as missing. An empty examineDetails list is still returned, even when
        // examine has entries.
        if (examineDetails != null) {
            return examineDetails;
        } else {
            return examine;
        }
    }

    public List<ReimbursementDetail> getReimbursementDetail() {
        return reimbursementDetail;
    }

    public int getForm() {
        return form;
    }

    public void setForm(int form) {
        this.form = form;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * One submitted line item. It has the same fields as ReimbursementModel plus a status, and
     * both the type id and the type name are stored, so the name can be shown without a lookup by
     * id.
     */
    public static class ReimbursementDetail implements Serializable {
        private String happenTime;
        private int reimburesmentTypeId;
        private String reimburesmentTypeName;
        private String reimburesmentContent;
        private List<String> img;
        private int status;//审批状态 3=待审批 4=已通过 5=未通过

        public String getHappenTime() {
            return happenTime;
        }

        public int getReimburesmentTypeId() {
            return reimburesmentTypeId;
        }

        public String getReimburesmentTypeName() {
            return reimburesmentTypeName;
        }

        public String getReimburesmentContent() {
            return reimburesmentContent;
        }

        public List<String> getImg() {
            return img;
        }

        public int getStatus() {
            return status;
        }
    }
}
