package com.milanix.shilixiaoyuanapp.entity;

/**
 * 通知发布的历史记录列表
 */
public class ToolNoticeHistoryListEntity {
}
