/*
 * Remark state for one class, split into two student lists whose roles depend on type. The class
 * is Serializable together with its students, so the whole object can be serialized at once.
 * StudentBean is the only part with setters: level, remark_id and markEnd can be changed during
 * grading, while the identity fields stay read-only.
 */
package com.milanix.shilixiaoyuanapp.model.tool;

import java.io.Serializable;
import java.util.List;

/**
 * 班级点评状态：type 为 0 时首次点评，否则 activityStuAddBeans 为已点评的学生，studentBeans 为未点评的学生
 */
public class RemarkStatusModel implements Serializable {
    private int type;
    private List<StudentBean> studentBeans;
    /**
     * Null until assigned; the getters return the stored lists themselves, not copies.
     */
    private List<StudentBean> activityStuAddBeans;

    public int getType() {
        return type;
    }

    public List<StudentBean> getStudentBeans() {
        return studentBeans;
    }

    public List<StudentBean> getActivityStuAddBeans() {
        return activityStuAddBeans;
    }

    public static class StudentBean implements Serializable {
        /**
         * stu_id and act_class_stu_id are separate keys, and nothing here links one to the other.
         */
        private int stu_id;
        private int act_class_stu_id;
        private String stu_name;
        private String head;
        /**
         * Starts at 0. setLevel changes the bean in place, so every list that holds this same bean
         * sees the new value.
         */
        private int level;
        private int remark_id;
        /**
         * Defaults to false until setMarkEnd is called.
         */
        private boolean markEnd;

        public int getStu_id() {
            return stu_id;
        }

        public int getAct_class_stu_id() {
            return act_class_stu_id;
        }

        public String getStu_name() {
            return stu_name;
        }

        public String getHead() {
            return head;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getRemark_id() {
            return remark_id;
        }

        public void setRemark_id(int remark_id) {
            this.remark_id = remark_id;
        }

        public boolean isMarkEnd() {
            return markEnd;
        }

        public void setMarkEnd(boolean markEnd) {
            this.markEnd = markEnd;
        }
    }
}
