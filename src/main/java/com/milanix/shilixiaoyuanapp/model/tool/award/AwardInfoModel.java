/*
 * Choice lists for uploading an award: level, grade, type and people. Every entry implements
 * IPickerViewData, so a picker can show its text. Types and people are two-level: a WinType holds
 * WinTypeChild entries, and an AwardPeople class holds AwardStu students. This fits a linked
 * two-column picker, where the second column comes from the chosen first item's data list. Each
 * getPickerViewText returns that entry's own name field, so a null name shows as null.
 */
package com.milanix.shilixiaoyuanapp.model.tool.award;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 获奖上传可选的数据：奖项级别、等级、类别和获奖人
 */
public class AwardInfoModel {
    /**
     * All four lists are null until assigned, and each getter returns the stored list itself, not
     * a copy.
     */
    private List<WinLevel> awardLevel;
    private List<WinGrade> awardGrade;
    private List<WinType> awardType;
    private List<AwardPeople> awardPeople;

    public List<WinLevel> getAwardLevel() {
        return awardLevel;
    }

    public List<WinGrade> getAwardGrade() {
        return awardGrade;
    }

    public List<WinType> getAwardType() {
        return awardType;
    }

    public List<AwardPeople> getAwardPeople() {
        return awardPeople;
    }

    /**
     * One level option: id identifies it and levelName is what the picker shows.
     */
    public static class WinLevel implements IPickerViewData {
        private int id;
        private String levelName;

        public int getId() {
            return id;
        }

        public String getLevelName() {
            return levelName;
        }

        @Override
        public String getPickerViewText() {
            return levelName;
        }
    }

    /**
     * One grade option with the same id-plus-label shape as WinLevel; the picker shows gradeName.
     */
    public static class WinGrade implements IPickerViewData {
        private int id;
        private String gradeName;

        public int getId() {
            return id;
        }

        public String getGradeName() {
            return gradeName;
        }

        @Override
        public String getPickerViewText() {
            return gradeName;
        }
    }

    /**
     * 获奖类别（大类）
     */
    public static class WinType implements IPickerViewData {
        private int id;
        private String name;
        /**
         * Second-level entries for this category; null until assigned, so a caller building the
         * second column from it must handle null.
         */
        private List<WinTypeChild> data;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<WinTypeChild> getData() {
            return data;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }
    }

    /**
     * 获奖类别（小类）
     */
    public static class WinTypeChild implements IPickerViewData {
        /**
         * Leaf entry; the picker shows entryName.
         */
        private int id;
        private String entryName;

        public int getId() {
            return id;
        }

        public String getEntryName() {
            return entryName;
        }

        @Override
        public String getPickerViewText() {
            return entryName;
        }
    }

    /**
     * 班级及其学生
     */
    public static class AwardPeople implements IPickerViewData {
        /**
         * The key field here is classId, not id as in the other entry types.
         */
        private int classId;
        private String name;
        /**
         * Students of this class, used as the second level under the class; null until assigned.
         */
        private List<AwardStu> data;

        public int getClassId() {
            return classId;
        }

        public String getName() {
            return name;
        }

        public List<AwardStu> getData() {
            return data;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }
    }

    public static class AwardStu implements IPickerViewData {
        /**
         * One student option: id identifies the student and stuName is what the picker shows.
         */
        private int id;
        private String stuName;

        public int getId() {
            return id;
        }

        public String getStuName() {
            return stuName;
        }

        @Override
        public String getPickerViewText() {
            return stuName;
        }
    }
}
