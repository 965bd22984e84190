/*
 * Holds one score band label in subjects and a list of Item entries, each pairing a count with a
 * percentage string, with no logic of its own.
 */
package com.milanix.shilixiaoyuanapp.model.home.ideal;

import java.util.List;

public class UpData4 {

    /**
     * subjects	String	 成绩段 50 60 70 80 90 以此类推
     * score	[]
     * ---count	int	成绩段内的数量
     * ---leval	String	百分比率 如 25% 或者 8.20%
     */

    private String subjects;//成绩段 50 60 70 80 90 以此类推
    private List<Item> score;

    public List<Item> getScore() {
        return score;
    }

    public void setScore(List<Item> score) {
        this.score = score;
    }

    public String getSubjects() {
        return subjects;
    }

    public void setSubjects(String subjects) {
        this.subjects = subjects;
    }

    public static class Item{
        private int count;//成绩段内的数量
        /**
         * leval keeps the percent sign as text, as in 8.20%, so numeric use needs the sign
         * stripped and the rest parsed.
         */
        private String leval;//百分比率 如 25%

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getLeval() {
            return leval;
        }

        public void setLeval(String leval) {
            this.leval = leval;
        }
    }
}
