package com.milanix.shilixiaoyuanapp.fragment.learn;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class ChartXValueFormatter extends ValueFormatter {
    private String[] labels;

    public ChartXValueFormatter(String[] labels) {
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value) {
        return labels[(int) value];
    }
}
