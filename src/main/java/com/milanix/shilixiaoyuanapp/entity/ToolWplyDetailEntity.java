/*
 * Holds one detail record of the "wply" kind: id, the intime, get and count strings, body text, an
 * int state, refute text, an urge flag, a list of PeopleEntity auditors and a nested department.
 * It implements Parcelable so that Android can flatten it into a Parcel and rebuild it later.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor reads them back in
 * exactly that order. The nested DepartmentEntity follows the same write-then-read contract.
 * AuditorEntity is a plain holder with getters and setters.
 */
package com.milanix.shilixiaoyuanapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ToolWplyDetailEntity implements Parcelable {

    private int id;
    private String intime;
    private String get;
    private String count;

    private String body;
    private int state;
    private String refute;
    private boolean urge;
    private ArrayList<PeopleEntity> auditor;
    private DepartmentEntity department;

    /**
     * Reads in the order writeToParcel writes: id, intime, get, count, department, body, state,
     * refute, urge, auditor. If one side is reordered and the other is not, every later field is
     * misread.
     */
    protected ToolWplyDetailEntity(Parcel in) {
        id = in.readInt();
        intime = in.readString();
        get = in.readString();
        count = in.readString();
        // readParcelable needs DepartmentEntity's class loader to find its CREATOR. A null
        // department that was written comes back as null.
        department = in.readParcelable(DepartmentEntity.class.getClassLoader());

        body = in.readString();
        state = in.readInt();
        refute = in.readString();
        // The flag travels as a byte, so any nonzero value reads back as true.
        urge = in.readByte() != 0;
        // The list is rebuilt through PeopleEntity.CREATOR. A null list written by writeTypedList
        // comes back as null, not as an empty list.
        auditor=in.createTypedArrayList(PeopleEntity.CREATOR);

    }

    /**
     * Android calls this to rebuild instances and arrays from a Parcel, for example when the
     * object is read back from an Intent extra.
     */
    public static final Creator<ToolWplyDetailEntity> CREATOR = new Creator<ToolWplyDetailEntity>() {
        @Override
        public ToolWplyDetailEntity createFromParcel(Parcel in) {
            return new ToolWplyDetailEntity(in);
        }

        @Override
        public ToolWplyDetailEntity[] newArray(int size) {
            return new ToolWplyDetailEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the flattened form carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(intime);
        dest.writeString(get);
        dest.writeString(count);
        // writeParcelable records the department's class name before its contents, so a null
        // department is allowed here.
        dest.writeParcelable(department,flags);

        dest.writeString(body);
        dest.writeInt(state);
        dest.writeString(refute);
        // Encodes the flag as 1 for true and 0 for false, which is what the constructor's nonzero
        // test expects.
        dest.writeByte((byte) (urge ? 1 : 0));
        dest.writeTypedList(auditor);
    }

    /**
     * Plain auditor holder with a user id, a name and a head image string. It is not Parcelable,
     * so it cannot be written into a Parcel the way PeopleEntity can.
     */
    public static class AuditorEntity {

        private int uId;
        private String uName;
        private String headImg;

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

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }
    }

    /**
     * Parcelable department with an int id and a name. writeToParcel writes dId and then dName,
     * and the Parcel constructor must read them in that same order.
     */
    public static class DepartmentEntity implements Parcelable{
        @Override
        public int describeContents() {
            return 0;
        }

        protected DepartmentEntity(Parcel in) {
            dId = in.readInt();
            dName = in.readString();
        }

        /**
         * Used by the outer constructor's readParcelable call to rebuild the nested department.
         */
        public static final Creator<DepartmentEntity> CREATOR = new Creator<DepartmentEntity>() {
            @Override
            public DepartmentEntity createFromParcel(Parcel in) {
                return new DepartmentEntity(in);
            }

            @Override
            public DepartmentEntity[] newArray(int size) {
                return new DepartmentEntity[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(dId);
            dest.writeString(dName);
        }

        private int dId;
        private String dName;

        public int getDId() {
            return dId;
        }

        public void setDId(int dId) {
            this.dId = dId;
        }

        public String getDName() {
            return dName;
        }

        public void setDName(String dName) {
            this.dName = dName;
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIntime() {
        return intime;
    }

    public void setIntime(String intime) {
        this.intime = intime;
    }

    public String getGet() {
        return get;
    }

    public void setGet(String get) {
        this.get = get;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public DepartmentEntity getDepartment() {
        return department;
    }

    public void setDepartment(DepartmentEntity department) {
        this.department = department;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getRefute() {
        return refute;
    }

    public void setRefute(String refute) {
        this.refute = refute;
    }

    public boolean isUrge() {
        return urge;
    }

    public void setUrge(boolean urge) {
        this.urge = urge;
    }

    /**
     * Returns the stored list itself, so changes made by a caller alter this entity's auditors.
     */
    public ArrayList<PeopleEntity> getAuditor() {
        return auditor;
    }

    public void setAuditor(ArrayList<PeopleEntity> auditor) {
        this.auditor = auditor;
    }
}
