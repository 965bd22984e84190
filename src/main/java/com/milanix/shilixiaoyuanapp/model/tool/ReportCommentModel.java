/*
 * Models a top-level comment with its like state and a list of replies, each a PraiseOneBean. Like
 * status comes from the integer is_dianzan, and both classes expose isLike as a boolean view of
 * it, so setIs_dianzan is what changes what isLike reports. Neither class implements Serializable,
 * unlike most models here, so instances cannot go through Java serialization as they are.
 */
package com.milanix.shilixiaoyuanapp.model.tool;

import java.util.List;

public class ReportCommentModel {
    private boolean isLike;
    private int userId;     //用户id
    /**
     * Defaults to false, so a newly built comment starts collapsed until setShowAll(true) is
     * called.
     */
    private boolean isShowAll;//是否展开
    private int is_dianzan;//是否点赞1：已点赞0：未点赞
    private String userName;//用户名称
    /**
     * zanNum is not tied to is_dianzan; changing the like flag does not adjust this count, so a
     * caller that toggles a like has to update both.
     */
    private int zanNum;//点赞数量
    private String head;//用户头像
    private String date;//评论的日期
    private String comment;
    private int activity_one_comment_id;
    /**
     * Null until set. The getter returns the same list, so adding to it adds replies to this
     * comment.
     */
    private List<PraiseOneBean> praiseOneBeanList;


    public boolean isShowAll() {
        return isShowAll;
    }

    public void setShowAll(boolean showAll) {
        isShowAll = showAll;
    }

    /**
     * Derives the result from is_dianzan instead of a stored boolean: only 1 counts, so the
     * default 0 and any other value such as 2 or -1 return false.
     */
    public boolean isLike() {
        return is_dianzan == 1;
    }

    public int getActivity_one_comment_id() {
        return activity_one_comment_id;
    }

    public void setActivity_one_comment_id(int activity_one_comment_id) {
        this.activity_one_comment_id = activity_one_comment_id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getIs_dianzan() {
        return is_dianzan;
    }

    public void setIs_dianzan(int is_dianzan) {
        this.is_dianzan = is_dianzan;
    }

    public int getZanNum() {
        return zanNum;
    }

    public void setZanNum(int zanNum) {
        this.zanNum = zanNum;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<PraiseOneBean> getPraiseOneBeanList() {
        return praiseOneBeanList;
    }

    public void setPraiseOneBeanList(List<PraiseOneBean> praiseOneBeanList) {
        this.praiseOneBeanList = praiseOneBeanList;
    }

    /**
     * Static nested and, like the outer class, not Serializable. Each instance describes one
     * reply, with the replier and the person replied to.
     */
    public static class PraiseOneBean {
        /**
         * Uses the same field name as ReportCommentModel.activity_one_comment_id; nothing here
         * checks that the two values match.
         */
        private int activity_one_comment_id;// 评论id
        private int activity_two_comment_id;//评论后第一条评论id
        private int huifurenId;//回复人Id
        private String huifurenName;
        private int beihuifurenId;//被回复人Id
        private String beihuifurenName;
        private int is_dianzan;//是否点赞 1：已点赞
        /**
         * A separate stored string, not built from huifurenName and beihuifurenName, so it only
         * matches them if it was set that way.
         */
        private String huifurenNameAndBeihuifurenName;
        private int zanNum;//点赞数量
        private String huifushijian;//回复的时间
        private String huifurenHead;
        private String comment;

        /**
         * Same rule as the outer isLike: is_dianzan must equal exactly 1 to return true.
         */
        public boolean isLike() {
            return is_dianzan == 1;
        }

        public String getHuifurenHead() {
            return huifurenHead;
        }

        public void setHuifurenHead(String huifurenHead) {
            this.huifurenHead = huifurenHead;
        }

        public int getActivity_one_comment_id() {
            return activity_one_comment_id;
        }

        public void setActivity_one_comment_id(int activity_one_comment_id) {
            this.activity_one_comment_id = activity_one_comment_id;
        }

        public int getActivity_two_comment_id() {
            return activity_two_comment_id;
        }

        public void setActivity_two_comment_id(int activity_two_comment_id) {
            this.activity_two_comment_id = activity_two_comment_id;
        }

        public int getHuifurenId() {
            return huifurenId;
        }

        public void setHuifurenId(int huifurenId) {
            this.huifurenId = huifurenId;
        }

        public String getHuifurenName() {
            return huifurenName;
        }

        public void setHuifurenName(String huifurenName) {
            this.huifurenName = huifurenName;
        }

        public int getBeihuifurenId() {
            return beihuifurenId;
        }

        public void setBeihuifurenId(int beihuifurenId) {
            this.beihuifurenId = beihuifurenId;
        }

        public String getBeihuifurenName() {
            return beihuifurenName;
        }

        public void setBeihuifurenName(String beihuifurenName) {
            this.beihuifurenName = beihuifurenName;
        }

        public int getIs_dianzan() {
            return is_dianzan;
        }

        public void setIs_dianzan(int is_dianzan) {
            this.is_dianzan = is_dianzan;
        }

        public int getZanNum() {
            return zanNum;
        }

        public void setZanNum(int zanNum) {
            this.zanNum = zanNum;
        }

        public String getHuifushijian() {
            return huifushijian;
        }

        public void setHuifushijian(String huifushijian) {
            this.huifushijian = huifushijian;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getHuifurenNameAndBeihuifurenName() {
            return huifurenNameAndBeihuifurenName;
        }

        public void setHuifurenNameAndBeihuifurenName(String huifurenNameAndBeihuifurenName) {
            this.huifurenNameAndBeihuifurenName = huifurenNameAndBeihuifurenName;
        }
    }
}
