/*
 * Holds a list of school notices in inform, one InformBeanModel per notice. Only the item class is
 * Serializable, so a single notice can be put into an Intent or Bundle while the wrapper cannot.
 */
package com.milanix.shilixiaoyuanapp.model.message;

import java.io.Serializable;
import java.util.List;

/**
 * 消息-校内通知
 */
public class NotifyTitleModel {
    private List<InformBeanModel> inform;

    public List<InformBeanModel> getInform() {
        return inform;
    }

    public static class InformBeanModel implements Serializable {
        private int informId;
        private String title;
        private String content;
        private String time;
        private int isRead;//0 未读 1 已读
        private String informUrl;

        public int getInformId() {
            return informId;
        }

        public String getTitle() {
            return title;
        }

        public String getInformUrl() {
            return informUrl;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        public int getIsRead() {
            return isRead;
        }

        /**
         * This is the only setter, letting code flip a loaded notice's read flag locally; all
         * other fields keep the values they were filled with.
         */
        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }
    }
}
