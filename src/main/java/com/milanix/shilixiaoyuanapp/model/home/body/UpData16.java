/*
 * Pairs one subject string with a list of level-and-count entries. This is the same shape as
 * ArtGradeModel.UpItem with its Score entries, but in separate standalone classes.
 */
package com.milanix.shilixiaoyuanapp.model.home.body;

import java.util.List;

public class UpData16 {
    private String subjects;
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

    public static class Item {
        private String leval;
        /**
         * Defaults to 0 when never set, so a missing count and a count of zero look the same to
         * readers.
         */
        private int count;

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
