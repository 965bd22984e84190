/*
 * Carries one outing application and its approval chain. The outer class and both nested classes
 * are Serializable, so the whole graph can pass through Java serialization in one piece. ApplyData
 * holds the request itself, and the Auditor list holds each approver's step. Only form can be
 * written from outside, so whoever receives a parsed object chooses the viewing mode afterwards.
 */
package com.milanix.shilixiaoyuanapp.model.tool.outwork;

import java.io.Serializable;
import java.util.List;

/**
 * 出差（外出）申请详情
 */
public class OutWorkDetailModel implements Serializable {
    /**
     * The initializer gives 0 for objects built by a constructor. setForm is the only way to
     * change it after parsing.
     */
    private int form = 0;//0 申请人查看 1 审批人审批

    private ApplyData applyData;
    private List<Auditor> auditors;

    public ApplyData getApplyData() {
        return applyData;
    }

    public List<Auditor> getAuditors() {
        return auditors;
    }

    public int getForm() {
        return form;
    }

    public void setForm(int form) {
        this.form = form;
    }

    /**
     * The request fields. Times and the duration stay as the server's strings, and no date parsing
     * happens here.
     */
    public static class ApplyData implements Serializable {
        private int id;
        private int state;
        private String tripPosition;
        private String startTime;
        private String endTime;
        private String tripDuration;
        private String tripCase;
        private String createTime;

        public int getId() {
            return id;
        }

        public int getState() {
            return state;
        }

        public String getTripPosition() {
            return tripPosition;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getTripDuration() {
            return tripDuration;
        }

        public String getTripCase() {
            return tripCase;
        }

        public String getCreateTime() {
            return createTime;
        }
    }

    /**
     * One approver step. sort holds its place in the chain, and examineStatus and notPassCause are
     * passed through as raw server values with no mapping here.
     */
    public static class Auditor implements Serializable {
        private int id;
        private int sort;
        private int examineStatus;
        private String notPassCause;
        private String name;
        private String time;

        public int getId() {
            return id;
        }

        public int getSort() {
            return sort;
        }

        public int getExamineStatus() {
            return examineStatus;
        }

        public String getNotPassCause() {
            return notPassCause;
        }

        public String getName() {
            return name;
        }

        public String getTime() {
            return time;
        }
    }
}
