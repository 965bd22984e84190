/*
 * Read-only student entry that pairs one labelled value with a state String. It has no setters or
 * constructor, so every field is null until filled reflectively.
 */
package com.milanix.shilixiaoyuanapp.model.home;

/**
 * 科学素养学生条目
 */
public class DownData11 {
    private String stuName;
    private String stuHead;
    private String name;
    private String data;
    private String state;//升降状态

    public String getStuName() {
        return stuName;
    }

    public String getStuHead() {
        return stuHead;
    }

    public String getName() {
        return name;
    }

    public String getData() {
        return data;
    }

    public String getState() {
        return state;
    }
}
