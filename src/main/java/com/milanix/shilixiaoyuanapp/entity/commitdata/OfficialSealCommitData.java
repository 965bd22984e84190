/*
 * Holds the fields of an official seal application before it is submitted, with setters only. All
 * six fields are strings, including the copy count and the seal type id, so callers turn numbers
 * into text before setting them. Any field left unset stays null.
 */
package com.milanix.shilixiaoyuanapp.entity.commitdata;

/**
 * 提交公章申请的数据（转为 JSON 提交）
 */
public class OfficialSealCommitData {
    private String applytime;
    private String filename;
    /**
     * A string, unlike the int filecopies in the detail entity.
     */
    private String filecopies;
    private String filetype;
    /**
     * Holds the id of the chosen seal type as text.
     */
    private String type;//印章类型id
    private String body;

    public void setApplytime(String applytime) {
        this.applytime = applytime;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setFilecopies(String filecopies) {
        this.filecopies = filecopies;
    }

    public void setFiletype(String filetype) {
        this.filetype = filetype;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
