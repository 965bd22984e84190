/*
 * Maps a chart value to a label from a string list, and falls back to the parent formatter when
 * there is no list or the value is past its end.
 */
package com.milanix.shilixiaoyuanapp.model.learn.formatter;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class XValueFormatter extends ValueFormatter {
    private List<String> dataList;

    public XValueFormatter(List<String> data) {
        dataList = data;
    }

    @Override
    public String getFormattedValue(float value) {
        if (dataList == null || value >= dataList.size()) {
            return super.getFormattedValue(value);
        }
        // The cast truncates: with three labels, 1.0 and 1.9 both give index 1, while 3.0 was
        // already caught above.
        return dataList.get((int) value);
    }
}
