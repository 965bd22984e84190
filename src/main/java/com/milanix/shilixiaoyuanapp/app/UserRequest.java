/*
 * Holds the logged-in user as a process-wide singleton, stored as JSON under "UserBean" in the
 * private "login" SharedPreferences. The same store also keeps a "loginResult" flag and a "score".
 * The instance is built eagerly when the class loads. At that moment SlxyApplication.getContext()
 * must already return a context. The constructor restores the saved user, while isLogin reads only
 * the stored flag, so the setters keep the flag and user in step.
 */
package com.milanix.shilixiaoyuanapp.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.milanix.shilixiaoyuanapp.ui.main.MainActivity;
import com.milanix.shilixiaoyuanapp.model.UserEntity;


public class UserRequest {
    private static final UserRequest ourInstance = new UserRequest();
    public static UserRequest getInstance() {
        return ourInstance;
    }

    private UserEntity user;

    /**
     * This field initialiser runs before the constructor body, which is why the constructor can
     * read preferences straight away.
     */
    private SharedPreferences sp = SlxyApplication.getContext()
            .getSharedPreferences("login", Context.MODE_PRIVATE);

    private UserRequest() {
        String userBean = sp.getString("UserBean", "");

        Gson gson = new Gson();

        // Gson returns null for the empty default string, so with no saved user the flag is forced
        // to false to keep isLogin consistent.
        user = gson.fromJson(userBean, UserEntity.class);

        if (user == null){
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("loginResult", false);
            editor.commit();
        }
    }

    public UserEntity getUser() {
        return user;
    }

    /**
     * Persists the user together with the true flag, using a synchronous commit, before updating
     * the in-memory field.
     */
    public void setUser(UserEntity user) {
        Gson gson = new Gson();

        SharedPreferences.Editor editor = sp.edit();
        editor.putString("UserBean", gson.toJson(user));
        editor.putBoolean("loginResult", true);
        editor.commit();
        this.user = user;
    }

    /**
     * Re-saves the current in-memory user after callers change its fields. The login flag is left
     * as it is.
     */
    public void upDataUser(){
        Gson gson = new Gson();

        SharedPreferences.Editor editor = sp.edit();
        editor.putString("UserBean", gson.toJson(user));
        editor.commit();
    }

    /**
     * Clears the user, flag and score, removes the push alias with sequence 1, and brings up
     * MainActivity with closeType 1. CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity,
     * and NEW_TASK is required for the application context.
     */
    public void exitLogon() {

        user = null;

        SharedPreferences.Editor editor = sp.edit();
        editor.putString("UserBean", "");
        editor.putBoolean("loginResult", false);
        editor.putInt("score", 0);
        editor.commit();

        JPushInterface.deleteAlias(SlxyApplication.getContext(), 1);

        Intent intent1 = new Intent(SlxyApplication.getContext(), MainActivity.class);
        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent1.putExtra("closeType", 1);
        SlxyApplication.getContext().startActivity(intent1);


    }


    public void saveScore(int score){
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("score", score);
        editor.commit();
    }

    public int getScore(){
        return sp.getInt("score", 0);
    }

    /**
     * Reflects the stored flag rather than whether the user field is null.
     */
    public boolean isLogin(){

        return sp.getBoolean("loginResult", false);
    }

}
