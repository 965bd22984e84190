/*
 * Holds two lists of PeopleEntity for a meeting request, the teachers and the reviewers, with
 * plain getters and setters; both lists stay null until set.
 */
package com.milanix.shilixiaoyuanapp.entity;

import java.util.ArrayList;

public class MeetSqrAndPeopleEntity {

    private ArrayList<PeopleEntity> teacher;//任课教师
    private ArrayList<PeopleEntity> auditor;//审阅人

    public ArrayList<PeopleEntity> getTeacher() {
        return teacher;
    }

    public void setTeacher(ArrayList<PeopleEntity> teacher) {
        this.teacher = teacher;
    }

    public ArrayList<PeopleEntity> getAuditor() {
        return auditor;
    }

    public void setAuditor(ArrayList<PeopleEntity> auditor) {
        this.auditor = auditor;
    }

}
