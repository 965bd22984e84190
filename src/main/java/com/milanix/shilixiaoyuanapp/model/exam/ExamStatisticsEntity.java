/*
 * Holds exam statistics in a top section (a list of score, name and colour entries) and a down
 * section (class averages, a ranking and per-class results), plus a median. Apart from the floats
 * in the per-class results, every value is a string. ClassResultsBean implements
 * MagicBarView.IBarData, so each class can be drawn as one bar labelled with its name, valued at
 * its average, with its score sum as the total.
 */
package com.milanix.shilixiaoyuanapp.model.exam;

import com.milanix.shilixiaoyuanapp.view.chartView.MagicBarView;

import java.util.List;

public class ExamStatisticsEntity {

    /**
     * median : 69
     * down : {"classAverageTallest":"85.23","classAverAge":"76.56","averageDiscrepancy":"黄","classTallest":"79.32","classRankin":"2","classResults":[{"classScoreSum":100,"className":"阿瑟1班","classAverage":75},{"classScoreSum":150,"className":"阿斯顿发斯","classAverage":90},{"classScoreSum":110,"className":"安全分","classAverage":75}]}
     * top : [{"score":"分","name":"班级","color":"蓝"},{"score":"去","name":"年级","color":"绿"},{"score":"群","name":"标准","color":"红"}]
     */

    private String median;
    /**
     * Both sections are null until set, so read getDown and getTop only after a null check.
     */
    private DownBean down;

    private List<TopBean> top;

    public String getMedian() {
        return median;
    }

    public void setMedian(String median) {
        this.median = median;
    }

    public DownBean getDown() {
        return down;
    }

    public void setDown(DownBean down) {
        this.down = down;
    }

    public List<TopBean> getTop() {
        return top;
    }

    public void setTop(List<TopBean> top) {
        this.top = top;
    }


    /**
     * top page顶部数据
     */
    public static class TopBean {

        /**
         * score : 分
         * name : 班级
         * color : 蓝
         */

        private String score;
        private String name;
        /**
         * Kept as a plain string; the sample gives a colour word, not a hex code, and nothing here
         * converts it.
         */
        private String color;

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * down page底部数据
     */
    public static class DownBean {
        /**
         * classAverageTallest : 85.23
         * classAverAge : 76.56
         * averageDiscrepancy : 黄
         * classTallest : 79.32
         * classRankin : 2
         * classResults : [{"classScoreSum":100,"className":"阿瑟1班","classAverage":75},{"classScoreSum":150,"className":"阿斯顿发斯","classAverage":90},{"classScoreSum":110,"className":"安全分","classAverage":75}]
         */

        private String classAverageTallest;
        /**
         * The odd capitalisation is part of the key; a field-based JSON mapper matches field
         * names, so renaming this field stops it from being filled.
         */
        private String classAverAge;
        private String averageDiscrepancy;
        private String classTallest;
        private String classRankin;
        /**
         * Null until set; each element feeds one bar of the chart.
         */
        private List<ClassResultsBean> classResults;

        public String getClassAverageTallest() {
            return classAverageTallest;
        }

        public void setClassAverageTallest(String classAverageTallest) {
            this.classAverageTallest = classAverageTallest;
        }

        public String getClassAverAge() {
            return classAverAge;
        }

        public void setClassAverAge(String classAverAge) {
            this.classAverAge = classAverAge;
        }

        public String getAverageDiscrepancy() {
            return averageDiscrepancy;
        }

        public void setAverageDiscrepancy(String averageDiscrepancy) {
            this.averageDiscrepancy = averageDiscrepancy;
        }

        public String getClassTallest() {
            return classTallest;
        }

        public void setClassTallest(String classTallest) {
            this.classTallest = classTallest;
        }

        public String getClassRankin() {
            return classRankin;
        }

        public void setClassRankin(String classRankin) {
            this.classRankin = classRankin;
        }

        public List<ClassResultsBean> getClassResults() {
            return classResults;
        }

        public void setClassResults(List<ClassResultsBean> classResults) {
            this.classResults = classResults;
        }

        /**
         * Maps the chart interface onto the class data: the name is the axis label, the average is
         * the value, and the score sum is the total.
         */
        public static class ClassResultsBean implements MagicBarView.IBarData {
            /**
             * classScoreSum : 100
             * className : 阿瑟1班
             * classAverage : 75
             */

            private float classScoreSum;
            private String className;
            /**
             * Floats, so the sample's integer 75 is held as 75.0.
             */
            private float classAverage;

            public float getClassAverage() {
                return classAverage;
            }

            public void setClassAverage(float classAverage) {
                this.classAverage = classAverage;
            }

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public float getClassScoreSum() {
                return classScoreSum;
            }

            public void setClassScoreSum(float classScoreSum) {
                this.classScoreSum = classScoreSum;
            }

            @Override
            public String getXValueText() {
                return className;
            }

            @Override
            public String getValueText() {
                // Concatenating a float gives Float.toString, so an average of 75 shows as "75.0",
                // not "75".
                return classAverage + "";
            }

            @Override
            public float getNum() {
                // The same number that getValueText shows as text, for example 90 for the sample's
                // second class.
                return classAverage;
            }

            @Override
            public float getTotalNum() {
                // The score sum, for example 100 against an average of 75 in the sample's first
                // class.
                return classScoreSum;
            }
        }
    }
}
