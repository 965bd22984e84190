/*
 * One node in an approval flow, holding an order key, a name, the node status, the approver's own
 * status, the rejection cause and the time as text.
 */
package com.milanix.shilixiaoyuanapp.model.tool.common;

import java.io.Serializable;

/**
 * 审批流程节点（领用/采购/报销详情）
 */
public class ExamineModel implements Serializable {
    private int id;
    private int sort;//1 为申请人本身
    private String name;
    private int status;//节点状态 3=待审批 4=已通过 5=未通过
    /**
     * Held apart from status, and nothing here derives one value from the other.
     */
    private int examineStatus;//该审批人的审批状态
    private String notPassCause;
    /**
     * Time is plain text with no format check.
     */
    private String time;

    public int getId() {
        return id;
    }

    public int getSort() {
        return sort;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public int getExamineStatus() {
        return examineStatus;
    }

    public String getNotPassCause() {
        return notPassCause;
    }

    public String getTime() {
        return time;
    }
}
