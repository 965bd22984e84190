package com.milanix.shilixiaoyuanapp.entity;

/**
 * 最近的考勤历史记录
 */
public class ToolKqHistoryEntity {
}
