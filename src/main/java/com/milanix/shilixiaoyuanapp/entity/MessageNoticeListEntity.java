package com.milanix.shilixiaoyuanapp.entity;

/**
 * 消息通知列表的内容
 */
public class MessageNoticeListEntity {

}
