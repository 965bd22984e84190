/*
 * Holds the choices for assigning homework: lists of classes, subjects and homework types, each
 * exposed through getters only. Classes are GradeEntity items that the choose dialog shows by
 * class name.
 */
package com.milanix.shilixiaoyuanapp.entity;

import com.milanix.shilixiaoyuanapp.view.choosedialog.ChooseData;

import java.util.List;

/**
 * 布置作业所需的选项：可选班级、科目、作业类型
 */
public class HomeWorkInfoEntity {
    private List<GradeEntity> grade;
    private List<BasePickerTypeEntity> subject;
    private List<BasePickerTypeEntity> homeworkType;

    public List<GradeEntity> getGrade() {
        return grade;
    }

    public List<BasePickerTypeEntity> getSubject() {
        return subject;
    }

    public List<BasePickerTypeEntity> getHomeworkType() {
        return homeworkType;
    }

    /**
     * 班级：cId 班级 id，year 年级（入学年份）
     */
    public static class GradeEntity implements ChooseData {
        private int cId;
        private String className;
        private int year;

        public int getCId() {
            return cId;
        }

        public String getClassName() {
            return className;
        }

        public int getYear() {
            return year;
        }

        @Override
        public String getChooseDataText() {
            return className;
        }
    }
}
