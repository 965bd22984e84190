/*
 * Spaces out the items of a RecyclerView grid and fills the gaps with a solid color.
 * getItemOffsets reserves the gaps, working out each item's column and row from its adapter
 * position and the span count of a GridLayoutManager, or 1 for any other layout manager. onDraw
 * then paints rectangles into those same gaps. Instances come only from Builder, which turns
 * dimension resource ids or raw pixels into the spans and a color resource into the paint color.
 */
package com.milanix.shilixiaoyuanapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格列表的间隔线：列间距、行间距、颜色，可选是否画最后一行下面的线
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Full gap in pixels between two neighboring columns; getItemOffsets splits it between the two
     * items beside it.
     */
    private int mHorizonSpan;
    private int mVerticalSpan;
    private boolean mShowLastLine;
    private Paint mPaint;

    private GridItemDecoration(int horizonSpan, int verticalSpan, int color, boolean showLastLine) {
        this.mHorizonSpan = horizonSpan;
        this.mVerticalSpan = verticalSpan;
        this.mShowLastLine = showLastLine;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(color);
    }

    /**
     * Any other layout manager counts as one column, so every item gets zero left and right
     * offsets and no vertical strip.
     */
    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        }
        return 1;
    }

    private boolean isLastRow(int position, int spanCount, int itemCount) {
        // Row count, rounded up: 7 items in 3 columns give 3 rows, so positions 6 to 8 are the
        // last row. The row is position / spanCount, so each item is taken to fill one span.
        int rows = (itemCount + spanCount - 1) / spanCount;
        return position / spanCount == rows - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views being removed or not yet bound have no adapter position, so they get no offsets
        // instead of a wrong column.
        if (position == RecyclerView.NO_POSITION || parent.getAdapter() == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int spanCount = getSpanCount(parent);
        int itemCount = parent.getAdapter().getItemCount();
        int column = position % spanCount;
        //每列分到的左右间距之和相同，各列宽度一致
        int left = column * mHorizonSpan / spanCount;
        // With 3 columns and a 30 px span, the (left, right) pairs are (0, 20), (10, 10) and (20,
        // 0). Each column gives up 20 px, two neighbors together make the full 30 px gap, and the
        // outer edges get nothing.
        int right = mHorizonSpan - (column + 1) * mHorizonSpan / spanCount;
        int bottom = mVerticalSpan;
        if (!mShowLastLine && isLastRow(position, spanCount, itemCount)) {
            bottom = 0;
        }
        outRect.set(left, 0, right, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getAdapter() == null) {
            return;
        }
        int spanCount = getSpanCount(parent);
        int itemCount = parent.getAdapter().getItemCount();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int column = position % spanCount;
            // The last column gets no right strip, matching its right offset of 0.
            int rightSpan = column < spanCount - 1 ? mHorizonSpan : 0;
            //下方横线
            boolean drawBottom = mShowLastLine || !isLastRow(position, spanCount, itemCount);
            if (drawBottom && mVerticalSpan > 0) {
                int left = child.getLeft() - params.leftMargin;
                // The bottom strip is widened by the right strip's width, so the square where a
                // vertical gap and a horizontal gap cross is also filled.
                int right = child.getRight() + params.rightMargin + rightSpan;
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(left, top, right, top + mVerticalSpan, mPaint);
            }
            //右侧竖线
            if (rightSpan > 0) {
                int left = child.getRight() + params.rightMargin;
                int top = child.getTop() - params.topMargin;
                int bottom = child.getBottom() + params.bottomMargin;
                c.drawRect(left, top, left + rightSpan, bottom, mPaint);
            }
        }
    }

    public static class Builder {
        private Context mContext;
        private int mHorizonSpan;
        private int mVerticalSpan;
        private int mColor;
        /**
         * The color stays 0, which is transparent, unless setColorResource is called.
         */
        private boolean mShowLastLine = true;

        public Builder(Context context) {
            this.mContext = context;
        }

        /**
         * 传入 R.dimen 资源 id 时取它的像素值，传入普通数值时按 px 使用
         */
        private int toPixel(int value) {
            // Android resource ids carry a nonzero package byte in their top 8 bits, so a value
            // with a nonzero top byte is looked up as a dimension; values below 2^24 are used as
            // pixels.
            if ((value >>> 24) != 0) {
                return mContext.getResources().getDimensionPixelSize(value);
            }
            return value;
        }

        /**
         * 列间距：R.dimen 资源或 px
         */
        public Builder setHorizontalSpan(int horizontal) {
            this.mHorizonSpan = toPixel(horizontal);
            return this;
        }

        /**
         * 行间距：R.dimen 资源或 px
         */
        public Builder setVerticalSpan(int vertical) {
            this.mVerticalSpan = toPixel(vertical);
            return this;
        }

        public Builder setColorResource(int resource) {
            this.mColor = ContextCompat.getColor(mContext, resource);
            return this;
        }

        public Builder setShowLastLine(boolean show) {
            this.mShowLastLine = show;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(mHorizonSpan, mVerticalSpan, mColor, mShowLastLine);
        }
    }
}
