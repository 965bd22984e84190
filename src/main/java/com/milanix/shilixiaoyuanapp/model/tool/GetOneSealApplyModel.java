/*
 * Detail of one official-seal application: a header holding only id and state, a list of seal-use
 * rows and the approver list. All nested types are Serializable, so the whole graph can be
 * serialized together. It has the same shape as the meeting detail model, but the body is a list
 * of usage rows instead of meeting fields. form is the only mutable outer field and marks the
 * applicant or approver view.
 */
package com.milanix.shilixiaoyuanapp.model.tool;

import java.io.Serializable;
import java.util.List;

/**
 * 公章申请详情
 */
public class GetOneSealApplyModel implements Serializable {
    /**
     * Starts at 0 from the initializer, so the object defaults to the applicant view until
     * setForm(1) is called.
     */
    private int form = 0;//0 申请人查看 1 审批人审批

    private ApplyDataBean applyData;
    /**
     * Null until assigned; each entry describes one use of a seal, and the list is returned as
     * stored.
     */
    private List<ApplyDetailBean> applyDetail;
    private List<AuditorsBean> auditors;

    public ApplyDataBean getApplyData() {
        return applyData;
    }

    public List<ApplyDetailBean> getApplyDetail() {
        return applyDetail;
    }

    public List<AuditorsBean> getAuditors() {
        return auditors;
    }

    public int getForm() {
        return form;
    }

    public void setForm(int form) {
        this.form = form;
    }

    public static class ApplyDataBean implements Serializable {
        private int id;
        private int state;

        public int getId() {
            return id;
        }

        public int getState() {
            return state;
        }
    }

    /**
     * 公章明细
     */
    public static class ApplyDetailBean implements Serializable {
        /**
         * These are the same fields as the OfficialSealModel submission row, but read-only here.
         * fileType and sealType are category ids stored as ints, not names.
         */
        private String useDate;
        private String fileName;
        private int fileCount;
        private int fileType;
        private int sealType;
        private String useSealCase;

        public String getUseDate() {
            return useDate;
        }

        public String getFileName() {
            return fileName;
        }

        public int getFileCount() {
            return fileCount;
        }

        public int getFileType() {
            return fileType;
        }

        public int getSealType() {
            return sealType;
        }

        public String getUseSealCase() {
            return useSealCase;
        }
    }

    /**
     * Approver step with an integer order key, its outcome, the rejection text and the time as a
     * string; the list is not reordered here.
     */
    public static class AuditorsBean implements Serializable {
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
