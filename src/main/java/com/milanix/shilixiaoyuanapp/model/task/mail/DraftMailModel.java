/*
 * Wraps the mailbox drafts list caoGaoXiang. Each Item has an int id, a date String named data and
 * the draft content; the Strings are null when unfilled.
 */
package com.milanix.shilixiaoyuanapp.model.task.mail;

import java.util.List;

/**
 * 校长信箱：草稿箱
 */
public class DraftMailModel {
    private List<Item> caoGaoXiang;

    public List<Item> getCaoGaoXiang() {
        return caoGaoXiang;
    }

    public static class Item {
        private int id;
        private String data;//日期
        private String content;

        public int getId() {
            return id;
        }

        public String getData() {
            return data;
        }

        public String getContent() {
            return content;
        }
    }
}
