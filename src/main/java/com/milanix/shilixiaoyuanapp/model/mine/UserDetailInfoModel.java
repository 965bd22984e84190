/*
 * Carries a user's detailed profile: school and degree strings, a nested UserBean, a list of award
 * image entries and a list of community image strings. Both the outer class and UserBean implement
 * Serializable, so Java serialization of an instance also needs every object held in these fields
 * to be serializable. Accessors store and return the given references unchanged, with no
 * validation. The only derived value is the class-name string that UserBean.getClassesStr builds
 * from its class list.
 */
package com.milanix.shilixiaoyuanapp.model.mine;

import java.io.Serializable;
import java.util.List;

/**
 * 用户详细信息实体
 */
public class UserDetailInfoModel implements Serializable {

    private String graduateShcool;
    private String degreeName;
    private UserBean user;
    private List<AwardsImgBean> awardsImg;
    private List<String> communityImg;

    public String getGraduateShcool() {
        return graduateShcool;
    }

    public void setGraduateShcool(String graduateShcool) {
        this.graduateShcool = graduateShcool;
    }

    public String getDegreeName() {
        return degreeName;
    }

    public void setDegreeName(String degreeName) {
        this.degreeName = degreeName;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public List<AwardsImgBean> getAwardsImg() {
        return awardsImg;
    }

    public void setAwardsImg(List<AwardsImgBean> awardsImg) {
        this.awardsImg = awardsImg;
    }

    public List<String> getCommunityImg() {
        return communityImg;
    }

    public void setCommunityImg(List<String> communityImg) {
        this.communityImg = communityImg;
    }

    /**
     * Nested profile record; its int id defaults to 0 and every String or list field stays null
     * until set.
     */
    public static class UserBean implements Serializable {

        private int id;
        private String nickName;
        private String personalized;
        private String headImg;
        private String wallpath;
        private String cnname;
        private String position;
        private List<String> classes;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getPersonalized() {
            return personalized;
        }

        public void setPersonalized(String personalized) {
            this.personalized = personalized;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getWallpath() {
            return wallpath;
        }

        public void setWallpath(String wallpath) {
            this.wallpath = wallpath;
        }

        public String getCnname() {
            return cnname;
        }

        public void setCnname(String cnname) {
            this.cnname = cnname;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public List<String> getClasses() {
            return classes;
        }

        public void setClasses(List<String> classes) {
            this.classes = classes;
        }

        /**
         * Joins the class names into one space-separated string, or returns an empty string when
         * the list is null or empty.
         */
        public String getClassesStr() {
            String result = "";
            if (this.classes != null && this.classes.size() >= 1) {
                for (String className : this.classes) {
                    // Each name is put in front of the text built so far, so the output order is
                    // reversed and ends with a space: ["A", "B"] gives "A " and then "B A ".
                    result = className + " " + result;
                }
            }
            return result;
        }
    }

}
