/*
 * Models one row of the tools list, which is either a tool or a blank header that separates
 * groups. A tool carries a code, a name, an icon resource and the activity class it opens.
 * getItemType turns the isHead flag into one of the two type constants, so one list can mix both
 * row kinds.
 */
package com.milanix.shilixiaoyuanapp.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 工具页条目：工具（编号、名称、图标、打开的界面）或分组之间的空白头
 */
public class MainToolEntity implements MultiItemEntity {
    /**
     * The value getItemType returns for tools.
     */
    public static final int TYPE_TOOL = 1;
    public static final int TYPE_HEAD = 2;

    private int code;
    private boolean isHead;
    private String name;
    private Class activityClass;
    private int res;

    /**
     * Header constructor: code and res stay 0, and name and activityClass stay null.
     */
    public MainToolEntity(boolean isHead) {
        this.isHead = isHead;
    }

    /**
     * Passing true for isHead here still makes a header row, whatever the other arguments hold.
     */
    public MainToolEntity(int code, boolean isHead, String name, Class activityClass, int res) {
        this.code = code;
        this.isHead = isHead;
        this.name = name;
        this.activityClass = activityClass;
        this.res = res;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public Class getActivityClass() {
        return activityClass;
    }

    public int getRes() {
        return res;
    }

    @Override
    public int getItemType() {
        return isHead ? TYPE_HEAD : TYPE_TOOL;
    }
}
