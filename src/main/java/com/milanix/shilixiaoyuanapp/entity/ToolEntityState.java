/*
 * Lets detail entities expose their review state through one shared getState method.
 */
package com.milanix.shilixiaoyuanapp.entity;

public interface ToolEntityState {

    /**获取审批状态*/
    int getState();

}
