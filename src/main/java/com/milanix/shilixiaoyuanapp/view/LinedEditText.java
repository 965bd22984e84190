/*
 * Rules a line under each line of text in an EditText, then keeps ruling the empty space below at
 * the same line height, like lined paper. The lines are painted before super.onDraw, so the text
 * is drawn over them.
 */
package com.milanix.shilixiaoyuanapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * 带横线的输入框（信纸样式），每一行文字下面画一条线，空白处也画满
 */
public class LinedEditText extends AppCompatEditText {
    private Paint mPaint;

    public LinedEditText(Context context) {
        super(context);
        init();
    }

    public LinedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LinedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1);
        mPaint.setColor(Color.parseColor("#E5E5E5"));
        setGravity(Gravity.TOP | Gravity.START);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int lineHeight = getLineHeight();
        if (lineHeight > 0) {
            int left = getPaddingLeft();
            int right = getWidth() - getPaddingRight();
            int count = getLineCount();
            // Gives the empty-space loop a starting point when getLineCount returns 0.
            int baseline = getLineBounds(0, null);
            //有文字的行
            for (int i = 0; i < count; i++) {
                // getLineBounds returns the baseline of line i; adding the font's descent drops
                // the rule below letters that hang under the baseline.
                int y = getLineBounds(i, null) + getPaint().getFontMetricsInt().descent;
                canvas.drawLine(left, y, right, y, mPaint);
                baseline = y;
            }
            //空白部分按行高继续画到底
            int height = getScrollY() + getHeight() - getPaddingBottom();
            for (int y = baseline + lineHeight; y < height; y += lineHeight) {
                canvas.drawLine(left, y, right, y, mPaint);
            }
        }
        super.onDraw(canvas);
    }
}
