/*
 * Holds a score detail view: a list of students, five fixed name/data groups and a state string.
 * All scores and group values are kept as strings, so any number formatting or arithmetic is left
 * to the caller. The groups are separate fields rather than a list, so adding a sixth means a new
 * field and accessor pair.
 */
package com.milanix.shilixiaoyuanapp.model.tool.result;

import java.util.List;

public class ScoreDetailModel {

    private List<StudentItem> data;
    /**
     * Each group is independent and stays null until set.
     */
    private GroupItem group1, group2, group3, group4, group5;
    private String state;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<StudentItem> getData() {
        return data;
    }

    public void setData(List<StudentItem> data) {
        this.data = data;
    }

    public GroupItem getGroup1() {
        return group1;
    }

    public void setGroup1(GroupItem group1) {
        this.group1 = group1;
    }

    public GroupItem getGroup2() {
        return group2;
    }

    public void setGroup2(GroupItem group2) {
        this.group2 = group2;
    }

    public GroupItem getGroup3() {
        return group3;
    }

    public void setGroup3(GroupItem group3) {
        this.group3 = group3;
    }

    public GroupItem getGroup4() {
        return group4;
    }

    public void setGroup4(GroupItem group4) {
        this.group4 = group4;
    }

    public GroupItem getGroup5() {
        return group5;
    }

    public void setGroup5(GroupItem group5) {
        this.group5 = group5;
    }

    /**
     * Base, added and total scores are stored separately, and nothing here checks that the total
     * equals base plus added; for example "80", "5" and "90" are kept exactly as given.
     */
    public static class StudentItem {
        private String stuName;
        private String baseScore;
        private String addScore;
        private String totalScore;

        public String getStuName() {
            return stuName;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName;
        }

        public String getBaseScore() {
            return baseScore;
        }

        public void setBaseScore(String baseScore) {
            this.baseScore = baseScore;
        }

        public String getAddScore() {
            return addScore;
        }

        public void setAddScore(String addScore) {
            this.addScore = addScore;
        }

        public String getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(String totalScore) {
            this.totalScore = totalScore;
        }
    }

    /**
     * A name paired with one string of data.
     */
    public static class GroupItem {
        private String name;
        private String data;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
