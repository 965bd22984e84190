/*
 * Read-only level option with an id and a label. It is Serializable, so a list of levels can
 * travel through Java serialization.
 */
package com.milanix.shilixiaoyuanapp.model.tool.result;

import java.io.Serializable;

/**
 * 成绩等级（如 A、B、C）
 */
public class ResultLevelModel implements Serializable {
    private int id;
    private String level;

    public int getId() {
        return id;
    }

    public String getLevel() {
        return level;
    }
}
