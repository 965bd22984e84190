package com.milanix.shilixiaoyuanapp.entity;

/**
 * 最近的会议室的列表申请记录
 */
public class ToolMeetingHistoryLsitEntity {
}
