/*
 * Sizes a feed image to the drawable's aspect ratio inside a square box two thirds as wide as the
 * space offered, unless the parent fixes both dimensions exactly. The long side fills the box, the
 * short side is kept to at least a third of it, and CENTER_CROP crops the image to the resulting
 * bounds.
 */
package com.milanix.shilixiaoyuanapp.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 社区动态的单张图片：按图片比例显示，宽高都不超过父布局宽度的 2/3
 */
public class CommunityImageView extends AppCompatImageView {

    public CommunityImageView(Context context) {
        super(context);
        init();
    }

    public CommunityImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommunityImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When both dimensions are EXACTLY, the layout's sizes win and no ratio logic runs.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                && MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int available = MeasureSpec.getSize(widthMeasureSpec);
        // With an UNSPECIFIED width or a zero size, the screen width becomes the reference.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED || available <= 0) {
            available = getResources().getDisplayMetrics().widthPixels;
        }
        int max = available * 2 / 3;
        Drawable drawable = getDrawable();
        int dw = drawable == null ? 0 : drawable.getIntrinsicWidth();
        int dh = drawable == null ? 0 : drawable.getIntrinsicHeight();
        int width;
        int height;
        if (dw <= 0 || dh <= 0) {
            //占位图（纯色）没有尺寸，显示成正方形
            width = max;
            height = max;
        } else if (dw >= dh) {
            width = max;
            // Example: available 1080 gives max 720. A 400x100 image is 720 wide, and 720*100/400
            // = 180 is raised to the 240 floor. A 300x900 image is 720 high and 240 wide.
            height = Math.max(max / 3, (int) ((float) max * dh / dw));
        } else {
            height = max;
            width = Math.max(max / 3, (int) ((float) max * dw / dh));
        }
        setMeasuredDimension(width, height);
    }
}
