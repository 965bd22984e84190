/*
 * Read-only holder of a day number and an int status; it has no setters.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.evaluation;

/**
 * 某月中已提交评价的日期：number 为几号，status 为提交状态（1 已提交）
 */
public class DayInfoModel {
    private int number;
    private int status;

    public int getNumber() {
        return number;
    }

    public int getStatus() {
        return status;
    }
}
