/*
 * Plain data holder for a class summary: text notes, class and bz* scores, health and background
 * texts, two rule strings and a list of ClassHonor entries. It has no logic, and each getter
 * returns its field as last set, so unset Strings and the honor list read as null and unset
 * numbers read as 0. The scores mix types: addScore, studyScore and bzStudyScore are double, and
 * the other scores are int, so callers must format them differently.
 */
package com.milanix.shilixiaoyuanapp.model.home.class_magnifier;

import java.util.List;

public class ClassInfoModel {

    private String attention;
    private String remark;
    private String comment;
    /**
     * Left unset, this reads 0, which cannot be told apart from a real count of zero.
     */
    private int addNun;
    /**
     * Kept as double, unlike the int scores below, so a value such as 3.5 survives, and printing
     * it directly gives 3.5 or 3.0, never 3.
     */
    private double addScore;//班级变量分数
    private double studyScore;//班级合格率
    private String physicalHealth;//本学期班级体质健康状况
    private String mentalHealth;//本学期班级心里健康状况
    private String systemLiveness; //操评活跃指数
    /**
     * rule1 and rule2 are free text, and no format is checked here.
     */
    private String rule1;
    private String rule2;

    public double getAddScore() {
        return addScore;
    }

    public void setAddScore(double addScore) {
        this.addScore = addScore;
    }

    public double getStudyScore() {
        return studyScore;
    }

    public void setStudyScore(double studyScore) {
        this.studyScore = studyScore;
    }

    /**
     * Field order here has no effect on behaviour; bzStudyScore is double while the other bz*
     * scores are int.
     */
    private int bzSddScore; //班主任文明修身得分
    private double bzStudyScore;//班主任学业得分
    private int bzLearningAttitude; //班主任学习态度得分
    private int bzActivityperformance; //班主任活动表现得分

    private int learningAttitude; //班级学习状态得分
    private int activityperformance;  //班级活动表现得分
    /**
     * Stored by reference: the setter keeps the caller's list and the getter hands back that same
     * list, so edits through either side show in both, and it is null until set.
     */
    private List<ClassHonor> classHonorList;

    /**
     * These background texts are separate fields beside physicalHealth and mentalHealth, and
     * nothing here links them or checks them against each other.
     */
    private String physicalBackground; //本学期班级体质背景
    private String mentalBackground; //本学期班级心里背景
    public int getLearningAttitude() {
        return learningAttitude;
    }

    public void setLearningAttitude(int learningAttitude) {
        this.learningAttitude = learningAttitude;
    }

    public int getActivityperformance() {
        return activityperformance;
    }

    public void setActivityperformance(int activityperformance) {
        this.activityperformance = activityperformance;
    }

    /**
     * May return null when no list was set, so check for null before iterating.
     */
    public List<ClassHonor> getClassHonorList() {
        return classHonorList;
    }

    public void setClassHonorList(List<ClassHonor> classHonorList) {
        this.classHonorList = classHonorList;
    }

    public String getPhysicalHealth() {
        return physicalHealth;
    }

    public void setPhysicalHealth(String physicalHealth) {
        this.physicalHealth = physicalHealth;
    }

    public String getMentalHealth() {
        return mentalHealth;
    }

    public void setMentalHealth(String mentalHealth) {
        this.mentalHealth = mentalHealth;
    }

    public String getSystemLiveness() {
        return systemLiveness;
    }

    public void setSystemLiveness(String systemLiveness) {
        this.systemLiveness = systemLiveness;
    }

    public String getAttention() {
        return attention;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    public int getAddNun() {
        return addNun;
    }

    public void setAddNun(int addNun) {
        this.addNun = addNun;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getBzSddScore() {
        return bzSddScore;
    }

    public void setBzSddScore(int bzSddScore) {
        this.bzSddScore = bzSddScore;
    }

    public double getBzStudyScore() {
        return bzStudyScore;
    }

    public void setBzStudyScore(double bzStudyScore) {
        this.bzStudyScore = bzStudyScore;
    }

    public int getBzLearningAttitude() {
        return bzLearningAttitude;
    }

    public void setBzLearningAttitude(int bzLearningAttitude) {
        this.bzLearningAttitude = bzLearningAttitude;
    }

    public int getBzActivityperformance() {
        return bzActivityperformance;
    }

    public void setBzActivityperformance(int bzActivityperformance) {
        this.bzActivityperformance = bzActivityperformance;
    }

    public String getRule1() {
        return rule1;
    }

    public void setRule1(String rule1) {
        this.rule1 = rule1;
    }

    public String getRule2() {
        return rule2;
    }

    public void setRule2(String rule2) {
        this.rule2 = rule2;
    }

    public String getPhysicalBackground() {
        return physicalBackground;
    }

    public void setPhysicalBackground(String physicalBackground) {
        this.physicalBackground = physicalBackground;
    }

    public String getMentalBackground() {
        return mentalBackground;
    }

    public void setMentalBackground(String mentalBackground) {
        this.mentalBackground = mentalBackground;
    }
}
