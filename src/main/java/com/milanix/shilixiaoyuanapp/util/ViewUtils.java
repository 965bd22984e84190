/*
 * Enlarges a view's touch area by installing a TouchDelegate on its parent.
 */
package com.milanix.shilixiaoyuanapp.util;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

/**
 * View 工具
 */
public class ViewUtils {

    /**
     * 扩大 view 的点击区域（px），通过父布局的 TouchDelegate 实现
     */
    public static void addDefaultScreenArea(final View view, final int top, final int bottom, final int left, final int right) {
        final View parent = (View) view.getParent();
        // A view with no parent is left unchanged.
        if (parent == null) {
            return;
        }
        // Posted so the hit rect is read after layout, when the view has real bounds.
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                // The hit rect is in the parent's coordinates; with top 10 and bounds 100 to 140,
                // the touch area becomes 90 to 140.
                view.getHitRect(bounds);
                bounds.top -= top;
                bounds.bottom += bottom;
                bounds.left -= left;
                bounds.right += right;
                // A parent holds only one TouchDelegate, so a later call on another child of the
                // same parent replaces this one.
                parent.setTouchDelegate(new TouchDelegate(bounds, view));
            }
        });
    }
}
