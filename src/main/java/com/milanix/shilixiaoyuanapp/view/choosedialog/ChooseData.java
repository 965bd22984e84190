/*
 * Lets any object supply the text shown for it as a selectable entry.
 */
package com.milanix.shilixiaoyuanapp.view.choosedialog;

/**
 * ChooseDialog 的条目：getChooseDataText() 为显示的文字
 */
public interface ChooseData {
    String getChooseDataText();
}
