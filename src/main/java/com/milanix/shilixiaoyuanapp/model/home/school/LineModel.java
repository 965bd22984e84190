/*
 * Pairs a district name with an int count. It has the same two fields as SubjectModel.UpItem but
 * is a separate type, and the count reads as 0 until it is set.
 */
package com.milanix.shilixiaoyuanapp.model.home.school;

public class LineModel {

    /**
     * 区县名
     */
    private String districtName;
    /**
     * 区县人数
     */
    private int districtCount;

    public int getDistrictCount() {
        return districtCount;
    }

    public void setDistrictCount(int districtCount) {
        this.districtCount = districtCount;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }
}
