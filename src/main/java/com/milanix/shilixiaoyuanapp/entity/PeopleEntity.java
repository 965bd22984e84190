/*
 * Represents one person, such as a listed teacher or reviewer, with an id, name, avatar resource
 * and image address, plus the isCheck flag inherited from BaseChoseEntity. It implements
 * Parcelable so that lists of people can be carried inside the Parcelable detail entities.
 */
package com.milanix.shilixiaoyuanapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.milanix.shilixiaoyuanapp.entity.base.BaseChoseEntity;

public class PeopleEntity extends BaseChoseEntity implements Parcelable {

    /**
     * uName : 1
     */
    private int uId;//当有些审批人没有hid的时候，就传uid过去
    private String uName;
    private int headRes;//游客的头像
    private String headImg;

    public int getHeadRes() {
        return headRes;
    }

    public void setHeadRes(int headRes) {
        this.headRes = headRes;
    }

    public PeopleEntity(String uName, int headRes) {
        this.uName = uName;
        this.headRes = headRes;
    }

    public PeopleEntity(String uName) {
        this.uName = uName;
    }


    /**
     * Reads the fields in the exact order writeToParcel writes them: uId, headRes, uName, headImg,
     * then isCheck as a byte; changing one side without the other shifts every later value.
     */
    protected PeopleEntity(Parcel in) {
        uId = in.readInt();
        headRes = in.readInt();
        uName = in.readString();
        headImg = in.readString();
        isCheck = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(uId);
        dest.writeInt(headRes);
        dest.writeString(uName);
        dest.writeString(headImg);
        // The boolean travels as one byte: true becomes 1, and reading treats any non-zero byte as
        // true.
        dest.writeByte((byte) (isCheck ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PeopleEntity> CREATOR = new Creator<PeopleEntity>() {
        @Override
        public PeopleEntity createFromParcel(Parcel in) {
            return new PeopleEntity(in);
        }

        @Override
        public PeopleEntity[] newArray(int size) {
            return new PeopleEntity[size];
        }
    };

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getUId() {
        return uId;
    }

    public void setUId(int uId) {
        this.uId = uId;
    }

    public String getUName() {
        return uName;
    }

    public void setUName(String uName) {
        this.uName = uName;
    }
}
