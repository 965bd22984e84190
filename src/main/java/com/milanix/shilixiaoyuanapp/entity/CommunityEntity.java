/*
 * Models one post in a community list: the author's name, avatar and isTeacher flag, the text, an
 * image list, the names of people who gave a thumbs-up, and a list of comments. It implements
 * MultiItemEntity, so the multi-type list adapter reads getItemType to pick the row layout. Every
 * post is type TYPE_COMMON unless setType changes it.
 */
package com.milanix.shilixiaoyuanapp.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class CommunityEntity implements MultiItemEntity {

    /**
     * The constructor never sets type, so every instance starts at TYPE_COMMON, which is 1.
     */
    private int type = TYPE_COMMON;
    public static final int TYPE_COMMON = 1;
    private String name;
    private boolean isTeacher;
    private String content;
    private List<String> imgs;

    public boolean isTeacher() {
        return isTeacher;
    }

    public void setTeacher(boolean teacher) {
        isTeacher = teacher;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public List<String> getThumbsUpNames() {
        return thumbsUpNames;
    }

    public void setThumbsUpNames(List<String> thumbsUpNames) {
        this.thumbsUpNames = thumbsUpNames;
    }

    public List<Conment> getConments() {
        return conments;
    }

    public void setConments(List<Conment> conments) {
        this.conments = conments;
    }

    private List<String> thumbsUpNames;
    private List<Conment> conments;

    private String headRes;

    public String getHeadRes() {
        return headRes;
    }

    public void setHeadRes(String head) {
        this.headRes = head;
    }

    /**
     * One comment on a post; the two-argument constructor leaves twoName null, so code that shows
     * a comment must handle a missing twoName.
     */
    public static class Conment {

        public Conment(String oneName, String content) {
            this.oneName = oneName;
            this.content = content;
        }

        public Conment(String oneName, String twoname, String content) {
            this.oneName = oneName;
            this.twoName = twoname;
            this.content = content;
        }


        private String oneName;
        private String content;

        public String getOneName() {
            return oneName;
        }

        public void setOneName(String oneName) {
            this.oneName = oneName;
        }

        public String getTwoName() {
            return twoName;
        }

        public void setTwoName(String twoName) {
            this.twoName = twoName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        private String twoName;
    }

    /**
     * The lists are stored as given, not copied, so later changes to the caller's lists show up in
     * this post.
     */
    public CommunityEntity(boolean isTeacher,String name, String content, List<String> imgs, List<String> thumbsUpNames, List<Conment> conments,String headRes) {
        this.name=name;
        this.isTeacher=isTeacher;
        this.content=content;
        this.imgs=imgs;
        this.thumbsUpNames=thumbsUpNames;
        this.conments=conments;
        this.headRes=headRes;

    }

    /**
     * Returns the type field rather than a constant, so setType changes which layout the list uses
     * for this post.
     */
    @Override
    public int getItemType() {
        return type;
    }

    /**
     * Static access to TYPE_COMMON, the same value getItemType returns by default.
     */
    public static int getTypeCommon() {
        return TYPE_COMMON;
    }
}
