/*
 * Read-only pair of an integer id and a file name; no setters exist.
 */
package com.milanix.shilixiaoyuanapp.model.tool;

/**
 * 文件类别
 */
public class FileModel {
    private int id;
    private String fileName;

    public int getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }
}
