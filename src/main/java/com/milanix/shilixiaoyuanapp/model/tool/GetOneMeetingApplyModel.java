/*
 * Detail of one meeting application: the application itself, its attendee list and its approver
 * list. The nested beans also implement Serializable, so the whole object graph can be written by
 * Java serialization as one unit. The outer class has only getters except for form, which a caller
 * can set to choose between the applicant view and the approver flow before passing the object on.
 */
package com.milanix.shilixiaoyuanapp.model.tool;

import java.io.Serializable;
import java.util.List;

/**
 * 议题（会议）申请详情
 */
public class GetOneMeetingApplyModel implements Serializable {
    /**
     * The field initializer sets this to 0, so an object whose form is never set is treated as the
     * applicant view.
     */
    private int form = 0;//0 申请人查看 1 审批人审批

    private ApplyDataBean applyData;
    /**
     * Both lists are null until assigned, and the getters return the stored list itself, not a
     * copy, so any change a caller makes is visible to every other holder.
     */
    private List<MembersBean> members;
    private List<AuditorsBean> auditors;

    public ApplyDataBean getApplyData() {
        return applyData;
    }

    public List<MembersBean> getMembers() {
        return members;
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

    /**
     * The application's own fields; state is a raw integer code whose values are not defined in
     * this class.
     */
    public static class ApplyDataBean implements Serializable {
        private int id;
        private int state;
        private String meetingName;
        /**
         * Time, place and detail are plain text, and this class does not enforce any format on
         * them.
         */
        private String meetingTime;
        private String meetingPosition;
        private String meetingDetail;

        public int getId() {
            return id;
        }

        public int getState() {
            return state;
        }

        public String getMeetingName() {
            return meetingName;
        }

        public String getMeetingTime() {
            return meetingTime;
        }

        public String getMeetingPosition() {
            return meetingPosition;
        }

        public String getMeetingDetail() {
            return meetingDetail;
        }
    }

    /**
     * 参会人员
     */
    public static class MembersBean implements Serializable {
        /**
         * One attendee, identified by id and shown by name.
         */
        private int id;
        private String memberName;

        public int getId() {
            return id;
        }

        public String getMemberName() {
            return memberName;
        }
    }

    /**
     * One approver step. sort is an integer order key, but the auditors list is returned in stored
     * order and is not sorted by that key here. examineStatus holds the outcome, and notPassCause
     * holds the rejection text.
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
