/*
 * Selection data for study evaluation: a list of classes, each carrying its subjects and groups,
 * plus the term's weeks. ClassSub and Sub implement the Android-PickerView IPickerViewData
 * interface, so a picker shows them by name. Every type here is Serializable, so the whole tree
 * can be put into an Intent or Bundle as one object. That only works when the runtime List
 * implementations are serializable as well.
 */
package com.milanix.shilixiaoyuanapp.model.learn;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * 学习评价的班级科目（教师）或小组（学生）以及学期各周
 */
public class TeacherClassSub2Entity implements Serializable {
    private List<ClassSub> classSubs;
    private Weeks weeks;

    public List<ClassSub> getClassSubs() {
        return classSubs;
    }

    public Weeks getWeeks() {
        return weeks;
    }

    /**
     * Its picker text is className, so two classes with the same name look identical in the
     * picker.
     */
    public static class ClassSub implements IPickerViewData, Serializable {
        private int classId;
        private String className;
        /**
         * subs and groups are separate lists, and either may be null when unfilled.
         */
        private List<Sub> subs;
        private List<Group> groups;

        public int getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        public List<Sub> getSubs() {
            return subs;
        }

        public List<Group> getGroups() {
            return groups;
        }

        @Override
        public String getPickerViewText() {
            return className;
        }
    }

    /**
     * Subject entry shown in the picker by subName; subId reads 0 when unfilled.
     */
    public static class Sub implements IPickerViewData, Serializable {
        private int subId;
        private String subName;

        public int getSubId() {
            return subId;
        }

        public String getSubName() {
            return subName;
        }

        @Override
        public String getPickerViewText() {
            return subName;
        }
    }

    /**
     * Unlike ClassSub and Sub, Group has no picker text, so it cannot be handed to a picker as
     * IPickerViewData.
     */
    public static class Group implements Serializable {
        private int groupId;
        private String groupName;

        public int getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }
    }

    /**
     * 学期各周，week 为本周是第几周
     */
    public static class Weeks implements Serializable {
        /**
         * Comparing this value with WeekTime.week is how an entry in weekTimeList can be
         * recognised as the current week. For example, 3 matches the entry whose week is 3.
         * Nothing in this class does that lookup.
         */
        private int week;
        private List<WeekTime> weekTimeList;

        public int getWeek() {
            return week;
        }

        public List<WeekTime> getWeekTimeList() {
            return weekTimeList;
        }
    }

    /**
     * One week of the term with its number, label, and start and end as Strings. The times are not
     * parsed here.
     */
    public static class WeekTime implements Serializable {
        private int week;
        private String weekName;
        private String startTime;
        private String overTime;

        public int getWeek() {
            return week;
        }

        public String getWeekName() {
            return weekName;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getOverTime() {
            return overTime;
        }
    }
}
