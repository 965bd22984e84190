/*
 * Read-only card for one evaluation option: an int id, type, name, image and an int status. Both
 * ints default to 0 when unfilled, which callers cannot tell apart from a real 0.
 */
package com.milanix.shilixiaoyuanapp.model.learn;

/**
 * 学习评价首页的评价项卡片
 */
public class StudyHomeCardEntity {
    private int optionId;
    private String optionType;
    private String optionName;
    private String optionImg;
    private int optionStatus;

    public int getOptionId() {
        return optionId;
    }

    public String getOptionType() {
        return optionType;
    }

    public String getOptionName() {
        return optionName;
    }

    public String getOptionImg() {
        return optionImg;
    }

    public int getOptionStatus() {
        return optionStatus;
    }
}
