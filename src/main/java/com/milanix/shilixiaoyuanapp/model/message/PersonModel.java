/*
 * Represents a person entry that can cross Android component boundaries as a Parcelable and can
 * appear in a multi-type list adapter. writeToParcel and the protected Parcel constructor form one
 * round trip: they must handle the same seven fields in the same order, and CREATOR calls that
 * constructor to rebuild instances. getItemType returns a fixed code, so every person gets the
 * same adapter view type.
 */
package com.milanix.shilixiaoyuanapp.model.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 人员列表Model
 */

public class PersonModel implements Parcelable, MultiItemEntity {

    /**
     * 用户Id
     */
    private int userId;
    private String cnname;
    private String tel;
    private String headImg;
    private int sex;
    /**
     * 是否是学员家长
     */
    private int isPatriarch;
    /**
     * 学员Id
     */
    private int stuId;

    /**
     * Returns 0 because no field is a file descriptor that needs special handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the layout: userId, cnname, tel, headImg, sex, isPatriarch, stuId. A new
     * field must go in at the same position in the constructor, or every later field is read into
     * the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.userId);
        dest.writeString(this.cnname);
        dest.writeString(this.tel);
        dest.writeString(this.headImg);
        dest.writeInt(this.sex);
        dest.writeInt(this.isPatriarch);
        dest.writeInt(this.stuId);
    }

    /**
     * This is the only constructor, so instances come from a Parcel through CREATOR; a string
     * written as null reads back as null.
     */
    protected PersonModel(Parcel in) {
        this.userId = in.readInt();
        this.cnname = in.readString();
        this.tel = in.readString();
        this.headImg = in.readString();
        this.sex = in.readInt();
        this.isPatriarch = in.readInt();
        this.stuId = in.readInt();
    }

    @Override
    public String toString() {
        // Includes every field, tel among them, so logging this text prints the phone number.
        return "PersonModel{" +
                "userId=" + userId +
                ", cnname='" + cnname + '\'' +
                ", tel='" + tel + '\'' +
                ", headImg='" + headImg + '\'' +
                ", sex=" + sex +
                ", isPatriarch=" + isPatriarch +
                ", stuId=" + stuId +
                '}';
    }

    /**
     * Android looks up this static field by name to unparcel PersonModel objects and arrays.
     */
    public static final Creator<PersonModel> CREATOR = new Creator<PersonModel>() {
        @Override
        public PersonModel createFromParcel(Parcel source) {
            return new PersonModel(source);
        }

        @Override
        public PersonModel[] newArray(int size) {
            return new PersonModel[size];
        }
    };

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getCnname() {
        return cnname;
    }

    public void setCnname(String cnname) {
        this.cnname = cnname;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getIsPatriarch() {
        return isPatriarch;
    }

    public void setIsPatriarch(int isPatriarch) {
        this.isPatriarch = isPatriarch;
    }

    public int getStuId() {
        return stuId;
    }

    public void setStuId(int stuId) {
        this.stuId = stuId;
    }

    /**
     * Returns the constant 2 for every instance, so this method cannot give parents and other
     * people different view types.
     */
    @Override
    public int getItemType() {
        return 2;
    }
}
