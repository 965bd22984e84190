/*
 * Describes one selectable subject entry with name, num, course_referral, address, image, id,
 * status and endTiem. num is kept as a String rather than a number, so callers that need
 * arithmetic on it must parse it themselves. The class is not Serializable.
 */
package com.milanix.shilixiaoyuanapp.model.tool;

public class SelectClassSubSynopsisTypeModel {
    private String subName;
    private String num;
    private String course_referral;
    private String address;
   /**
    * A long with no unit fixed here; the getter returns the raw value without converting it to a
    * date.
    */
   private long endTiem;
   private int status;
   private int subId;
    private String img;


    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getSubId() {
        return subId;
    }

    public void setSubId(int subId) {
        this.subId = subId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getCourse_referral() {
        return course_referral;
    }

    public void setCourse_referral(String course_referral) {
        this.course_referral = course_referral;
    }

    public long getEndTiem() {
        return endTiem;
    }

    public void setEndTiem(long endTiem) {
        this.endTiem = endTiem;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
