/*
 * Draws a filled bar mDividerHeight pixels tall under RecyclerView rows. getItemOffsets reserves
 * that gap below every item, and onDraw paints into the gap.
 */
package com.milanix.shilixiaoyuanapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.milanix.shilixiaoyuanapp.R;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private int marginLeft, marginRight;
    private int mDividerHeight = 5;
    private Paint mPaint;

    public DividerItemDecoration(Context context, int color) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(context.getResources().getColor(R.color.color_f567));
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Here color is a color resource id, resolved through getResources().getColor.
     */
    public DividerItemDecoration(Context context, int color, int dh) {
        this.mDividerHeight = dh;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(context.getResources().getColor(color));
        mPaint.setStyle(Paint.Style.FILL);
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Only the bottom offset is set, so the last item also gets a gap even though no bar is
        // drawn there.
        outRect.set(0, 0, 0, mDividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        // Covers attached children only and stops one short of the last; for example, four visible
        // children get three bars.
        for (int i = 0; i < childCount - 1; i++) {
            parent.getAdapter().getItemViewType(i);
            View child = parent.getChildAt(i);
            float top = child.getBottom();
            float bottom = child.getBottom() + mDividerHeight;
            // The bar's width is the parent width less the parent and child padding and the two
            // margin fields.
            c.drawRect(parent.getPaddingLeft() + child.getPaddingLeft() + marginLeft, top, parent.getWidth() - parent.getPaddingRight() - child.getPaddingRight() - marginRight, bottom, mPaint);
        }
    }
}
