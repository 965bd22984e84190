/*
 * Represents one class that can be picked in a choice list, holding its name and whether it is
 * chosen. Through ChooseData, getChooseDataText supplies classname as the option's text.
 * Serializable lets the object be put into an Intent or Bundle.
 */
package com.milanix.shilixiaoyuanapp.entity;

import com.milanix.shilixiaoyuanapp.view.choosedialog.ChooseData;

import java.io.Serializable;

public class MyclassEntity implements Serializable,ChooseData {

    public MyclassEntity(String classname, boolean choose) {
        this.classname = classname;
        this.choose = choose;
    }

    /**
     * ClassName : 6 (1) 班
     * Choose : false
     */

    private String classname;
    private boolean choose=false;

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    @Override
    public String getChooseDataText() {
        return classname;
    }
}
