/*
 * Spaces the items of a RecyclerView grid evenly, using a column count given up front instead of
 * one read from the layout manager.
 */
package com.milanix.shilixiaoyuanapp.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格列表的等间距：每个条目四周留出相同的间距（px），各列宽度一致
 */
public class MarginItemDecoration extends RecyclerView.ItemDecoration {
    private int margin;
    private int spanCount;

    /**
     * @param margin    间距（px）
     * @param spanCount 列数
     */
    public MarginItemDecoration(int margin, int spanCount) {
        this.margin = margin;
        // At least 1, so the modulo and divisions below never divide by zero.
        this.spanCount = Math.max(1, spanCount);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int column = position % spanCount;
        // With 3 columns and 30 px, the (left, right) pairs are (30, 10), (20, 20) and (10, 30).
        // Every inner and outer gap is 30 px.
        outRect.left = margin - column * margin / spanCount;
        outRect.right = (column + 1) * margin / spanCount;
        outRect.top = position < spanCount ? margin : 0;
        outRect.bottom = margin;
    }
}
