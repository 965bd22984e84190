/*
 * Read-only. Both lists reuse Item's name/data string pair, so level shares and student levels
 * arrive as text with no number parsing here, and state is also a String.
 */
package com.milanix.shilixiaoyuanapp.model.tool.result;

import java.util.List;

/**
 * 等级成绩的历史详情：各等级占比（group）和每个学生的等级（data）
 */
public class LevelDetailModel {
    private List<Item> data;
    private List<Item> group;
    private String state;

    public List<Item> getData() {
        return data;
    }

    public List<Item> getGroup() {
        return group;
    }

    public String getState() {
        return state;
    }

    /**
     * A generic pair whose meaning depends on which list holds it.
     */
    public static class Item {
        private String name;
        private String data;

        public String getName() {
            return name;
        }

        public String getData() {
            return data;
        }
    }
}
