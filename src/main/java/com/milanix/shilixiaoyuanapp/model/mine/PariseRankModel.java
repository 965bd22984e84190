/*
 * One praise-ranking row: the UserEntity, their count (0 when unfilled) and the pariseDate String,
 * read through getters only.
 */
package com.milanix.shilixiaoyuanapp.model.mine;

import com.milanix.shilixiaoyuanapp.model.UserEntity;

/**
 * 点赞排行中的一位用户及其获赞数
 */
public class PariseRankModel {
    private UserEntity users;
    private int count;
    private String pariseDate;

    public UserEntity getUsers() {
        return users;
    }

    public int getCount() {
        return count;
    }

    public String getPariseDate() {
        return pariseDate;
    }
}
