/*
 * Scales and fades a page in step with its distance from the centre, capped at one page away, so
 * each neighbouring page sits at 0.85 scale and 0.6 alpha.
 */
package com.milanix.shilixiaoyuanapp.view.viewpager;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 画廊切换效果：当前页正常大小，两侧的页缩小并变淡
 */
public class ScaleGallerTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.6f;

    @Override
    public void transformPage(View page, float position) {
        float offset = Math.min(1f, Math.abs(position));
        // For example, position -0.5 gives a scale of 0.925.
        float scale = 1f - (1f - MIN_SCALE) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - (1f - MIN_ALPHA) * offset);
    }
}
