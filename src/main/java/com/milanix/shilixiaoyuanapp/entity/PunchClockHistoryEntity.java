/*
 * Holds punch-clock history on three levels. The top level has the month's normal and abnormal day
 * counts and a list of days. Each day has a date, an abnormal flag and its punches. Each punch has
 * a time, a place, an appeal status and its own abnormal flag.
 */
package com.milanix.shilixiaoyuanapp.entity;

import java.util.List;

/**
 * 打卡历史：本月正常/异常天数及每天的打卡记录
 */
public class PunchClockHistoryEntity {
    /**
     * normal and abnormal are stored as given and are not computed from monthList, so this class
     * does not keep them in step with the days' yc flags.
     */
    private int normal;
    private int abnormal;
    private List<MonthEntity> monthList;

    public int getNormal() {
        return normal;
    }

    public int getAbnormal() {
        return abnormal;
    }

    public List<MonthEntity> getMonthList() {
        return monthList;
    }

    /**
     * 一天的打卡，yc 为异常
     */
    public static class MonthEntity {
        private String date;
        private boolean yc;
        /**
         * Punches of this day, in the order received.
         */
        private List<DayEntity> dayList;

        public String getDate() {
            return date;
        }

        public boolean isYc() {
            return yc;
        }

        public List<DayEntity> getDayList() {
            return dayList;
        }

        /**
         * 一次打卡：title 为地点，appeal 为申诉状态（“申诉”表示可申诉）
         */
        public static class DayEntity {
            private String time;
            private String title;
            private String appeal;
            /**
             * A per-punch flag, separate from the day's yc; neither is derived from the other
             * here.
             */
            private boolean yc;

            public String getTime() {
                return time;
            }

            public String getTitle() {
                return title;
            }

            public String getAppeal() {
                return appeal;
            }

            public boolean isYc() {
                return yc;
            }
        }
    }
}
