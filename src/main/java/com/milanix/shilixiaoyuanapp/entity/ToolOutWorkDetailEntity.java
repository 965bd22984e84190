/*
 * Holds the details of one out-of-office application: an id, the creation time, the place, start
 * and end dates, a duration, the reason, the review state, the refusal reply, the reviewers and an
 * urge flag. The only constructor reads a Parcel, and writeToParcel writes the same fields in the
 * same order. This lets the whole object, reviewer list included, pass through a Parcel.
 */
package com.milanix.shilixiaoyuanapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 外出申请的详情
 */
public class ToolOutWorkDetailEntity implements Parcelable{
    /**
     * id : 2
     * inntime : 2018-09-18 11:03:23
     * site : 杭州
     * startDate : 2018-10-18
     * endDate : 2018-10-18
     * duration : 1
     * body : 上课
     * state : 0-待审批 1-打回  2-通过
     * refute : 无
     * auditor:[{
     *     uName:'张老师'
     * },
     * {
     *     uName:'周老师'
     * }]
     */

    private int id;
    private String inntime;
    private String site;//外出地点
    private String startDate;//外出开始时间
    private String endDate;//外出结束时间
    /**
     * Kept as a double, so a fractional duration such as 0.5 survives the Parcel round trip
     * through writeDouble and readDouble.
     */
    private double duration;//外出时长
    private String body;//外出原因
    private int state;//0待审批1未通过2通过
    private String refute;//审批未通过的回复
    private ArrayList<PeopleEntity> auditor;//审阅人
    private boolean urge;

    /**
     * Reads in writeToParcel's order: id, inntime, site, startDate, endDate, duration, body,
     * state, refute, auditor, urge; here the reviewer list comes before the urge byte, unlike the
     * meeting detail, so the two layouts are not interchangeable.
     */
    protected ToolOutWorkDetailEntity(Parcel in) {
        id = in.readInt();
        inntime = in.readString();
        site = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        duration = in.readDouble();
        body = in.readString();
        state = in.readInt();
        refute = in.readString();
        // The list is rebuilt as an ArrayList through PeopleEntity.CREATOR, so it fits the
        // ArrayList field directly; a null list written earlier reads back as null.
        auditor = in.createTypedArrayList(PeopleEntity.CREATOR);
        urge = in.readByte() != 0;
    }

    public static final Creator<ToolOutWorkDetailEntity> CREATOR = new Creator<ToolOutWorkDetailEntity>() {
        @Override
        public ToolOutWorkDetailEntity createFromParcel(Parcel in) {
            return new ToolOutWorkDetailEntity(in);
        }

        @Override
        public ToolOutWorkDetailEntity[] newArray(int size) {
            return new ToolOutWorkDetailEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(inntime);
        dest.writeString(site);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeDouble(duration);
        dest.writeString(body);
        dest.writeInt(state);
        dest.writeString(refute);
        dest.writeTypedList(auditor);
        // urge goes last as one byte, 1 or 0, to match the final read in the constructor.
        dest.writeByte((byte) (urge ? 1 : 0));
    }

    public int getId() {
        return id;
    }

    public boolean isUrge() {
        return urge;
    }

    public void setUrge(boolean urge) {
        this.urge = urge;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInntime() {
        return inntime;
    }

    public void setInntime(String inntime) {
        this.inntime = inntime;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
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

    /**
     * Returns the stored list itself, so changes made by the caller change this entity.
     */
    public ArrayList<PeopleEntity> getAuditor() {
        return auditor;
    }

    public void setAuditor(ArrayList<PeopleEntity> auditor) {
        this.auditor = auditor;
    }
}
