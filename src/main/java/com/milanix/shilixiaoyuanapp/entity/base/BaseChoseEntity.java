/*
 * Base class for selectable list items: one check flag, false until setCheck changes it, and
 * protected so subclasses can touch it directly.
 */
package com.milanix.shilixiaoyuanapp.entity.base;

/**
 * 可勾选的条目的基类：isCheck 为是否选中
 */
public class BaseChoseEntity {
    protected boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
