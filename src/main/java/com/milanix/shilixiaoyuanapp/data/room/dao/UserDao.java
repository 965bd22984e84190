/*
 * Declares the operations on the stored user rows: insert, delete and update one entity, and read
 * one row back, with Room building the SQL from the annotations.
 */
package com.milanix.shilixiaoyuanapp.data.room.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.milanix.shilixiaoyuanapp.entity.UserDataBaseEntity;

/**
 * 本地数据库
 */
@Dao
public interface UserDao {

    @Insert
    void  insert(UserDataBaseEntity userDataBaseEntity);

    @Delete
    void delete(UserDataBaseEntity userDataBaseEntity);

    @Update
    void update(UserDataBaseEntity userDataBaseEntity);

    /**
     * Limit 1 returns at most one row, and the result is null when the table is empty.
     */
    @Query("SELECT  * FROM UserDataBaseEntity Limit 1")
    UserDataBaseEntity getUserJson();

}
