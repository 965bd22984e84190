/*
 * Read-only classroom-performance type whose snake_case field names match getters such as
 * getType_id. num is an int count that defaults to 0, and classRoomRule holds the rule text.
 */
package com.milanix.shilixiaoyuanapp.model.task.classroom_performance;

/**
 * 课堂表现：类型条目（违纪/表扬）
 */
public class ClassRoomItem {
    private int type_id;
    private String type_name;
    private String img_path;
    private int num;
    private String classRoomRule;//规则说明

    public int getType_id() {
        return type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public String getImg_path() {
        return img_path;
    }

    public int getNum() {
        return num;
    }

    public String getClassRoomRule() {
        return classRoomRule;
    }
}
