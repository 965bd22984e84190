package com.milanix.shilixiaoyuanapp.model.learn;

/**
 * 评价录入页的帮助说明（StudyService.getStudyHelp 的结果；拿到后才显示帮助弹窗）
 */
public class StudyInputDetailHelpEntity {
}
