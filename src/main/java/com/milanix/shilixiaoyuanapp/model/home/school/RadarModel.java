/*
 * One radar-chart axis: a subject title and a double score, which reads 0.0 when unfilled.
 */
package com.milanix.shilixiaoyuanapp.model.home.school;

/**
 * 优势学科雷达图数据：学科 + 分数
 */
public class RadarModel {
    private String title;
    private double score;

    public String getTitle() {
        return title;
    }

    public double getScore() {
        return score;
    }
}
