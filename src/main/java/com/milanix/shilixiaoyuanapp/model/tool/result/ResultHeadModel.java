/*
 * Column header. The constructor sets only name, so a header built locally keeps type and max at 0
 * until parsing fills them.
 */
package com.milanix.shilixiaoyuanapp.model.tool.result;

import java.io.Serializable;

/**
 * 成绩录入表头的一列：名称、成绩类型、满分
 */
public class ResultHeadModel implements Serializable {
    private String name;
    private int type;
    private int max;

    public ResultHeadModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getMax() {
        return max;
    }
}
