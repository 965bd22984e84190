/*
 * Holds a today count, a total count and two lists of PariseModel records, all set and read
 * through plain accessors with nothing derived. Each PariseModel pairs two UserEntity references,
 * pariseUser and parisedUser, with the int ids pariseId and parisedId. It also holds a day string
 * and a todayParised count. Nothing here checks that an id agrees with its entity, or that the
 * counts agree with the list sizes. Int fields default to 0; lists and entities stay null until
 * set.
 */
package com.milanix.shilixiaoyuanapp.model.mine;

import com.milanix.shilixiaoyuanapp.model.UserEntity;

import java.util.List;

public class UserPariseModel {

    private int todayPariseNum;
    private int totalPariseNum;
    private List<PariseModel> parised;
    private List<PariseModel> parises;

    public int getTodayPariseNum() {
        return todayPariseNum;
    }

    public void setTodayPariseNum(int todayPariseNum) {
        this.todayPariseNum = todayPariseNum;
    }

    public int getTotalPariseNum() {
        return totalPariseNum;
    }

    public void setTotalPariseNum(int totalPariseNum) {
        this.totalPariseNum = totalPariseNum;
    }

    public List<PariseModel> getParised() {
        return parised;
    }

    public void setParised(List<PariseModel> parised) {
        this.parised = parised;
    }

    public List<PariseModel> getParises() {
        return parises;
    }

    public void setParises(List<PariseModel> parises) {
        this.parises = parises;
    }

    /**
     * One record with its own id; the paired entity and id fields are independent and may
     * disagree.
     */
    public static class PariseModel {

        private UserEntity pariseUser;
        private UserEntity parisedUser;
        private int id;
        private int pariseId;
        private int parisedId;
        /**
         * Kept as an unparsed String; any date handling happens outside this class.
         */
        private String pariseDay;
        private int todayParised;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPariseDay() {
            return pariseDay;
        }

        public void setPariseDay(String pariseDay) {
            this.pariseDay = pariseDay;
        }

        public int getPariseId() {
            return pariseId;
        }

        public void setPariseId(int pariseId) {
            this.pariseId = pariseId;
        }

        public int getParisedId() {
            return parisedId;
        }

        public void setParisedId(int parisedId) {
            this.parisedId = parisedId;
        }

        public UserEntity getPariseUser() {
            return pariseUser;
        }

        public void setPariseUser(UserEntity pariseUser) {
            this.pariseUser = pariseUser;
        }

        public UserEntity getParisedUser() {
            return parisedUser;
        }

        public void setParisedUser(UserEntity parisedUser) {
            this.parisedUser = parisedUser;
        }

        public int getTodayParised() {
            return todayParised;
        }

        public void setTodayParised(int todayParised) {
            this.todayParised = todayParised;
        }

    }
}
