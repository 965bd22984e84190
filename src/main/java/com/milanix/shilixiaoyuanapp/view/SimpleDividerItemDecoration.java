/*
 * Decoration for a RecyclerView that leaves a gap of mDividerHeight pixels below the inner items
 * and paints a filled rectangle in the color_f567 color. getItemOffsets reserves the space using
 * adapter positions. onDraw paints one rectangle below each visible child except the last visible
 * one.
 */
package com.milanix.shilixiaoyuanapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.milanix.shilixiaoyuanapp.R;

public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

    private Paint mPaint;
    /**
     * The default of 5 px applies when the one-argument constructor is used.
     */
    private int mDividerHeight = 5;//分割线高度,item之间的高度

    public SimpleDividerItemDecoration(Context context) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(context.getResources().getColor(R.color.color_f567));
        mPaint.setStyle(Paint.Style.FILL);
    }

    public SimpleDividerItemDecoration(Context context, int height) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(context.getResources().getColor(R.color.color_f567));
        mPaint.setStyle(Paint.Style.FILL);
        mDividerHeight = height;
    }

    /**
     * 绘制间隔样式 通过该方法设置Item的内嵌偏移量
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //这里只设置Item下方的偏移
        //获取这条Item在整个RecycleView中的位置
        int itemPosition = parent.getChildAdapterPosition(view);
        //对应的Adapter
        RecyclerView.Adapter adapter = parent.getAdapter();
        //最后一条条目的位置
        int size = adapter.getItemCount() - 1;//由于第一条条目和最后一条条目不需要加分割线
        // Example: with 5 items, size is 4, so positions 0 and 4 get no offset and positions 1 to
        // 3 get a bottom gap.
        if (itemPosition == 0) {//第一条条目不绘制
            outRect.set(0, 0, 0, 0);
        } else if (itemPosition == size) {//最后一条条目不绘制
            outRect.set(0, 0, 0, 0);
        } else {
            // Only the bottom inset is set, so the gap always falls below the item.
            outRect.set(0, 0, 0, mDividerHeight);//上下间隔
        }
    }

    /**
     * 处理需要绘制的界面
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        // The loop walks the children currently laid out, by child index, and stops one short so
        // the last visible child gets no rectangle.
        for (int i = 0; i < childCount - 1; i++) {//最后一个子View下方不绘制分割线
            parent.getAdapter().getItemViewType(i);
            View child = parent.getChildAt(i);
            float top = child.getBottom();
            // The rectangle starts at the child's bottom edge and extends mDividerHeight pixels
            // down, filling the gap that getItemOffsets reserved.
            float bottom = child.getBottom() + mDividerHeight;
            // Horizontally the rectangle is inset by both the parent's padding and the child's
            // padding on each side.
            c.drawRect(parent.getPaddingLeft()+child.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight()-child.getPaddingRight(), bottom, mPaint);
        }
    }

}
