/*
 * Leave request detail with its approval chain: the applicant, type, time range, reason, images,
 * overall status, the handover and approver people, and a list of ExamineDetail nodes. The class
 * and ExamineDetail are Serializable, so the whole detail can go into an Intent. That works only
 * if PeopleModel is Serializable too, since its instances are stored in ArrayLists here. Every
 * top-level field has only a getter.
 */
package com.milanix.shilixiaoyuanapp.model.tool;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 请假详情（含审批流程）
 */
public class AskForLeaveDetailModel implements Serializable {
    private int askForLeavesId;
    private String stuName;
    private String type;//请假类型名称
    private String startTime;
    private String overTime;
    private String day;//请假时长
    private String content;//请假事由
    /**
     * Declared as ArrayList rather than List, so each of these fields is Serializable by its
     * declared type.
     */
    private ArrayList<String> img;
    private int status;//审批状态 3=待审批 4=已通过 5=未通过
    private ArrayList<PeopleModel> successor;//交接人
    private ArrayList<PeopleModel> approver;//审批人
    private ArrayList<ExamineDetail> examineDetails;

    public int getAskForLeavesId() {
        return askForLeavesId;
    }

    public String getStuName() {
        return stuName;
    }

    public String getType() {
        return type;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getOverTime() {
        return overTime;
    }

    public String getDay() {
        return day;
    }

    public String getContent() {
        return content;
    }

    public ArrayList<String> getImg() {
        return img;
    }

    public int getStatus() {
        return status;
    }

    public ArrayList<PeopleModel> getSuccessor() {
        return successor;
    }

    public ArrayList<PeopleModel> getApprover() {
        return approver;
    }

    public ArrayList<ExamineDetail> getExamineDetails() {
        return examineDetails;
    }

    /**
     * 审批流程节点
     */
    public static class ExamineDetail implements Serializable {
        private int id;
        private int sort;//1 为申请人本身
        private String name;
        private int examineStatus;//3=待审批 4=已通过 5=未通过
        private String notPassCause;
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

        public void setName(String name) {
            this.name = name;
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

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        /**
         * 节点状态文字
         */
        public String getExStr() {
            // Maps examineStatus to a label. 1 is the applicant's own step, and 2 and 3 both read
            // as pending; for example, 4 gives 已通过. Any other value, including the default 0,
            // gives an empty string rather than null.
            switch (examineStatus) {
                case 1:
                    return "发起申请";
                case 2:
                case 3:
                    return "待审批";
                case 4:
                    return "已通过";
                case 5:
                    return "未通过";
                default:
                    return "";
            }
        }
    }
}
