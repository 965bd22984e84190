/*
 * Draws a vertical wheel of text items that the user scrolls by dragging or flinging; the item at
 * the vertical center is the selection. All state is one pixel offset, mScrollOffsetY, and item i
 * sits at the center when the offset equals i times the item height. Touch handling and scrollAll
 * change the offset, either directly or through a Scroller. computeScroll copies the Scroller's
 * position into the offset while drawing, and onDraw turns the offset into positions, colors and
 * sizes. In cyclic mode the offset is unbounded and indices wrap around the list.
 */
package com.milanix.shilixiaoyuanapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：上下滑动选择，中间一项为选中项；条目实现 IWheelEntity 时显示 getWheelText()，否则显示 toString()
 */
public class WheelView<T> extends View {
    private List<T> mData = new ArrayList<>();
    private Paint mPaint;
    private Paint mDividerPaint;
    //可见条目数
    private int mVisibleItems = 5;
    /**
     * When true, scrolling never stops at either end, and item indices are taken modulo the list
     * size.
     */
    private boolean mCyclic;
    private boolean mShowDivider = true;
    private boolean mCurved = true;
    private float mTextSize;
    private float mLineSpacing;
    private int mNormalColor = Color.parseColor("#999999");
    private int mSelectedColor = Color.parseColor("#333333");
    //滚动距离（px），选中项 = 滚动距离 / 条目高度
    private int mScrollOffsetY;

    private Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    private float mLastY;
    private int mMinFlingVelocity;
    private int mMaxFlingVelocity;

    public WheelView(Context context) {
        super(context);
        init();
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
        mLineSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(mTextSize);
        mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDividerPaint.setColor(Color.parseColor("#E5E5E5"));
        mDividerPaint.setStrokeWidth(1);
        mScroller = new Scroller(getContext(), new DecelerateInterpolator());
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setData(List<T> data) {
        // The given list itself is kept, not copied. The wheel returns to the first item, and
        // layout is redone because the width depends on the longest text.
        mData = data == null ? new ArrayList<T>() : data;
        mScroller.forceFinished(true);
        mScrollOffsetY = 0;
        requestLayout();
        invalidate();
    }

    public void setSelectedItemPosition(int position) {
        if (mData.isEmpty()) {
            return;
        }
        mScroller.forceFinished(true);
        // The position is clamped into the list: with 5 items, 10 selects the last item and -2 the
        // first. The offset jumps there with no animation.
        mScrollOffsetY = Math.max(0, Math.min(position, mData.size() - 1)) * getItemHeight();
        invalidate();
    }

    /**
     * 从当前位置向下滚过若干项，停在第 count % 条目数 项上（抽签效果）
     *
     * @param count    滚动的项数（从第一项算起）
     * @param duration 滚动时间（毫秒）
     */
    public void scrollAll(int count, int duration) {
        int size = mData.size();
        if (size == 0) {
            return;
        }
        mScroller.forceFinished(true);
        int itemHeight = getItemHeight();
        int current = Math.round((float) mScrollOffsetY / itemHeight);
        int target;
        if (mCyclic) {
            // Goes back to the start of the current lap, then forward count items, so the wheel
            // stops on index count % size. With 5 items, current 7 and count 12, the target is 5 +
            // 12 = 17, which is index 2.
            target = current - mod(current, size) + count;
        } else {
            // Without wrapping, count itself is the target index, clamped into the list.
            target = Math.max(0, Math.min(count, size - 1));
        }
        mScroller.startScroll(0, mScrollOffsetY, 0, target * itemHeight - mScrollOffsetY, Math.max(0, duration));
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.mCyclic = cyclic;
        invalidate();
    }

    public void setShowDivider(boolean showDivider) {
        this.mShowDivider = showDivider;
        invalidate();
    }

    public void setVisibleItems(int visibleItems) {
        this.mVisibleItems = Math.max(1, visibleItems);
        requestLayout();
        invalidate();
    }

    /**
     * @param textSize 字号
     * @param isSp     是否是 sp，否则是 px
     */
    public void setTextSize(float textSize, boolean isSp) {
        // This also changes the item height, so layout is redone.
        this.mTextSize = isSp ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getResources().getDisplayMetrics()) : textSize;
        mPaint.setTextSize(mTextSize);
        requestLayout();
        invalidate();
    }

