/*
 * Read-only course-selection state. The time String is not parsed here, and type reads 0 when
 * unfilled, which matches its no-information case.
 */
package com.milanix.shilixiaoyuanapp.model.tool;

import java.io.Serializable;

/**
 * 选课状态：type 0.无信息 1.选课已结束 2.未开始 3.选课中；time 为倒计时“天:时:分:秒”
 */
public class AskForSelectTitleModel implements Serializable {
    private int type;
    private String time;

    public int getType() {
        return type;
    }

    public String getTime() {
        return time;
    }
}
