/*
 * Mutable row describing one seal use in an application form. Every field has a getter and a
 * setter, so the form can fill it one field at a time. The int fields hold counts or category ids,
 * not text.
 */
package com.milanix.shilixiaoyuanapp.model.tool;

/**
 * 公章申请明细（提交时转为 JSON）
 */
public class OfficialSealModel {
    /**
     * Stored as text in whatever format the caller supplies; no date check happens here.
     */
    private String useDate;//用印日期
    private String fileName;
    /**
     * An int, so text the user types must be parsed before setFileCount is called; it stays 0 if
     * never set.
     */
    private int fileCount;//文件份数
    private int fileType;//文件类别id
    private int sealType;//印章类别id
    private String useSealCase;//用印理由

    public String getUseDate() {
        return useDate;
    }

    public void setUseDate(String useDate) {
        this.useDate = useDate;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getFileCount() {
        return fileCount;
    }

    public void setFileCount(int fileCount) {
        this.fileCount = fileCount;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public int getSealType() {
        return sealType;
    }

    public void setSealType(int sealType) {
        this.sealType = sealType;
    }

    public String getUseSealCase() {
        return useSealCase;
    }

    public void setUseSealCase(String useSealCase) {
        this.useSealCase = useSealCase;
    }
}
