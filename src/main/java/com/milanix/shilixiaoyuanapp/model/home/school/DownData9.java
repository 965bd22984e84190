/*
 * Holds a list of course name strings beside a list of per-student entries, each entry carrying a
 * name, a head image string and its own list of course names. The accessors store and return list
 * references as given, so a list stays null until it is set.
 */
package com.milanix.shilixiaoyuanapp.model.home.school;

import java.util.List;

public class DownData9 {
    /**
     * Course names as a plain string list, separate from the per-student lists in Item.
     */
    private List<String> Courses;//暂定
    private List<Item> stus;
    public List<String> getCourses() {
        return Courses;
    }

    public void setCourses(List<String> courses) {
        Courses = courses;
    }

    public List<Item> getStus() {
        return stus;
    }

    public void setStus(List<Item> stus) {
        this.stus = stus;
    }

    /**
     * Each entry pairs one student's name and head image string with that student's own course
     * name list.
     */
    public  static class Item{
        private String leftStuName;
        private String leftStuHead;
        private List<String> superiorityName;//优势课程

        public String getLeftStuName() {
            return leftStuName;
        }

        public void setLeftStuName(String leftStuName) {
            this.leftStuName = leftStuName;
        }

        public String getLeftStuHead() {
            return leftStuHead;
        }

        public void setLeftStuHead(String leftStuHead) {
            this.leftStuHead = leftStuHead;
        }

        public List<String> getSuperiorityName() {
            return superiorityName;
        }

        public void setSuperiorityName(List<String> superiorityName) {
            this.superiorityName = superiorityName;
        }
    }
}
