/*
 * Holds one mail entry as a plain mutable record: a mailbox id, a recipient name, a send-date
 * string and the body text. Each value is read and written through its own getter and setter, with
 * no checks or derived values.
 */
package com.milanix.shilixiaoyuanapp.model.task.mail;

public class BeSentMailModel {
    private int mailbox_id;
    private String recipients_name;
    /**
     * Kept as a raw string, so nothing here parses or checks its date format.
     */
    private String sendDade;
    private String content;

    public int getMailbox_id() {
        return mailbox_id;
    }

    public void setMailbox_id(int mailbox_id) {
        this.mailbox_id = mailbox_id;
    }

    public String getRecipients_name() {
        return recipients_name;
    }

    public void setRecipients_name(String recipients_name) {
        this.recipients_name = recipients_name;
    }

    public String getSendDade() {
        return sendDade;
    }

    public void setSendDade(String sendDade) {
        this.sendDade = sendDade;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
