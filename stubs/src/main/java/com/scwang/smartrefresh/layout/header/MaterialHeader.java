/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), not served by any registry: only the members this app calls. */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** A refresh header: a spinning progress circle, optionally over a curved (bezier) band. */
public class MaterialHeader extends FrameLayout {
    private boolean showBezierWave;
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wavePath = new Path();

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        wavePaint.setColor(0xFFE8F2FF);
        ProgressBar progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        addView(progress, new LayoutParams(size, size, Gravity.CENTER));
    }

    public MaterialHeader setShowBezierWave(boolean show) {
        this.showBezierWave = show;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This stub draws a fixed pale band whatever the pull distance, whereas the library's wave
        // follows the drag.
        if (showBezierWave) {
            int w = getWidth();
            int h = getHeight();
            wavePath.reset();
            wavePath.moveTo(0, 0);
            wavePath.lineTo(w, 0);
            wavePath.lineTo(w, h / 2f);
            wavePath.quadTo(w / 2f, h * 1.2f, 0, h / 2f);
            wavePath.close();
            canvas.drawPath(wavePath, wavePaint);
        }
    }
}
