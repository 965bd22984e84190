/*
 * One of the user's own contact groups: a Group wrapper that holds only its name, plus the
 * PersonModel members. Both may be null when unfilled.
 */
package com.milanix.shilixiaoyuanapp.model.message;

import java.util.List;

/**
 * 通讯录：我的分组及其人员
 */
public class MineGroupModel {
    private Group group;
    private List<PersonModel> userList;

    public Group getGroup() {
        return group;
    }

    public List<PersonModel> getUserList() {
        return userList;
    }

    public static class Group {
        private String groupName;

        public String getGroupName() {
            return groupName;
        }
    }
}
