/*
 * Seal category holding an id and a display name, with getters only.
 */
package com.milanix.shilixiaoyuanapp.model.tool;

/**
 * 印章类别
 */
public class SealModel {
    private int id;
    private String sealName;

    public int getId() {
        return id;
    }

    public String getSealName() {
        return sealName;
    }
}
