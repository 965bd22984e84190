/*
 * Holds one repair application with its approval chain. applyData carries the request itself
 * (proposer, dates, device name and case text, tool type, state, image list), and auditors lists
 * one AuditorsBean per reviewer with sort order, examine status, reason for not passing, name and
 * time. A separate int form sits beside them. All three classes are Serializable and the nested
 * ones are static, so the whole object can be serialized as one graph.
 */
package com.milanix.shilixiaoyuanapp.model.tool;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetOneRepairsApplyModel implements Serializable {
    /**
     * Explicitly starts at 0, the same value an int field gets by default; only setForm changes
     * it.
     */
    private int form = 0;

    private ApplyDataBean applyData;
    /**
     * This typed list is separate from ApplyDataBean.auditors; setting one does not fill the
     * other.
     */
    private List<AuditorsBean> auditors;

    public ApplyDataBean getApplyData() {
        return applyData;
    }

    public void setApplyData(ApplyDataBean applyData) {
        this.applyData = applyData;
    }

    public List<AuditorsBean> getAuditors() {
        return auditors;
    }

    public void setAuditors(List<AuditorsBean> auditors) {
        this.auditors = auditors;
    }

    public int getForm() {
        return form;
    }

    public void setForm(int form) {
        this.form = form;
    }

    public static class ApplyDataBean implements Serializable{
        private int id;
        private int proposerId;
        private String proposerName;
        private String applyDate;
        private String deviceName;
        private String deviceCase;
        private int toolTypeId;
        /**
         * State is a bare int with no named codes or label mapping here, unlike the status methods
         * in ApprovalModel.
         */
        private int state;
        private String urgeDate;
        private String createTime;
        /**
         * Typed as Object, so it can hold any value. Serializing an ApplyDataBean succeeds only if
         * whatever is stored here is itself Serializable or null.
         */
        private Object auditors;
        /**
         * Declared as ArrayList, which is Serializable, so the image paths serialize with the
         * bean. The getter returns the same list object, so changes made through it affect this
         * bean.
         */
        private ArrayList<String> imgList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getProposerId() {
            return proposerId;
        }

        public void setProposerId(int proposerId) {
            this.proposerId = proposerId;
        }

        public String getProposerName() {
            return proposerName;
        }

        public void setProposerName(String proposerName) {
            this.proposerName = proposerName;
        }

        public String getApplyDate() {
            return applyDate;
        }

        public void setApplyDate(String applyDate) {
            this.applyDate = applyDate;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getDeviceCase() {
            return deviceCase;
        }

        public void setDeviceCase(String deviceCase) {
            this.deviceCase = deviceCase;
        }

        public int getToolTypeId() {
            return toolTypeId;
        }

        public void setToolTypeId(int toolTypeId) {
            this.toolTypeId = toolTypeId;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getUrgeDate() {
            return urgeDate;
        }

        public void setUrgeDate(String urgeDate) {
            this.urgeDate = urgeDate;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Object getAuditors() {
            return auditors;
        }

        public void setAuditors(Object auditors) {
            this.auditors = auditors;
        }

        public ArrayList<String> getImgList() {
            return imgList;
        }

        public void setImgList(ArrayList<String> imgList) {
            this.imgList = imgList;
        }
    }

    public static class AuditorsBean implements Serializable{
        private int id;
        /**
         * sort is only stored; the auditors list is not ordered by it here, so any ordering by
         * sort is up to the code that reads the list.
         */
        private int sort;
        private int examineStatus;
        private String notPassCause;
        private String name;
        private String time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getExamineStatus() {
            return examineStatus;
        }

        public void setExamineStatus(int examineStatus) {
            this.examineStatus = examineStatus;
        }

        public String getNotPassCause() {
            return notPassCause;
        }

        public void setNotPassCause(String notPassCause) {
            this.notPassCause = notPassCause;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
