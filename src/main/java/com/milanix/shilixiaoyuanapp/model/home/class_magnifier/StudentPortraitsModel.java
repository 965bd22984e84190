/*
 * Data holder for one student's portrait: exam session and score text, attention and remark notes,
 * add scores, health and activity states, an honor list, subject lists and two rule strings. Each
 * member is a getter or setter over one field, with no checks or conversions, so unset Strings and
 * Lists read as null and unset ints read as 0. Unlike ClassInfoModel, studyScore and
 * learningAttitude are Strings here and addScore is an int.
 */
package com.milanix.shilixiaoyuanapp.model.home.class_magnifier;

import java.util.List;

public class StudentPortraitsModel {

    /**
     * studyScore is returned per exam session and date identifies which session, so update the two
     * together.
     */
    private String date; //考试场次信息
    /**
     * Kept as text, so any arithmetic needs parsing first, and a null or non-numeric value fails
     * at that parsing, not here.
     */
    private String studyScore; //尖子生当前平均成绩【根据考试场次返回】
    private String attention;
    /**
     * teacheerAttention is a separate String from attention, and each setter writes only its own
     * field.
     */
    private String teacheerAttention;
    private String remark;
    private String comment;
    /**
     * This is an int here, while ClassInfoModel's addScore is a double, so a value like 2.5 cannot
     * be stored in this model.
     */
    private int addScore;
    private int bzAddScore;
    private String classroomPerformance; //尖子生上课状态
    private String physicalHealth; //尖子生体质健康状况
    private String mentalHealth;//尖子生心里健康状况
    private String learningAttitude;
    /**
     * Both halves are Strings, so the reader must parse the boolean-like left value and the count
     * on the right, and neither setter touches the other field.
     */
    private String activityPerformance; //尖子生活动表现（左边布尔类型的值）
    private String activityPerformanceCount; //尖子生活动表现（右边数量的值）
    private int addNun;
    /**
     * This is the same ClassHonor type that ClassInfoModel uses, stored by reference, so the
     * getter returns the list that was set, not a copy.
     */
    private List<ClassHonor> classHonorList;
    /**
     * sex is an int here but a String in StuModel, so a value moving between them needs
     * converting.
     */
    private int sex;
    /**
     * A list sent empty and a list never set differ here: the first is empty and the second is
     * null, so readers must handle both.
     */
    private List<String> preponderantDiscipline;  //优势学科为空数组，或字符串数组
    private List<String> weakDiscipline;  //劣势学科为空数组，或字符串数组
    private List<String> odyArtSpecialty; //奥数、艺体、特长为空时为空数组，或字符串数组
    private String rule1;
    private String rule2;
    private String oralEducationLeve;

    public int getAddScore() {
        return addScore;
    }

    public void setAddScore(int addScore) {
        this.addScore = addScore;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStudyScore() {
        return studyScore;
    }

    public void setStudyScore(String studyScore) {
        this.studyScore = studyScore;
    }

    public String getLearningAttitude() {
        return learningAttitude;
    }

    public void setLearningAttitude(String learningAttitude) {
        this.learningAttitude = learningAttitude;
    }

    public String getMentalHealth() {
        return mentalHealth;
    }

    public void setMentalHealth(String mentalHealth) {
        this.mentalHealth = mentalHealth;
    }

    public String getPhysicalHealth() {
        return physicalHealth;
    }

    public void setPhysicalHealth(String physicalHealth) {
        this.physicalHealth = physicalHealth;
    }

    public List<String> getPreponderantDiscipline() {
        return preponderantDiscipline;
    }

    public void setPreponderantDiscipline(List<String> preponderantDiscipline) {
        this.preponderantDiscipline = preponderantDiscipline;
    }

    public List<String> getWeakDiscipline() {
        return weakDiscipline;
    }

    public void setWeakDiscipline(List<String> weakDiscipline) {
        this.weakDiscipline = weakDiscipline;
    }

    public String getClassroomPerformance() {
        return classroomPerformance;
    }

    public void setClassroomPerformance(String classroomPerformance) {
        this.classroomPerformance = classroomPerformance;
    }

    public String getOralEducationLeve() {
        return oralEducationLeve;
    }

    public void setOralEducationLeve(String oralEducationLeve) {
        this.oralEducationLeve = oralEducationLeve;
    }

    public int getAddNun() {
        return addNun;
    }

    public void setAddNun(int addNun) {
        this.addNun = addNun;
    }

    public List<ClassHonor> getClassHonorList() {
        return classHonorList;
    }

    public void setClassHonorList(List<ClassHonor> classHonorList) {
        this.classHonorList = classHonorList;
    }

    public List<String> getOdyArtSpecialty() {
        return odyArtSpecialty;
    }

    public void setOdyArtSpecialty(List<String> odyArtSpecialty) {
        this.odyArtSpecialty = odyArtSpecialty;
    }

    public String getActivityPerformance() {
        return activityPerformance;
    }

    public void setActivityPerformance(String activityPerformance) {
        this.activityPerformance = activityPerformance;
    }

    public String getAttention() {
        return attention;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    public String getTeacheerAttention() {
        return teacheerAttention;
    }

    public void setTeacheerAttention(String teacheerAttention) {
        this.teacheerAttention = teacheerAttention;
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

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getBzAddScore() {
        return bzAddScore;
    }

    public void setBzAddScore(int bzAddScore) {
        this.bzAddScore = bzAddScore;
    }

    public String getActivityPerformanceCount() {
        return activityPerformanceCount;
    }

    public void setActivityPerformanceCount(String activityPerformanceCount) {
        this.activityPerformanceCount = activityPerformanceCount;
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
}
