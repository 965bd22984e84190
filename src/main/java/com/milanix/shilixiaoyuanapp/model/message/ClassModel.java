/*
 * A class in the contact list: its name and its PersonModel members. The list is null when
 * unfilled.
 */
package com.milanix.shilixiaoyuanapp.model.message;

import java.util.List;

/**
 * 通讯录：班级及其人员
 */
public class ClassModel {
    private String className;
    private List<PersonModel> classList;

    public String getClassName() {
        return className;
    }

    public List<PersonModel> getClassList() {
        return classList;
    }
}
