/*
 * Holds the details of one meeting-room application: place, title, date and time text, body,
 * review state, the refusal reply, an urge flag, and the lists of teachers and reviewers. Its only
 * constructor reads from a Parcel, and writeToParcel writes the same fields in the same order.
 * This lets the whole object, lists included, pass through a Parcel, with both people lists
 * rebuilt through PeopleEntity.CREATOR. getState comes from ToolEntityState.
 */
package com.milanix.shilixiaoyuanapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 会议室的申请的详情
 */
public class ToolMeetingDetailEntity implements Parcelable, ToolEntityState {

    /**
     * place : 会议室
     * applyDate : 2018.08.18
     * datetime : 周一 14:00-15:00
     * teacherName : []
     * auditor : [{"uName":"赵老师"},{"uName":"王老师"},{"uName":"超级管理员"}]
     */
    private String place;
    private String title;
    private String applyDate;
    private String datetime;
    private String body;
    private int state;//0待审批1未通过2通过
    private String refute;//审批未通过的回复
    private boolean urge;
    private List<PeopleEntity> teacherName;//回到任课教师里
    private List<PeopleEntity> auditor;//回到审阅人里


    /**
     * The order here must match writeToParcel: place, title, applyDate, datetime, state, body,
     * refute, urge, then teacherName and auditor; state comes before body, although the fields are
     * declared the other way round.
     */
    protected ToolMeetingDetailEntity(Parcel in) {
        place = in.readString();
        title = in.readString();
        applyDate = in.readString();
        datetime = in.readString();
        state = in.readInt();
        body = in.readString();
        refute = in.readString();
        // urge comes back true for any non-zero byte; writeToParcel only writes 1 or 0.
        urge = in.readByte() != 0;
        // createTypedArrayList builds an ArrayList with PeopleEntity.CREATOR, or returns null when
        // a null list was written.
        teacherName = in.createTypedArrayList(PeopleEntity.CREATOR);
        auditor = in.createTypedArrayList(PeopleEntity.CREATOR);
    }

    public static final Creator<ToolMeetingDetailEntity> CREATOR = new Creator<ToolMeetingDetailEntity>() {
        @Override
        public ToolMeetingDetailEntity createFromParcel(Parcel in) {
            return new ToolMeetingDetailEntity(in);
        }

        @Override
        public ToolMeetingDetailEntity[] newArray(int size) {
            return new ToolMeetingDetailEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(place);
        dest.writeString(title);
        dest.writeString(applyDate);
        dest.writeString(datetime);
        dest.writeInt(state);
        dest.writeString(body);
        dest.writeString(refute);
        dest.writeByte((byte) (urge ? 1 : 0));
        // writeTypedList writes the list size, then each person through
        // PeopleEntity.writeToParcel; a null list is written as a marker that reads back as null.
        dest.writeTypedList(teacherName);
        dest.writeTypedList(auditor);
    }

    public boolean isUrge() {
        return urge;
    }

    public void setUrge(boolean isUrge) {
        this.urge = isUrge;
    }

    public String getRefute() {
        return refute;
    }

    public void setRefute(String refute) {
        this.refute = refute;
    }

    @Override
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public List<PeopleEntity> getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(List<PeopleEntity> teacherName) {
        this.teacherName = teacherName;
    }

    public List<PeopleEntity> getAuditor() {
        return auditor;
    }

    public void setAuditor(List<PeopleEntity> auditor) {
        this.auditor = auditor;
    }
}
