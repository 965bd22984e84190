package com.milanix.shilixiaoyuanapp.view;

/**
 * WheelView 的条目：getWheelText() 为显示的文字
 */
public interface IWheelEntity {
    String getWheelText();
}
