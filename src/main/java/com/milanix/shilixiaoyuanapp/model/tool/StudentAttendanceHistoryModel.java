/*
 * Groups student attendance records by day: stuCheckHistories holds one CheckHistory per checkDay
 * string, and each CheckHistory lists the StudentModel entries for that day. Lists are stored and
 * returned by reference and are null until set.
 */
package com.milanix.shilixiaoyuanapp.model.tool;

import java.util.List;

public class StudentAttendanceHistoryModel {
    private List<CheckHistory> stuCheckHistories;

    public List<CheckHistory> getStuCheckHistories() {
        return stuCheckHistories;
    }

    public void setStuCheckHistories(List<CheckHistory> stuCheckHistories) {
        this.stuCheckHistories = stuCheckHistories;
    }

    public static class CheckHistory{
        private String checkDay;
        private List<StudentModel> studentChecks;

        public String getCheckDay() {
            return checkDay;
        }

        public void setCheckDay(String checkDay) {
            this.checkDay = checkDay;
        }

        public List<StudentModel> getStudentChecks() {
            return studentChecks;
        }

        public void setStudentChecks(List<StudentModel> studentChecks) {
            this.studentChecks = studentChecks;
        }
    }
}
