/*
 * Holds the data of a version-update response, filled through setters and read through getters,
 * with no checks or conversion.
 */
package com.milanix.shilixiaoyuanapp.model;

/**
 * 版本自动更新请求到的数据实体
 */
public class VersionEntity {
    private String path;//下载地址
    /**
     * An int, so it reads 0 when never set; nothing in this class gives particular values a
     * meaning.
     */
    private int isConstraint;
    private String acctount;//版本名字
    private String status;//版本号

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getIsConstraint() {
        return isConstraint;
    }

    public void setIsConstraint(int isConstraint) {
        this.isConstraint = isConstraint;
    }

    public String getAcctount() {
        return acctount;
    }

    public void setAcctount(String acctount) {

        this.acctount = acctount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
