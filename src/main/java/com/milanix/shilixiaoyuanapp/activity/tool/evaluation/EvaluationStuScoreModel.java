/*
 * Read-only group of students under one score type. Its list getter never returns null.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.evaluation;

import java.util.ArrayList;
import java.util.List;

/**
 * 某日/某周各分数档下的学生（StudyEvaluate/getStu2）
 */
public class EvaluationStuScoreModel {
    private int scoreTypeId;
    private String scoreTypeName;
    private List<Stu> stus = new ArrayList<>();

    public int getScoreTypeId() {
        return scoreTypeId;
    }

    public String getScoreTypeName() {
        return scoreTypeName;
    }

    /**
     * Returns the stored list itself, so changes made through it persist. A null field is replaced
     * with a new empty list, and that list is kept for later calls.
     */
    public List<Stu> getStus() {
        if (stus == null) {
            stus = new ArrayList<>();
        }
        return stus;
    }

    /**
     * Student ids are ints here, unlike the String ids in EvaluationScoreUpModel.Stu, so
     * converting between the two needs a conversion.
     */
    public static class Stu {
        private int stuId;
        private String stuName;
        private String stuSex;
        private String surname;

        public int getStuId() {
            return stuId;
        }

        public String getStuName() {
            return stuName;
        }

        public String getStuSex() {
            return stuSex;
        }

        public String getSurname() {
            return surname;
        }
    }
}
