/*
 * Wraps a single list of StudentModel entries, the same element type CheckHistory uses, without
 * any day attached.
 */
package com.milanix.shilixiaoyuanapp.model.tool;

import java.util.List;

public class StudentChecksModel {

    private List<StudentModel> studentChecks;

    public List<StudentModel> getStudentChecks() {
        return studentChecks;
    }

    public void setStudentChecks(List<StudentModel> studentChecks) {
        this.studentChecks = studentChecks;
    }
}
