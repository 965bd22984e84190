/*
 * Holds what is known about a signed-in user: a User profile, a datasource string and a list of
 * MenuEntity entries. Each of the three classes overrides toString to serialise itself to JSON
 * with Gson, which reads the fields by reflection. So the JSON keys are the Java field names
 * exactly as spelled, and renaming a field changes the output. The two nested classes are plain
 * holders with one getter and one setter per field.
 */
package com.milanix.shilixiaoyuanapp.entity;

import com.google.gson.Gson;

import java.util.List;

public class UserEntity {

    /**
     * Gson serialises these three fields, including the nested User and each MenuEntity in the
     * list.
     */
    private User user;
    private String datasource;
    private List<MenuEntity> menu;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public String getDatasource() {
        return datasource;
    }

    public void setDatasource(String datasource) {
        this.datasource = datasource;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<MenuEntity> getMenu() {
        return menu;
    }

    public void setMenu(List<MenuEntity> menu) {
        this.menu = menu;
    }

    /**
     * Profile fields for one user. Ints such as uSex, uRole, uEducation, uRegType and uState hold
     * numeric codes whose meanings are not defined here. Field names like uBirrthday become JSON
     * keys exactly as written.
     */
    public static class User {

        private int id;
        private String uName;
        private String headImg;
        private String uNation;
        private int uRole;
        private String uAddress;
        private String uPhone;
        private int uSex;
        private String uAutograph;
        private int uEducation;
        private String uIntime;
        private String uBirrthday;
        private String uNickName;
        private String uIdCard;
        private int uRegType;
        private String uRegAddress;
        private int uState;
        private int uLoginUserId;
        /**
         * Name and numeric id of the user's school. Like every other field, they are part of the
         * JSON that toString produces.
         */
        private String schoolName;
        private int schoolID;

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public int getSchoolID() {
            return schoolID;
        }

        public void setSchoolID(int schoolID) {
            this.schoolID = schoolID;
        }

        @Override
        public String toString() {
            // Serialises only this profile, without the surrounding datasource or menu.
            return new Gson().toJson(this);
        }

        /**
         * The accessor names capitalise the u prefix, so the field uRegAddress is reached through
         * getURegAddress and setURegAddress.
         */
        public String getURegAddress() {
            return uRegAddress;
        }

        public void setURegAddress(String uRegAddress) {
            this.uRegAddress = uRegAddress;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getUAddress() {
            return uAddress;
        }

        public void setUAddress(String uAddress) {
            this.uAddress = uAddress;
        }

        public String getUPhone() {
            return uPhone;
        }

        public void setUPhone(String uPhone) {
            this.uPhone = uPhone;
        }

        public int getUSex() {
            return uSex;
        }

        public void setUSex(int uSex) {
            this.uSex = uSex;
        }

        public String getUIntime() {
            return uIntime;
        }

        public void setUIntime(String uIntime) {
            this.uIntime = uIntime;
        }

        public String getUNickName() {
            return uNickName;
        }

        public void setUNickName(String uNickName) {
            this.uNickName = uNickName;
        }

        public String getUIdCard() {
            return uIdCard;
        }

        public void setUIdCard(String uIdCard) {
            this.uIdCard = uIdCard;
        }

        public int getURegType() {
            return uRegType;
        }

        public void setURegType(int uRegType) {
            this.uRegType = uRegType;
        }

        public int getUState() {
            return uState;
        }

        public void setUState(int uState) {
            this.uState = uState;
        }

        /**
         * Held separately from id, so the two values need not be equal.
         */
        public int getULoginUserId() {
            return uLoginUserId;
        }

        public void setULoginUserId(int uLoginUserId) {
            this.uLoginUserId = uLoginUserId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUName() {
            return uName;
        }

        public void setUName(String uName) {
            this.uName = uName;
        }

        public String getUNation() {
            return uNation;
        }

        public void setUNation(String uNation) {
            this.uNation = uNation;
        }

        public int getURole() {
            return uRole;
        }

        public void setURole(int uRole) {
            this.uRole = uRole;
        }

        public String getUAutograph() {
            return uAutograph;
        }

        public void setUAutograph(String uAutograph) {
            this.uAutograph = uAutograph;
        }

        public int getUEducation() {
            return uEducation;
        }

        public void setUEducation(int uEducation) {
            this.uEducation = uEducation;
        }

        public String getUBirrthday() {
            return uBirrthday;
        }

        public void setUBirrthday(String uBirrthday) {
            this.uBirrthday = uBirrthday;
        }
    }

    /**
     * One entry of the menu list, with id, name, parent, role and state values, where every field
     * except the name is an int. Its toString emits just this entry as JSON.
     */
    public static class MenuEntity {

        private int amId;
        private String amName;
        private int amParent;
        private int amRole;
        private int amState;

        @Override
        public String toString() {
            return new Gson().toJson(this);
        }

        public int getAmId() {
            return amId;
        }

        public void setAmId(int amId) {
            this.amId = amId;
        }

        public String getAmName() {
            return amName;
        }

        public void setAmName(String amName) {
            this.amName = amName;
        }

        public int getAmParent() {
            return amParent;
        }

        public void setAmParent(int amParent) {
            this.amParent = amParent;
        }

        public int getAmRole() {
            return amRole;
        }

        public void setAmRole(int amRole) {
            this.amRole = amRole;
        }

        public int getAmState() {
            return amState;
        }

        public void setAmState(int amState) {
            this.amState = amState;
        }
    }
}
