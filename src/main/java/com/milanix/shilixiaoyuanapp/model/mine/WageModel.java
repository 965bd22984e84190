/*
 * One month's wage: the total and the month as Strings, with categories in salaryData. Each
 * category is a CaseListModel holding its rows.
 */
package com.milanix.shilixiaoyuanapp.model.mine;

import java.util.List;

/**
 * 某月工资：实发合计、月份及各类明细
 */
public class WageModel {
    private String totalSalary;
    private String nowDate;
    private List<CaseListModel> salaryData;

    public String getTotalSalary() {
        return totalSalary;
    }

    public String getNowDate() {
        return nowDate;
    }

    public List<CaseListModel> getSalaryData() {
        return salaryData;
    }
}
