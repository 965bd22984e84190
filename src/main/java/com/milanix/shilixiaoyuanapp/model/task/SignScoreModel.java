/*
 * Holds a continuous sign-in count and a list of per-day Item records. Each Item has a date
 * string, an int sign-in flag and a score. Field names repeat the keys in the sample payload
 * above, including the capitalised ContinuousSignIn. If the data is bound by field name, renaming
 * a field would break that match. Nothing here checks that the streak agrees with the per-day
 * flags.
 */
package com.milanix.shilixiaoyuanapp.model.task;

import java.util.List;

public class SignScoreModel {


    /**
     * getAllClassReportBeans : [{"dateStr":"2018-09-06","is_signIn":0,"score":2}]
     * ContinuousSignIn : 30
     */

    private int ContinuousSignIn;
    /**
     * The field name begins with "get", so its accessors come out as getGetAllClassReportBeans and
     * setGetAllClassReportBeans.
     */
    private List<Item> getAllClassReportBeans;

    public int getContinuousSignIn() {
        return ContinuousSignIn;
    }

    public void setContinuousSignIn(int continuousSignIn) {
        ContinuousSignIn = continuousSignIn;
    }

    public List<Item> getGetAllClassReportBeans() {
        return getAllClassReportBeans;
    }

    public void setGetAllClassReportBeans(List<Item> getAllClassReportBeans) {
        this.getAllClassReportBeans = getAllClassReportBeans;
    }

    public static class Item {
        /**
         * dateStr : 2018-09-06
         * is_signIn : 0
         * score : 2
         */

        private String dateStr;
        /**
         * Stored as an int, not a boolean, so a value other than 0 or 1 passes through unchecked.
         */
        private int is_signIn;
        private int score;

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getIs_signIn() {
            return is_signIn;
        }

        public void setIs_signIn(int is_signIn) {
            this.is_signIn = is_signIn;
        }

        public String getDateStr() {
            return dateStr;
        }

        public void setDateStr(String dateStr) {
            this.dateStr = dateStr;
        }
    }
}
