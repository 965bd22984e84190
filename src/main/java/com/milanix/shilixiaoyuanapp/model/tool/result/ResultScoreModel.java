/*
 * One row in score entry, holding either a letter header or a student's results. -1 stands for
 * "not entered" in all three scores. setScore1 and setScore2 keep scoreAll in step, while
 * setScoreAll overrides it directly.
 */
package com.milanix.shilixiaoyuanapp.model.tool.result;

import java.io.Serializable;
import java.util.List;

/**
 * 成绩录入中的一个学生；id 为 -1 的是字母分组标题行（name 为字母）。
 * 分数小于 0 表示未录入；录入两项分数时总分为两项之和
 */
public class ResultScoreModel implements Serializable {
    private int id;
    private String name;
    private List<Grade> gradeList;
    /**
     * 0 is a real score. Only a negative value means the score is empty.
     */
    private float score1 = -1;
    private float score2 = -1;
    private float scoreAll = -1;
    private String level;
    private int levelId;

    /**
     * Always produces a header row. No constructor here takes a real student id.
     */
    public ResultScoreModel(String name) {
        this.id = -1;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Grade> getGradeList() {
        return gradeList;
    }

    public float getScore1() {
        return score1;
    }

    public void setScore1(float score1) {
        this.score1 = score1;
        countScoreAll();
    }

    public float getScore2() {
        return score2;
    }

    public void setScore2(float score2) {
        this.score2 = score2;
        countScoreAll();
    }

    public float getScoreAll() {
        return scoreAll;
    }

    /**
     * Skips countScoreAll. The next setScore1 or setScore2 call recomputes the total and replaces
     * this value.
     */
    public void setScoreAll(float scoreAll) {
        this.scoreAll = scoreAll;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getLevelId() {
        return levelId;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public int getItemType() {
        return id == -1 ? 1 : 2;//对应各成绩录入适配器的 TYPE_LEVEL_0 / TYPE_PERSON
    }

    //录入了其中一项分数时，总分为已录入各项之和
    private void countScoreAll() {
        // If both scores are below 0, scoreAll keeps its previous value. Example: score1 80 and
        // score2 -1 give 80 + 0 = 80, and setting both back to -1 afterwards still leaves 80.
        if (score1 >= 0 || score2 >= 0) {
            scoreAll = Math.max(score1, 0) + Math.max(score2, 0);
        }
    }

    public static class Grade implements Serializable {
        private int type;
        private float score;

        public int getType() {
            return type;
        }

        public float getScore() {
            return score;
        }
    }
}
