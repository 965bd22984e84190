/*
 * Read-only ring-chart slice keyed by grade. An unfilled percent reads as 0.0 and grade as null.
 */
package com.milanix.shilixiaoyuanapp.model.home.body;

/**
 * 体质健康环形图数据：等级 + 百分比
 */
public class UpData15 {
    private String grade;
    private double percent;

    public String getGrade() {
        return grade;
    }

    public double getPercent() {
        return percent;
    }
}
