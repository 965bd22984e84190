/*
 * A named group of PersonBean contacts, read through getters only.
 */
package com.milanix.shilixiaoyuanapp.entity.mail_list;

import java.util.List;

/**
 * 通讯录中一个班级的学生（家长）分组
 */
public class Student {
    private String name;
    private List<PersonBean> list;

    public String getName() {
        return name;
    }

    public List<PersonBean> getList() {
        return list;
    }
}
