/*
 * Read-only server data for the grade-upload setup. It holds one class, a tip text and a two-level
 * tree: scoring ways, each holding its own exam types.
 */
package com.milanix.shilixiaoyuanapp.model.tool.result;

import java.util.List;

/**
 * 成绩上传：一个班级及其可用的打分方式（分数/等级）和考试类型（期中/期末）
 */
public class GradeUploadModel {
    private int classId;
    private String className;
    private String tip;
    /**
     * Stays null when the response omits the array. Nothing here replaces it with an empty list.
     */
    private List<WayModel> way;

    public int getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getTip() {
        return tip;
    }

    public List<WayModel> getWay() {
        return way;
    }

    /**
     * 打分方式：type 1.分数 2.等级，state 为 1 时可用
     */
    public static class WayModel {
        private int id;
        private String name;
        private int state;
        private int type;
        /**
         * Exam types are nested per way, so availability is decided at two levels. The way's own
         * state applies first, then the state of each exam type under it.
         */
        private List<ExamType> examType;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getState() {
            return state;
        }

        public int getType() {
            return type;
        }

        public List<ExamType> getExamType() {
            return examType;
        }
    }

    /**
     * 考试类型（期中/期末），state 为 1 时可用，cache 为已暂存的提示
     */
    public static class ExamType {
        private String name;
        private int state;
        private String cache;

        public String getName() {
            return name;
        }

        public int getState() {
            return state;
        }

        public String getCache() {
            return cache;
        }
    }
}
