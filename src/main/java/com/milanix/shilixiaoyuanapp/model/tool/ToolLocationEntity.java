/*
 * Map place with coordinates, a name and an address, plus a selection flag used in lists.
 */
package com.milanix.shilixiaoyuanapp.model.tool;

/**
 * 地点（地图 POI）：经纬度、名称、地址，以及列表中是否选中
 */
public class ToolLocationEntity {
    private double lon;
    private double lat;
    private String title;
    private String content;
    private boolean isChoice;

    /**
     * Longitude comes before latitude in this constructor, so passing them the other way round
     * swaps the coordinates without any error.
     */
    public ToolLocationEntity(double lon, double lat, String title, String content) {
        this.lon = lon;
        this.lat = lat;
        this.title = title;
        this.content = content;
    }

    public double getLon() {
        return lon;
    }

    public double getLat() {
        return lat;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public boolean isChoice() {
        return isChoice;
    }

    /**
     * 切换选中状态
     */
    public void setChoseChange() {
        // Flips the flag, so calling it twice restores the original state; there is no setter that
        // sets a fixed value.
        isChoice = !isChoice;
    }
}
