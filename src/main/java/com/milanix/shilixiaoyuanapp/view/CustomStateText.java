/*
 * Draws a rounded, bordered background for a TextView from a GradientDrawable it owns, and
 * restyles it for the selected and disabled states. Each colour or width setter stores its value
 * and calls refreshBackground, which rebuilds fill and stroke from the stored fields. setSelected
 * switches the text to the selection blue and back, keeping the previous colours in between.
 */
package com.milanix.shilixiaoyuanapp.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

/**
 * 圆角背景的状态文字：填充色、描边色、描边宽度由代码设置，选中时描边和文字变为蓝色，不可用时变淡
 */
public class CustomStateText extends AppCompatTextView {
    //选中时的颜色
    private static final int SELECTED_COLOR = Color.parseColor("#0087FC");

    /**
     * This one drawable instance is the view's background, so changing it and calling invalidate
     * updates the view without setting the background again.
     */
    private GradientDrawable background = new GradientDrawable();
    private int solidColor = Color.TRANSPARENT;
    private int strokeColor = Color.TRANSPARENT;
    private int strokeWidth;
    //未选中时的文字颜色，选中时保存下来，取消选中时恢复
    private ColorStateList normalTextColors;

    public CustomStateText(Context context) {
        super(context);
        init();
    }

    public CustomStateText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomStateText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The default stroke is 1 dp converted to pixels; setStrokeWith later takes raw pixels.
        strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        setGravity(Gravity.CENTER);
        background.setShape(GradientDrawable.RECTANGLE);
        background.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()));
        refreshBackground();
        ViewCompat.setBackground(this, background);
    }

    /**
     * 填充色
     */
    public void setSolidColor(int color) {
        this.solidColor = color;
        refreshBackground();
    }

    /**
     * 描边颜色
     */
    public void setStrokeColor(int color) {
        this.strokeColor = color;
        refreshBackground();
    }

    /**
     * 描边宽度（px）
     */
    public void setStrokeWith(int width) {
        this.strokeWidth = Math.max(0, width);
        refreshBackground();
    }

    @Override
    public void setSelected(boolean selected) {
        // Colours are saved only on a real change from unselected to selected. A repeated
        // setSelected(true) therefore cannot save the blue as the normal colour.
        if (selected && !isSelected()) {
            normalTextColors = getTextColors();
            super.setSelected(true);
            setTextColor(SELECTED_COLOR);
        } else if (!selected && isSelected()) {
            super.setSelected(false);
            if (normalTextColors != null) {
                setTextColor(normalTextColors);
            }
        } else {
            // No change of state: the call is passed on and the background is redrawn unchanged.
            super.setSelected(selected);
        }
        refreshBackground();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabled looks half transparent, and re-enabling restores full opacity.
        setAlpha(enabled ? 1f : 0.5f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //高度较小时做成两头圆的样式
        float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        // Example: at density 3, 4 dp is 12 px; a 90x30 view gets radius max(12, 15) = 15, making
        // fully round ends.
        background.setCornerRadius(Math.max(radius, Math.min(w, h) / 2f));
    }

    private void refreshBackground() {
        // background is null if an overridden setter reaches here from the superclass constructor,
        // before field initializers have run.
        if (background == null) {
            return;
        }
        background.setColor(solidColor);
        if (isSelected()) {
            // When selected, the stroke is at least 1 px and uses the selection blue even if the
            // stroke width is 0.
            background.setStroke(Math.max(strokeWidth, 1), SELECTED_COLOR);
        } else {
            background.setStroke(strokeWidth, strokeColor);
        }
        invalidate();
    }
}
