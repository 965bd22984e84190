/*
 * Holds the logged-in user's profile and session data: ids, user type, sex, real and nick names,
 * avatar, signature, wallpaper path and token. Ids, type, sex and token are read-only here, while
 * the five display fields also have setters, so the held object can be updated in place.
 */
package com.milanix.shilixiaoyuanapp.model;

/**
 * 登录用户信息（保存在 SharedPreferences "login" 的 "UserBean" 中）
 */
public class UserEntity {

    private int userId;
    private int schoolId;
    /**
     * userType and sex are plain ints; this class gives their values no meaning.
     */
    private int userType;
    private int sex;
    private String cnname;
    private String nickName;
    private String headimg;
    private String personalized;
    private String wallpath;
    /**
     * Read-only here; no setter exists, so only a newly built object carries a different token.
     */
    private String token;

    public int getUserId() {
        return userId;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public int getUserType() {
        return userType;
    }

    public int getSex() {
        return sex;
    }

    public String getCnname() {
        return cnname;
    }

    public void setCnname(String cnname) {
        this.cnname = cnname;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getPersonalized() {
        return personalized;
    }

    public void setPersonalized(String personalized) {
        this.personalized = personalized;
    }

    public String getWallpath() {
        return wallpath;
    }

    public void setWallpath(String wallpath) {
        this.wallpath = wallpath;
    }

    public String getToken() {
        return token;
    }
}
