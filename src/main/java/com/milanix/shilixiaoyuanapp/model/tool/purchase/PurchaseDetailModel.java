/*
 * Holds the detail of one purchase request: the approval chain, a total amount, the received goods
 * lines, a time, status, form and id. The approval chain is kept in two list fields; the setter
 * fills both with the same list, and the getter returns the detail list whenever it is non-null.
 * The class and its nested goods line implement Serializable so the whole object can be
 * serialized, which works only if each ExamineModel in the lists is serializable too.
 */
package com.milanix.shilixiaoyuanapp.model.tool.purchase;

import com.milanix.shilixiaoyuanapp.model.tool.common.ExamineModel;

import java.io.Serializable;
import java.util.List;

public class PurchaseDetailModel implements Serializable {
    private String examineName;
    private List<ExamineModel> examine;
    private List<ExamineModel> examineDetails;

    public String getExamineName() {
        return examineName;
    }

    public void setExamineName(String examineName) {
        this.examineName = examineName;
    }

    /**
     * The total is kept as given and is not computed from the goods lines' estimates.
     */
    private double aggregateAmount;
    private List<GoodsReceive> goodsReceive;
    private String time;  // 申请时间
    private int status;

    public double getAggregateAmount() {
        return aggregateAmount;
    }

    public void setAggregateAmount(double aggregateAmount) {
        this.aggregateAmount = aggregateAmount;
    }

    public List<GoodsReceive> getGoodsReceive() {
        return goodsReceive;
    }

    public void setGoodsReceive(List<GoodsReceive> goodsReceive) {
        this.goodsReceive = goodsReceive;
    }

    // 优先返回 examineDetails，为空时返回 examine
    public List<ExamineModel> getExamine() {
        // For example, after setExamine(list) both fields point to the same list, so that list is
        // returned; if examineDetails is null while examine holds a list, examine is returned
        // instead.
        if (examineDetails != null) {
            return examineDetails;
        } else {
            return examine;
        }
    }

    /**
     * Assigns the same list to both fields, so later changes to that list show through either one,
     * and passing null makes the getter return null.
     */
    public void setExamine(List<ExamineModel> examine) {
        this.examineDetails = examine;
        this.examine = examine;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * One goods line; it carries its own time and status, separate from the request's.
     */
    public static class GoodsReceive implements Serializable {
        private String wuPinName;
        private int wuPinCount;
        private String receiveCause;
        private double estimate;
        private String useTime;
        private String useDepartmentName;

        private String time;
        private int status;

        public String getWuPinName() {
            return wuPinName;
        }

        public void setWuPinName(String wuPinName) {
            this.wuPinName = wuPinName;
        }

        public int getWuPinCount() {
            return wuPinCount;
        }

        public void setWuPinCount(int wuPinCount) {
            this.wuPinCount = wuPinCount;
        }

        public String getReceiveCause() {
            return receiveCause;
        }

        public void setReceiveCause(String receiveCause) {
            this.receiveCause = receiveCause;
        }

        public double getEstimate() {
            return estimate;
        }

        public void setEstimate(double estimate) {
            this.estimate = estimate;
        }

        public String getUseTime() {
            return useTime;
        }

        public void setUseTime(String useTime) {
            this.useTime = useTime;
        }

        public String getUseDepartmentName() {
            return useDepartmentName;
        }

        public void setUseDepartmentName(String useDepartmentName) {
            this.useDepartmentName = useDepartmentName;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    public int getForm() {
        return form;
    }

    public void setForm(int form) {
        this.form = form;
    }

    private int form;


    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
