/*
 * One mail, used both as an inbox row and as the detail view. It carries the sender name, dataStr,
 * content and a list of image path Strings.
 */
package com.milanix.shilixiaoyuanapp.model.task.mail;

import java.util.List;

/**
 * 校长信箱：邮件（收件箱条目 / 邮件详情）
 */
public class MailDetailModel {
    private int mailbox_id;
    private String addresser_name;
    private String dataStr;
    private String content;
    private List<String> img_path;
    /**
     * Both is_read and is_reply are ints. Only 1 is documented, and the default 0 is what an
     * unfilled field reads as.
     */
    private int is_read;//1 已读
    private int is_reply;//1 已回复

    public int getMailbox_id() {
        return mailbox_id;
    }

    public String getAddresser_name() {
        return addresser_name;
    }

    public String getDataStr() {
        return dataStr;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImg_path() {
        return img_path;
    }

    public int getIs_read() {
        return is_read;
    }

    public int getIs_reply() {
        return is_reply;
    }
}
