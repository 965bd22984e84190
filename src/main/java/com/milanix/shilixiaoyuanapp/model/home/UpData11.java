/*
 * Read-only chart point whose value stays a String, unlike the double in UpData10.
 */
package com.milanix.shilixiaoyuanapp.model.home;

/**
 * 科学素养图表数据：名称 + 数值
 */
public class UpData11 {
    private String name;
    private String data;

    public String getName() {
        return name;
    }

    public String getData() {
        return data;
    }
}
