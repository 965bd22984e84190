/*
 * Bundles a list of content items, each a sub-content id with its text, together with a list of
 * punishment strings. Both the outer class and ContentItem are Serializable, so an instance can be
 * serialized whole, provided the list objects it holds are serializable too.
 */
package com.milanix.shilixiaoyuanapp.model.task.work_performance;

import java.io.Serializable;
import java.util.List;

public class QuestionModel implements Serializable {
    private List<ContentItem> contentBeans;
    private List<String> punishment;

    public List<ContentItem> getContentBeans() {
        return contentBeans;
    }

    public void setContentBeans(List<ContentItem> contentBeans) {
        this.contentBeans = contentBeans;
    }

    public List<String> getPunishment() {
        return punishment;
    }

    public void setPunishment(List<String> punishment) {
        this.punishment = punishment;
    }

    /**
     * Static nested, so serializing an item does not pull in a QuestionModel instance.
     */
    public static class ContentItem implements Serializable {
        private int sub_content_id;
        private String content;

        public int getSub_content_id() {
            return sub_content_id;
        }

        public void setSub_content_id(int sub_content_id) {
            this.sub_content_id = sub_content_id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
