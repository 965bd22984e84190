/*
 * Represents a first-level entry with an id, a name and a list of second-level entries, each with
 * its own id, name and int sign. Every accessor stores or returns the reference as given, with no
 * copying and no null checks.
 */
package com.milanix.shilixiaoyuanapp.model.home;

import java.io.Serializable;
import java.util.List;

public class SearchArtModel implements Serializable {

    private int oneArtId;
    private String oneArtName;
    private List<TowArtsBean> towArts;

    public String getOneArtName() {
        return oneArtName;
    }

    public void setOneArtName(String oneArtName) {
        this.oneArtName = oneArtName;
    }

    public int getOneArtId() {
        return oneArtId;
    }

    public void setOneArtId(int oneArtId) {
        this.oneArtId = oneArtId;
    }

    public List<TowArtsBean> getTowArts() {
        return towArts;
    }

    public void setTowArts(List<TowArtsBean> towArts) {
        this.towArts = towArts;
    }

    /**
     * Also implements Serializable because Java serialization of the outer object fails on any
     * element in towArts whose class is not serializable.
     */
    public static class TowArtsBean implements Serializable {

        private int towArtId;
        private String towArtName;
        /**
         * A plain int that defaults to 0 when never set, and nothing limits its range.
         */
        private int sign;
        public int getTowArtId() {
            return towArtId;
        }

        public void setTowArtId(int towArtId) {
            this.towArtId = towArtId;
        }

        public String getTowArtName() {
            return towArtName;
        }

        public void setTowArtName(String towArtName) {
            this.towArtName = towArtName;
        }

        public int getSign() {
            return sign;
        }

        public void setSign(int sign) {
            this.sign = sign;
        }
    }
}
