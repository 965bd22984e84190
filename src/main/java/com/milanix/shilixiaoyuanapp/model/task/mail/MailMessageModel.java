/*
 * Carries four integers for a mail summary: role, unread, isType and draftsCount. Each defaults to
 * 0 until set, and nothing here checks their ranges or links one value to another.
 */
package com.milanix.shilixiaoyuanapp.model.task.mail;

public class MailMessageModel {
    private int role;
    private int unread;
    private int isType;
    private int draftsCount;

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public int getIsType() {
        return isType;
    }

    public void setIsType(int isType) {
        this.isType = isType;
    }

    public int getDraftsCount() {
        return draftsCount;
    }

    public void setDraftsCount(int draftsCount) {
        this.draftsCount = draftsCount;
    }
}
