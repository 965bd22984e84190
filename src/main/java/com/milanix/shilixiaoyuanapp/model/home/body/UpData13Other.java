/*
 * Wraps the radar chart's axes as a list of title/percent items. The list is null when unfilled,
 * and an unfilled percent reads as 0.0.
 */
package com.milanix.shilixiaoyuanapp.model.home.body;

import java.util.List;

/**
 * 身心健康雷达图数据
 */
public class UpData13Other {
    private List<Item> chartData;

    public List<Item> getChartData() {
        return chartData;
    }

    public static class Item {
        private String title;
        private double percent;

        public String getTitle() {
            return title;
        }

        public double getPercent() {
            return percent;
        }
    }
}
