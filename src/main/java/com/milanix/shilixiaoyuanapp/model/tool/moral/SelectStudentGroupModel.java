/*
 * Group row for the expandable student picker. The library's AbstractExpandableItem holds the
 * child student entries and their expanded state, and this class adds only the class name and a
 * fixed view type.
 */
package com.milanix.shilixiaoyuanapp.model.tool.moral;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 选择学生列表中的班级分组，展开后显示该班学生
 */
public class SelectStudentGroupModel extends AbstractExpandableItem<StudentModel.AllStuBeansBean> implements MultiItemEntity {
    private String name;

    public SelectStudentGroupModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public int getItemType() {
        // The value is 1 whatever the name is, so every group row uses the same layout.
        return 1;//对应 SelectStudentAdapter.TYPE_GROUP
    }
}
