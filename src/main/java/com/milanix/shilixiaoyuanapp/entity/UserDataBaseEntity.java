/*
 * A Room table row whose only column, the json string, is also the primary key, so two rows with
 * identical text cannot exist at once.
 */
package com.milanix.shilixiaoyuanapp.entity;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

/**
 * 本地数据库里的登录用户（UserDao 读写它唯一的一列 json）
 */
@Entity
public class UserDataBaseEntity {

    @PrimaryKey
    @NonNull
    private String json;

    /**
     * The argument is marked non-null because a primary key column cannot hold null.
     */
    public UserDataBaseEntity(@NonNull String json) {
        this.json = json;
    }

    @NonNull
    public String getJson() {
        return json;
    }
}
