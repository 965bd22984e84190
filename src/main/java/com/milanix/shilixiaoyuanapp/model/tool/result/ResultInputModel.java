/*
 * Groups the data for entering results: header entries, level entries and per-student score
 * entries, plus a flag for whether an upload has already been done. Lists are returned as stored,
 * so null stays null and callers share the same list instances.
 */
package com.milanix.shilixiaoyuanapp.model.tool.result;

import java.util.List;

public class ResultInputModel {
    private List<ResultHeadModel> head;
    private List<ResultLevelModel> level;
    private List<ResultScoreModel> students;
    private boolean hasUpload;

    public List<ResultHeadModel> getHead() {
        return head;
    }

    public void setHead(List<ResultHeadModel> head) {
        this.head = head;
    }

    public List<ResultLevelModel> getLevel() {
        return level;
    }

    public void setLevel(List<ResultLevelModel> level) {
        this.level = level;
    }

    public List<ResultScoreModel> getStudents() {
        return students;
    }

    public void setStudents(List<ResultScoreModel> students) {
        this.students = students;
    }

    public boolean isHasUpload() {
        return hasUpload;
    }

    public void setHasUpload(boolean hasUpload) {
        this.hasUpload = hasUpload;
    }
}
