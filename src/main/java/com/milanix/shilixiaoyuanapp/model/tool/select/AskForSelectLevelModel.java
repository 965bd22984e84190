/*
 * Read-only level option for elective grading. It is Serializable, so level lists can travel
 * through Java serialization.
 */
package com.milanix.shilixiaoyuanapp.model.tool.select;

import java.io.Serializable;

/**
 * 选修课评级的等级
 */
public class AskForSelectLevelModel implements Serializable {
    private int levelId;
    private String level;

    public int getLevelId() {
        return levelId;
    }

    public String getLevel() {
        return level;
    }
}
