/*
 * One praise or criticism record, used for both a history row and its detail. Every value is
 * read-only, and almost all are text.
 */
package com.milanix.shilixiaoyuanapp.model.tool.moral;

/**
 * 常规（表扬/批评）记录：历史列表的一条及其详情
 */
public class ConventionalModel {
    private int id;
    private String title;
    /**
     * count is a string, not a number, so a caller must parse it before doing arithmetic.
     */
    private String count;
    private String stuName;
    /**
     * stuName and stuNanme are two independent fields with their own getters, and neither getter
     * falls back to the other.
     */
    private String stuNanme;
    private String sex;
    private String stuCode;
    private String className;
    /**
     * Time is plain text; nothing here parses it.
     */
    private String time;
    private String path;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCount() {
        return count;
    }

    public String getStuName() {
        return stuName;
    }

    public String getStuNanme() {
        return stuNanme;
    }

    public String getSex() {
        return sex;
    }

    public String getStuCode() {
        return stuCode;
    }

    public String getClassName() {
        return className;
    }

    public String getTime() {
        return time;
    }

    public String getPath() {
        return path;
    }
}
