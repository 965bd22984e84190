/*
 * One remark grade, with its numeric level, label text, image address and the remark texts offered
 * under it; all values are read-only.
 */
package com.milanix.shilixiaoyuanapp.model.tool;

import java.util.List;

/**
 * 点评等级（如优、良、中）及该等级下可选的评语
 */
public class RemarkModel {
    private int level;
    private String levelStr;
    private String gradeImgAddress;
    private List<RemarkBean> remarkBeans;

    public int getLevel() {
        return level;
    }

    public String getLevelStr() {
        return levelStr;
    }

    public String getGradeImgAddress() {
        return gradeImgAddress;
    }

    public List<RemarkBean> getRemarkBeans() {
        return remarkBeans;
    }

    public static class RemarkBean {
        /**
         * The remark's rank id; nothing here checks it against the enclosing level.
         */
        private int rank_id;
        private String content;

        public int getRank_id() {
            return rank_id;
        }

        public String getContent() {
            return content;
        }
    }
}
