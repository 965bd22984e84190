/*
 * Carries the details of one official seal application, including its seal type and its list of
 * auditors, between Android components as a Parcelable. writeToParcel writes the fields in a fixed
 * order, and the Parcel constructor reads them back in that same order. TypeEntity follows the
 * same pattern and is nested through writeParcelable, while the auditors go through
 * PeopleEntity.CREATOR. The class exposes getters only, so code holding an instance can read it
 * but not change it through this API.
 */
package com.milanix.shilixiaoyuanapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 公章申请的详情
 */
public class ToolOfficialSealDetailEntity implements Parcelable {

    private int id;
    private String intime;
    private String applytime;//用章时间
    private int filecopies;//文件份数
    private String filetype;//文件类型：原件/复印件
    private String filename;//文件名称
    private TypeEntity type;//印章类型
    private String body;
    private int state;
    private String refute;//审批未通过的回复
    private ArrayList<PeopleEntity> auditor;

    /**
     * Reads must stay in the order and with the types that writeToParcel uses. A field added to
     * one side must be added at the same place on the other, or every later value is read from the
     * wrong position.
     */
    protected ToolOfficialSealDetailEntity(Parcel in) {
        id = in.readInt();
        intime = in.readString();
        applytime = in.readString();
        filecopies = in.readInt();
        filetype = in.readString();
        filename = in.readString();
        // The nested object is read with TypeEntity's class loader; a null type written by
        // writeParcelable comes back as null.
        type = in.readParcelable(TypeEntity.class.getClassLoader());
        body = in.readString();
        state = in.readInt();
        refute = in.readString();
        // A null auditor list written by writeTypedList is rebuilt as null rather than as an empty
        // list.
        auditor = in.createTypedArrayList(PeopleEntity.CREATOR);
    }

    /**
     * Android finds this public static field by the name CREATOR when unparcelling; newArray only
     * allocates, leaving its slots null.
     */
    public static final Creator<ToolOfficialSealDetailEntity> CREATOR = new Creator<ToolOfficialSealDetailEntity>() {
        @Override
        public ToolOfficialSealDetailEntity createFromParcel(Parcel in) {
            return new ToolOfficialSealDetailEntity(in);
        }

        @Override
        public ToolOfficialSealDetailEntity[] newArray(int size) {
            return new ToolOfficialSealDetailEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(intime);
        dest.writeString(applytime);
        dest.writeInt(filecopies);
        dest.writeString(filetype);
        dest.writeString(filename);
        // flags are passed on so the nested TypeEntity is written under the same conditions as its
        // parent.
        dest.writeParcelable(type, flags);
        dest.writeString(body);
        dest.writeInt(state);
        dest.writeString(refute);
        dest.writeTypedList(auditor);
    }

    public static class TypeEntity implements Parcelable {
        private int dId;
        private String dName;

        protected TypeEntity(Parcel in) {
            dId = in.readInt();
            dName = in.readString();
        }

        public static final Creator<TypeEntity> CREATOR = new Creator<TypeEntity>() {
            @Override
            public TypeEntity createFromParcel(Parcel in) {
                return new TypeEntity(in);
            }

            @Override
            public TypeEntity[] newArray(int size) {
                return new TypeEntity[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(dId);
            dest.writeString(dName);
        }

        public int getDId() {
            return dId;
        }

        public String getDName() {
            return dName;
        }
    }

    public int getId() {
        return id;
    }

    public String getIntime() {
        return intime;
    }

    public String getApplytime() {
        return applytime;
    }

    public int getFilecopies() {
        return filecopies;
    }

    public String getFiletype() {
        return filetype;
    }

    public String getFilename() {
        return filename;
    }

    public TypeEntity getType() {
        return type;
    }

    public String getBody() {
        return body;
    }

    public int getState() {
        return state;
    }

    public String getRefute() {
        return refute;
    }

    public ArrayList<PeopleEntity> getAuditor() {
        return auditor;
    }
}
