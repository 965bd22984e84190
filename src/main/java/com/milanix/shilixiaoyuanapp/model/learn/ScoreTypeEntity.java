/*
 * Read-only score band made of an id, a score value and a display color. All three are Strings and
 * null when unfilled.
 */
package com.milanix.shilixiaoyuanapp.model.learn;

/**
 * 评价赋分档：分值、id 及显示颜色
 */
public class ScoreTypeEntity {
    private String scoreId;
    private String score;
    private String color;

    public String getScoreId() {
        return scoreId;
    }

    public String getScore() {
        return score;
    }

    public String getColor() {
        return color;
    }
}
