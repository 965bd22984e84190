/*
 * One month of teacher attendance: totals for three kinds of day, plus a list of days that each
 * hold their clock-in records. Each record derives its label and colour from two flags and checks
 * the abnormal flag first, so a record with both flags set reads as abnormal.
 */
package com.milanix.shilixiaoyuanapp.model.tool;

import android.graphics.Color;

import java.util.List;

/**
 * 教师考勤的月历史：正常/请假/异常天数及每天的打卡记录
 */
public class TeacherChecksModel {
    private int normalNum;
    private int vacateNum;
    private int abnormalNum;
    /**
     * Null until assigned, and returned as stored.
     */
    private List<MonthCheckModel> historyList;

    public int getNormalNum() {
        return normalNum;
    }

    public int getVacateNum() {
        return vacateNum;
    }

    public int getAbnormalNum() {
        return abnormalNum;
    }

    public List<MonthCheckModel> getHistoryList() {
        return historyList;
    }

    /**
     * 一天的考勤：yc 异常，qj 请假
     */
    public static class MonthCheckModel {
        private String day;
        /**
         * Day-level flags are held apart from the per-record flags, and nothing here derives one
         * from the other.
         */
        private boolean yc;
        private boolean qj;
        private List<DayCheckModel> teacherChecks;

        public String getDay() {
            return day;
        }

        public boolean isYc() {
            return yc;
        }

        public boolean isQj() {
            return qj;
        }

        public List<DayCheckModel> getTeacherChecks() {
            return teacherChecks;
        }

        /**
         * 一次打卡
         */
        public static class DayCheckModel {
            private String time;
            private String location;
            private boolean yc;
            private boolean qj;

            public String getTime() {
                return time;
            }

            public String getLocation() {
                return location;
            }

            public String getStateStr() {
                // yc takes priority over qj: yc=true with qj=true gives the abnormal label, and
                // both false gives the normal label.
                if (yc) {
                    return "异常";
                }
                return qj ? "请假" : "正常";
            }

            public int getAppealColor() {
                if (yc) {
                    // An ARGB int literal rather than a parsed string, unlike the other two
                    // colours; the alpha is ff, so it is fully opaque.
                    return 0xffdf1356;
                }
                // Follows the same order as getStateStr, so the colour always matches the label.
                return qj ? Color.parseColor("#FFD700") : Color.parseColor("#0087FC");
            }
        }
    }
}
