/*
 * Award review detail: an award summary with its image list and state, plus the review opinion in
 * a separate bean. The whole graph is Serializable.
 */
package com.milanix.shilixiaoyuanapp.model.tool.award;

import java.io.Serializable;
import java.util.List;

/**
 * 获奖审核详情（审核列表进入）
 */
public class AwardDetailModel222 implements Serializable {
    private AwardBean award;
    private AwardDetailBean awardDetail;

    public AwardBean getAward() {
        return award;
    }

    public AwardDetailBean getAwardDetail() {
        return awardDetail;
    }

    public static class AwardBean implements Serializable {
        private String stuName;
        private String awardName;
        private String awardDate;
        /**
         * These codes are not shared with AwardDetailModel's state, whose comment gives 3 a
         * different meaning.
         */
        private int state;//1 待审核 2 未通过 3 已通过
        /**
         * Image addresses; null until assigned, and returned as stored.
         */
        private List<String> imgList;

        public String getStuName() {
            return stuName;
        }

        public String getAwardName() {
            return awardName;
        }

        public String getAwardDate() {
            return awardDate;
        }

        public int getState() {
            return state;
        }

        public List<String> getImgList() {
            return imgList;
        }
    }

    public static class AwardDetailBean implements Serializable {
        /**
         * Null until assigned; held apart from the award summary.
         */
        private String auditOpinion;//审核意见

        public String getAuditOpinion() {
            return auditOpinion;
        }
    }
}
