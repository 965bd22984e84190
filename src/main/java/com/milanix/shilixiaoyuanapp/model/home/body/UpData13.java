/*
 * Holds an int type and a list of dimension items, each with a name, two double scores and its own
 * int type. Values are stored as given, and nothing here computes or compares the two scores.
 */
package com.milanix.shilixiaoyuanapp.model.home.body;

import java.util.List;

public class UpData13 {

    /**
     * Independent of the type field on each Item, and nothing here checks that they agree.
     */
    private int type;
    private List<Item> data;

    public List<Item> getData() {
        return data;
    }

    public void setData(List<Item> data) {
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class Item {

        private String dimensionalityName;
        /**
         * Double fields default to 0.0 when never set, so an unset score reads the same as a real
         * score of zero.
         */
        private double referenceSorce;
        private double sumSorce;
        private int type;

        public String getDimensionalityName() {
            return dimensionalityName;
        }

        public void setDimensionalityName(String dimensionalityName) {
            this.dimensionalityName = dimensionalityName;
        }

        public double getReferenceSorce() {
            return referenceSorce;
        }

        public void setReferenceSorce(double referenceSorce) {
            this.referenceSorce = referenceSorce;
        }

        public double getSumSorce() {
            return sumSorce;
        }

        public void setSumSorce(double sumSorce) {
            this.sumSorce = sumSorce;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
