/*
 * Holds a title and a list of test-paper rows, one for each paper and class, each with completion
 * counts and a status. TestPapersBean is a plain holder filled through setters. Ids and names stay
 * strings, but completeStuCount, status and classStuCount are ints, although the sample sends them
 * as quoted strings and sends classStuCount empty.
 */
package com.milanix.shilixiaoyuanapp.model.exam;

import java.util.List;

public class ExamEntity  {


    /**
     * title :
     * testPapers : [{"classId":"36","completeStuCount":"0","classStuCount":"","className":"高三(2)","status":"0","testPaperType":"测试类型","testPaperId":"8","testPaperName":"测试试卷1"},{"classId":"36","completeStuCount":"0","classStuCount":"","className":"高三(2)","status":"0","testPaperType":"测试类型","testPaperId":"9","testPaperName":"测试试卷1"},{"classId":"36","completeStuCount":"1","classStuCount":"","className":"高三(2)","status":"2","testPaperType":"测试类型","testPaperId":"11","testPaperName":"测试试卷1"}]
     */

    private String title;
    /**
     * Null until setTestPapers is called, so check it before iterating.
     */
    private List<TestPapersBean> testPapers;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<TestPapersBean> getTestPapers() {
        return testPapers;
    }

    public void setTestPapers(List<TestPapersBean> testPapers) {
        this.testPapers = testPapers;
    }

    /**
     * A static nested class, so rows can be created without an ExamEntity instance.
     */
    public static class TestPapersBean {
        /**
         * classId : 36
         * completeStuCount : 0
         * classStuCount :
         * className : 高三(2)
         * status : 0
         * testPaperType : 测试类型
         * testPaperId : 8
         * testPaperName : 测试试卷1
         */

        private String classId;
        /**
         * In the sample, the third row has 1 finished student with status 2, and the other rows
         * have 0 and 0.
         */
        private int completeStuCount;
        private String className;
        /**
         * An int code with sample values 0 and 2; this class gives those values no meaning.
         */
        private int status;
        private String testPaperType;
        /**
         * A string, like classId, so compare ids with equals and not as numbers.
         */
        private String testPaperId;
        private String testPaperName;
        /**
         * Defaults to 0 when absent, so any ratio that divides by it has to guard against zero.
         */
        private int classStuCount;

        public String getTestPaperId() {
            return testPaperId;
        }

        public void setTestPaperId(String testPaperId) {
            this.testPaperId = testPaperId;
        }

        public int getClassStuCount() {
            return classStuCount;
        }

        public void setClassStuCount(int classStuCount) {
            this.classStuCount = classStuCount;
        }

        public int getCompleteStuCount() {
            return completeStuCount;
        }

        public void setCompleteStuCount(int completeStuCount) {
            this.completeStuCount = completeStuCount;
        }

        public String getTestPaperName() {
            return testPaperName;
        }

        public void setTestPaperName(String testPaperName) {
            this.testPaperName = testPaperName;
        }

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getTestPaperType() {
            return testPaperType;
        }

        public void setTestPaperType(String testPaperType) {
            this.testPaperType = testPaperType;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
