/*
 * Groups TestDetail records into three lists, thisTerm, finished and stayOpen, each stored and
 * returned as given through plain getters and setters. TestDetail is a flat record of text fields
 * (overTime, title, grade, skipAddRess) and integer fields (status and three ids), with no logic
 * beyond field access.
 */
package com.milanix.shilixiaoyuanapp.model.tool.test;

import java.util.List;

public class TestModel {
    private List<TestDetail> thisTerm;
    private List<TestDetail> finished;
    private List<TestDetail> stayOpen;

    public List<TestDetail> getThisTerm() {
        return thisTerm;
    }

    /**
     * Like the other two setters, this keeps the caller's list itself rather than a copy, so later
     * changes to that list show through the getter; null is stored as is.
     */
    public void setThisTerm(List<TestDetail> thisTerm) {
        this.thisTerm = thisTerm;
    }

    public List<TestDetail> getFinished() {
        return finished;
    }

    public void setFinished(List<TestDetail> finished) {
        this.finished = finished;
    }

    public List<TestDetail> getStayOpen() {
        return stayOpen;
    }

    public void setStayOpen(List<TestDetail> stayOpen) {
        this.stayOpen = stayOpen;
    }

    public static class TestDetail{

        private String overTime;
        private String title;
        private int status;
        /**
         * Separate from mentalTestId, which differs only in the case of its first letter; each
         * field has its own getter and setter.
         */
        private int MentalTestId;
        private String grade;
        private int sendMentalTestId;
        private String skipAddRess;
        private int mentalTestId;

        public String getSkipAddRess() {
            return skipAddRess;
        }

        public void setSkipAddRess(String skipAddRess) {
            this.skipAddRess = skipAddRess;
        }

        public int getSendMentalTestId() {
            return sendMentalTestId;
        }

        public void setSendMentalTestId(int sendMentalTestId) {
            this.sendMentalTestId = sendMentalTestId;
        }

        public String getOverTime() {
            return overTime;
        }

        public void setOverTime(String overTime) {
            this.overTime = overTime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        /**
         * Reads the capitalised MentalTestId field; the lower-case field is reached only through
         * getmentalTestId and setmentalTestId.
         */
        public int getMentalTestId() {
            return MentalTestId;
        }

        public void setMentalTestId(int mentalTestId) {
            MentalTestId = mentalTestId;
        }

        public int getmentalTestId() {
            return mentalTestId;
        }

        public void setmentalTestId(int mentalTestId) {
            this.mentalTestId = mentalTestId;
        }
    }
}
