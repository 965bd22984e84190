/*
 * Read-only award detail with student info, the award fields as strings and an integer state.
 */
package com.milanix.shilixiaoyuanapp.model.tool.award;

/**
 * 获奖详情
 */
public class AwardDetailModel {
    private String head;
    private String stuName;
    private String awardName;
    /**
     * Level, grade and type are held as text here, unlike the id-and-name picker entries in
     * AwardInfoModel.
     */
    private String awardLevel;
    private String awardGrade;
    /**
     * Date is plain text with no format check.
     */
    private String awardDate;
    private String awardType;
    private String image;
    private int state;//3 待审核

    public String getHead() {
        return head;
    }

    public String getStuName() {
        return stuName;
    }

    public String getAwardName() {
        return awardName;
    }

    public String getAwardLevel() {
        return awardLevel;
    }

    public String getAwardGrade() {
        return awardGrade;
    }

    public String getAwardDate() {
        return awardDate;
    }

    public String getAwardType() {
        return awardType;
    }

    public String getImage() {
        return image;
    }

    public int getState() {
        return state;
    }
}
