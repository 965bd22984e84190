/*
 * Holds one child's profile: school, home address, birth, class, health and record text, several
 * monthly counts, a head image string, a wall image string and a list of growth image strings.
 * Every member is a field with a getter and setter that store and return values as given, with no
 * parsing or checks, so unset fields read as null.
 */
package com.milanix.shilixiaoyuanapp.model.message;

import java.util.List;

public class ChildrenModel {
    /**
     * 所在学校
     */
    private String school;
    /**
     * 家庭地址
     */
    private String childHomeAddress;
    /**
     * 出生年月
     */
    private String childBirth;
    /**
     * 批评次数
     */
    private String criticismCount;
    /**
     * 本月表彰次数
     */
    private String pariseCount;
    /**
     * 本月出勤情况
     */
    private String totalCheckCount;
    /**
     * 本月参加活动次数
     */
    private String joinActivityCount;

    /**
     * Student name; unlike most fields it has no doc comment, and its accessors come after those
     * of wallImg.
     */
    private String studentName;
    /**
     * 学校记录
     */
    private String shcoolRecord;
    /**
     * 身体状况
     */
    private String health;
    /**
     * 成长图片
     */
    private List<String> growImg;
    /**
     * 学员头像
     */
    private String headImg;
    /**
     * 学员班级
     */
    private String className;
    /**
     *
     * 图墙
     */
    private String wallImg;

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getChildHomeAddress() {
        return childHomeAddress;
    }

    public void setChildHomeAddress(String childHomeAddress) {
        this.childHomeAddress = childHomeAddress;
    }

    public String getChildBirth() {
        return childBirth;
    }

    public void setChildBirth(String childBirth) {
        this.childBirth = childBirth;
    }

    /**
     * This count and pariseCount, totalCheckCount and joinActivityCount are all Strings, not ints.
     * Callers get the text exactly as it was set and must parse it for any arithmetic, and an
     * unset count is null rather than 0.
     */
    public String getCriticismCount() {
        return criticismCount;
    }

    public void setCriticismCount(String criticismCount) {
        this.criticismCount = criticismCount;
    }

    public String getShcoolRecord() {
        return shcoolRecord;
    }

    public void setShcoolRecord(String shcoolRecord) {
        this.shcoolRecord = shcoolRecord;
    }

    public String getHealth() {
        return health;
    }

    public void setHealth(String health) {
        this.health = health;
    }

    /**
     * Returns the list reference itself, so changes made through it alter this model's growth
     * images.
     */
    public List<String> getGrowImg() {
        return growImg;
    }

    public void setGrowImg(List<String> growImg) {
        this.growImg = growImg;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    /**
     * A single image string, unlike the growImg list.
     */
    public String getWallImg() {
        return wallImg;
    }

    public void setWallImg(String wallImg) {
        this.wallImg = wallImg;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getJoinActivityCount() {
        return joinActivityCount;
    }

    public void setJoinActivityCount(String joinActivityCount) {
        this.joinActivityCount = joinActivityCount;
    }

    public String getTotalCheckCount() {
        return totalCheckCount;
    }

    public void setTotalCheckCount(String totalCheckCount) {
        this.totalCheckCount = totalCheckCount;
    }

    public String getPariseCount() {
        return pariseCount;
    }

    public void setPariseCount(String pariseCount) {
        this.pariseCount = pariseCount;
    }
}
