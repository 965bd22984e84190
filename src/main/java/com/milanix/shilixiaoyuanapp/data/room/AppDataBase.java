/*
 * Keeps the app's single Room database, which stores UserDataBaseEntity rows in a file named
 * shilixiaoyuan, and hands out its UserDao. Callers go through getInstance, which builds the
 * database on the first call and returns the same object afterwards.
 */
package com.milanix.shilixiaoyuanapp.data.room;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;

import com.milanix.shilixiaoyuanapp.app.SlxyApplication;
import com.milanix.shilixiaoyuanapp.data.room.dao.UserDao;
import com.milanix.shilixiaoyuanapp.entity.UserDataBaseEntity;

/**
 * 自定义数据库
 */
@Database(entities = {UserDataBaseEntity.class},exportSchema = false, version = 1)
public abstract  class AppDataBase extends RoomDatabase {

    private static AppDataBase ourInstance = null;

    // synchronized stops two threads from each building a database when their first calls overlap.
    public static  synchronized AppDataBase getInstance(){

        if (ourInstance==null){
            // allowMainThreadQueries lets DAO calls run on the UI thread without Room throwing;
            // the application context is used, so no Activity is held.
            ourInstance=Room.databaseBuilder(SlxyApplication.getContext(),
                    AppDataBase.class,"shilixiaoyuan")
                    .addMigrations()
                    .allowMainThreadQueries()
                    .build();
        }
        return ourInstance;
    }

    public  void deleteDataBase(){
    }

    public abstract UserDao getUserDao();

}
