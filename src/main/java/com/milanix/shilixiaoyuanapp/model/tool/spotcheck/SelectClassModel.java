/*
 * Grade-to-class tree for a two-level picker wheel. Each grade shows gradeName in the first
 * column, and its claseeData list fills the second column with class names. Both levels are
 * Serializable. The grade exposes year, but gradeName is read only as picker text.
 */
package com.milanix.shilixiaoyuanapp.model.tool.spotcheck;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * 年级及其下的班级（年级-班级两级选择器的数据）
 */
public class SelectClassModel implements IPickerViewData, Serializable {
    private int year;
    private String gradeName;
    private List<ClaseeData> claseeData;

    public int getYear() {
        return year;
    }

    public List<ClaseeData> getClaseeData() {
        return claseeData;
    }

    @Override
    public String getPickerViewText() {
        return gradeName;
    }

    public static class ClaseeData implements IPickerViewData, Serializable {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }
    }
}
