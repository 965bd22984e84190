/*
 * Holds one child shown on a parent's "me" page: head, name, class name and a choose flag. Only
 * choose can change after construction, through setChoose.
 */
package com.milanix.shilixiaoyuanapp.ui.user;

/**
 * 家长“我的”页中的一个孩子：头像、姓名、班级，choose 为当前选中的孩子
 */
public class PersonCenterEntity {
    private String head;
    private String name;
    private String className;
    private boolean choose;

    public PersonCenterEntity(String head, String name, String className, boolean choose) {
        this.head = head;
        this.name = name;
        this.className = className;
        this.choose = choose;
    }

    public String getHead() {
        return head;
    }

    public String getName() {
        return name;
    }

    public String getClassName() {
        return className;
    }

    public boolean isChoose() {
        return choose;
    }

    /**
     * The only setter; the caller is responsible for keeping just one child chosen across a list.
     */
    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
