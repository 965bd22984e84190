/*
 * Holds the result of a selection request: two student lists of the same type, one named
 * enteringStus and one named stus, and a list of level entries under grades. Each list is returned
 * as stored, with no copying or null handling.
 */
package com.milanix.shilixiaoyuanapp.model.tool.select;

import java.util.List;

public class AskForSelectResultModel {
    private List<AskForSelectStuResultModel> enteringStus;
    private List<AskForSelectStuResultModel> stus;
    private List<AskForSelectLevelModel> grades;


    public List<AskForSelectStuResultModel> getEnteringStus() {
        return enteringStus;
    }

    public void setEnteringStus(List<AskForSelectStuResultModel> enteringStus) {
        this.enteringStus = enteringStus;
    }

    public List<AskForSelectStuResultModel> getStus() {
        return stus;
    }

    public void setStus(List<AskForSelectStuResultModel> stus) {
        this.stus = stus;
    }

    public List<AskForSelectLevelModel> getGrades() {
        return grades;
    }

    public void setGrades(List<AskForSelectLevelModel> grades) {
        this.grades = grades;
    }
}
