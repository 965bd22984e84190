/*
 * The address book payload: one teacher group and a list of student groups. Teacher and Student
 * have the same shape, a group name plus its PersonBean contacts.
 */
package com.milanix.shilixiaoyuanapp.entity.mail_list;

import java.util.List;

/**
 * 通讯录：教师分组和各班学生分组
 */
public class MailListEntity {
    /**
     * A single group, unlike the student side, which is a list of groups.
     */
    private Teacher teacher;
    private List<Student> student;

    public Teacher getTeacher() {
        return teacher;
    }

    public List<Student> getStudent() {
        return student;
    }

    public static class Teacher {
        private String name;
        private List<PersonBean> list;

        public String getName() {
            return name;
        }

        public List<PersonBean> getList() {
            return list;
        }
    }
}
