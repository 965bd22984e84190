/*
 * A selectable person or a letter header in a picker list, built only through the name/id
 * constructor.
 */
package com.milanix.shilixiaoyuanapp.model.tool;

import java.io.Serializable;

/**
 * 可选的评论人；userId 为 -1 的是字母分组标题行（userName 为字母）
 */
public class CommentPeopleModel implements Serializable {
    private int userId;
    private String userName;
    /**
     * This field is public and also exposed through isCheck/setCheck, so it can be changed either
     * way.
     */
    public boolean isCheck;

    public CommentPeopleModel(String userName, int userId) {
        this.userName = userName;
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Not an interface override. An id of -1 gives 1 (header); any other id, including 0, gives 2
     * (person).
     */
    public int getItemType() {
        return userId == -1 ? 1 : 2;//对应 ChoseCommentPeopleAdapter.TYPE_LEVEL_0 / TYPE_PERSON
    }
}
