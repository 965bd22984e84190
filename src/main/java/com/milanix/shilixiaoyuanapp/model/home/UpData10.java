/*
 * Read-only ring-chart slice. data is a primitive double, so an unfilled value reads as 0.0.
 */
package com.milanix.shilixiaoyuanapp.model.home;

/**
 * 环形图数据：名称 + 百分比
 */
public class UpData10 {
    private String name;
    private double data;

    public String getName() {
        return name;
    }

    public double getData() {
        return data;
    }
}
