/*
 * Lets the scroll content be dragged past the top or bottom edge and springs it back on release.
 * dispatchTouchEvent sees each touch before normal scrolling does. On down it records which edges
 * are reached. On move it shifts contentView by translation while the finger pulls away from an
 * edge. On up it animates the content back and cancels the gesture for the children. Without a
 * child the view acts as a plain NestedScrollView.
 */
package com.milanix.shilixiaoyuanapp.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 有回弹效果的 ScrollView：滑到顶部或底部后继续拉动，内容跟随移动一半距离，松手后弹回
 */
public class ReboundScrollView extends NestedScrollView {
    //移动距离与手指距离的比例
    private static final float MOVE_FACTOR = 0.5f;
    //回弹动画时间
    private static final long ANIM_TIME = 300;

    private View contentView;
    private float startY;
    private boolean canPullDown;
    private boolean canPullUp;
    private boolean isMoved;

    public ReboundScrollView(Context context) {
        super(context);
    }

    public ReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReboundScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }

    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        contentView = getChildAt(0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (contentView == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                contentView.animate().cancel();
                contentView.setTranslationY(0);
                canPullDown = isCanPullDown();
                canPullUp = isCanPullUp();
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Away from both edges the gesture is left to normal scrolling, and startY follows
                // the finger. This way the pull distance only counts from the moment an edge is
                // reached.
                if (!canPullDown && !canPullUp) {
                    startY = ev.getY();
                    canPullDown = isCanPullDown();
                    canPullUp = isCanPullUp();
                    break;
                }
                float deltaY = ev.getY() - startY;
                boolean shouldMove = (canPullDown && deltaY > 0)
                        || (canPullUp && deltaY < 0)
                        || (canPullDown && canPullUp);
                if (shouldMove) {
                    // The content moves half the finger distance, so a 120 px pull shifts it 60
                    // px. The event is consumed, so the scroll view does not also scroll.
                    contentView.setTranslationY(deltaY * MOVE_FACTOR);
                    isMoved = true;
                    return true;
                } else if (isMoved) {
                    contentView.setTranslationY(0);
                    isMoved = false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                canPullDown = false;
                canPullUp = false;
                if (isMoved) {
                    isMoved = false;
                    contentView.animate().translationY(0).setDuration(ANIM_TIME).start();
                    //拖动过内容，不再把抬起当作点击
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    //是否在顶部
    private boolean isCanPullDown() {
        // True at the top, and also when the content ends above the bottom of the visible area.
        return getScrollY() == 0 || contentView.getHeight() < getHeight() + getScrollY();
    }

    //是否在底部
    private boolean isCanPullUp() {
        return contentView.getHeight() <= getHeight() + getScrollY();
    }
}
