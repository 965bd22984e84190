/*
 * One class entry for a two-level class/subject picker. Each class carries its own list of
 * subjects, and both levels supply their label through getPickerViewText.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.evaluation;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 教师所教班级及科目（StudyEvaluate/getTercharClassSub），班级-科目两级选择器的数据
 */
public class ClassSubjectModel implements IPickerViewData {
    private int classId;
    private String className;
    /**
     * Supplies the second picker column for this class. It has no initialiser, so it is null when
     * nothing filled it.
     */
    private List<SubItem> subs;

    public int getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public List<SubItem> getSubs() {
        return subs;
    }

    /**
     * The first picker column shows the class name.
     */
    @Override
    public String getPickerViewText() {
        return className;
    }

    public static class SubItem implements IPickerViewData {
        private int subId;
        private String subName;

        public int getSubId() {
            return subId;
        }

        public String getSubName() {
            return subName;
        }

        /**
         * The subject column shows the subject name.
         */
        @Override
        public String getPickerViewText() {
            return subName;
        }
    }
}
