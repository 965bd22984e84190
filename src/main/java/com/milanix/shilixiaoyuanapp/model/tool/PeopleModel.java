/*
 * Entry in a person-picker list that can also act as a letter group header. The same class carries
 * both kinds, and an id of -1 switches getItemType and getSortLetters to header behaviour. isCheck
 * is public and also has accessors, so selection can be changed either way.
 */
package com.milanix.shilixiaoyuanapp.model.tool;

import me.zhouzhuo.zzletterssidebar.entity.SortModel;

/**
 * 选择人员（审批人/交接人等）的条目；id 为 -1 的是字母分组头，name 为字母
 */
public class PeopleModel extends SortModel {
    public static final int TYPE_LETTER = 1;
    public static final int TYPE_PERSON = 2;

    private int id;
    private String name;
    private String img;
    /**
     * Public field that isCheck and setCheck also read and write, so every path changes the same
     * value.
     */
    public boolean isCheck;

    public PeopleModel(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * 对应 SendObjAdapter：1 字母分组头，2 人员
     */
    public int getItemType() {
        // Example: new PeopleModel("A", -1) yields TYPE_LETTER, and any other id, including 0,
        // yields TYPE_PERSON.
        return id == -1 ? TYPE_LETTER : TYPE_PERSON;
    }

    /**
     * 字母分组头的字母，供侧边字母栏定位
     */
    @Override
    public String getSortLetters() {
        // For a header, the name itself is the letter; a person falls back to SortModel's own
        // value.
        return id == -1 ? name : super.getSortLetters();
    }
}