    /**
     * @param lineSpacing 行间距
     * @param isDp        是否是 dp，否则是 px
     */
    public void setLineSpacing(float lineSpacing, boolean isDp) {
        this.mLineSpacing = isDp ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, lineSpacing, getResources().getDisplayMetrics()) : lineSpacing;
        requestLayout();
        invalidate();
    }

    /**
     * 是否弯曲（上下的条目缩小变淡）
     */
    public void setCurved(boolean curved) {
        this.mCurved = curved;
        invalidate();
    }

    public void setNormalItemTextColorRes(int colorRes) {
        this.mNormalColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void setSelectedItemTextColorRes(int colorRes) {
        this.mSelectedColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    private int getItemHeight() {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Font height from top to bottom plus the line spacing, with a minimum of 1 so the
        // divisions by it never divide by zero. It reads mPaint's current text size, which onDraw
        // changes for each item and restores afterwards.
        return Math.max(1, (int) (fm.bottom - fm.top + mLineSpacing));
    }

    private static int mod(int value, int size) {
        int m = value % size;
        // Keeps the result in 0..size-1 for negative values too: mod(-1, 5) is 4, while -1 % 5 is
        // -1.
        return m < 0 ? m + size : m;
    }

    private String getText(T item) {
        if (item instanceof IWheelEntity) {
            return ((IWheelEntity) item).getWheelText();
        }
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxTextWidth = 0;
        for (T item : mData) {
            String text = getText(item);
            if (text != null) {
                maxTextWidth = Math.max(maxTextWidth, mPaint.measureText(text));
            }
        }
        // Wide enough for the longest text at full size and tall enough for mVisibleItems items.
        // resolveSize lets exact or at-most specs override these values.
        int wantWidth = (int) maxTextWidth + getPaddingLeft() + getPaddingRight();
        int wantHeight = getItemHeight() * mVisibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantWidth, widthMeasureSpec), resolveSize(wantHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = mData.size();
        if (size == 0) {
            return;
        }
        int itemHeight = getItemHeight();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Shifts the baseline so the visual middle of the text lands on y. It is scaled together
        // with the text below.
        float baselineOffset = -(fm.ascent + fm.descent) / 2f;
        // Index of the item at or just above the center. Math.floor, unlike an int cast, also
        // rounds negative cyclic offsets down.
        int base = (int) Math.floor((float) mScrollOffsetY / itemHeight);
        // Drawing reaches one row past half the visible count on each side, plus one more row
        // below, so rows that are partly visible at the edges still appear while scrolling. With 5
        // visible items, half is 3, and rows base-3 to base+4 are drawn.
        int half = mVisibleItems / 2 + 1;
        canvas.save();
        canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        for (int i = base - half; i <= base + half + 1; i++) {
            int index = i;
            if (mCyclic) {
                index = mod(i, size);
            } else if (i < 0 || i >= size) {
                continue;
            }
            float y = centerY + (i * itemHeight - mScrollOffsetY);
            float distance = Math.abs(y - centerY);
            boolean selected = distance < itemHeight / 2f;
            // setColor also resets the alpha, so the curved alpha below has to be set after it for
            // every item.
            mPaint.setColor(selected ? mSelectedColor : mNormalColor);
            float scale = 1f;
            if (mCurved) {
                // Distance is measured against half + 0.5 item heights. With 5 visible items of 40
                // px, an item 40 px off center has a ratio of 40/140 ≈ 0.29, so it is drawn at
                // about 91% size with alpha 211. The farthest items bottom out at 70% size and
                // alpha 102.
                float ratio = Math.min(1f, distance / (itemHeight * (half + 0.5f)));
                scale = 1f - 0.3f * ratio;
                mPaint.setAlpha((int) (255 * (1f - 0.6f * ratio)));
            }
            mPaint.setTextSize(mTextSize * scale);
            String text = getText(mData.get(index));
            canvas.drawText(text == null ? "" : text, centerX, y + baselineOffset * scale, mPaint);
        }
        // Restores full size and opacity, because getItemHeight and onMeasure read this paint.
        mPaint.setTextSize(mTextSize);
        mPaint.setAlpha(255);
        canvas.restore();
        if (mShowDivider) {
            float top = centerY - itemHeight / 2f;
            float bottom = centerY + itemHeight / 2f;
            canvas.drawLine(getPaddingLeft(), top, getWidth() - getPaddingRight(), top, mDividerPaint);
            canvas.drawLine(getPaddingLeft(), bottom, getWidth() - getPaddingRight(), bottom, mDividerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mData.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the vertical drag; this is
                    // released again on up or cancel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                mScroller.forceFinished(true);
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up gives a positive dy and a larger offset, which brings later
                // items to the center.
                float dy = mLastY - event.getY();
                mLastY = event.getY();
                mScrollOffsetY = clampOffset(mScrollOffsetY + (int) dy);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Velocity in pixels per second, capped at the system maximum fling speed.
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                int velocity = (int) mVelocityTracker.getYVelocity();
                int itemHeight = getItemHeight();
                if (Math.abs(velocity) > mMinFlingVelocity) {
                    // In cyclic mode the fling bounds are half the int range on each side, which
                    // leaves it practically unlimited.
                    int min = mCyclic ? Integer.MIN_VALUE / 2 : 0;
                    int max = mCyclic ? Integer.MAX_VALUE / 2 : (mData.size() - 1) * itemHeight;
                    // The velocity is negated because the offset grows when the finger moves up,
                    // the opposite of the touch velocity's sign.
                    mScroller.fling(0, mScrollOffsetY, 0, -velocity, 0, 0, min, max);
                    // The fling's end point is snapped to a whole item, so the wheel always stops
                    // with one item centered.
                    mScroller.setFinalY(clampOffset(Math.round((float) mScroller.getFinalY() / itemHeight) * itemHeight));
                } else {
                    // A slow release snaps to the nearest item in 200 ms. With 40 px items, an
                    // offset of 130 rounds to item 3 and moves to 120.
                    int target = clampOffset(Math.round((float) mScrollOffsetY / itemHeight) * itemHeight);
                    mScroller.startScroll(0, mScrollOffsetY, 0, target - mScrollOffsetY, 200);
                }
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    private int clampOffset(int offset) {
        if (mCyclic) {
            return offset;
        }
        return Math.max(0, Math.min(offset, (mData.size() - 1) * getItemHeight()));
    }

    @Override
    public void computeScroll() {
        // Runs during drawing. Each step copies the Scroller's position into the offset and
        // requests another frame until the scroll ends.
        if (mScroller.computeScrollOffset()) {
            mScrollOffsetY = mScroller.getCurrY();
            invalidate();
        }
    }
}
