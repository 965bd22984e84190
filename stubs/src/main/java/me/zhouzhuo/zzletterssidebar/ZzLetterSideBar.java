/* Stand-in for ZzLettersSideBar (me.zhouzhuo.zzletterssidebar), not served by any registry: only the members this app calls. */
package me.zhouzhuo.zzletterssidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import me.zhouzhuo.zzletterssidebar.adapter.BaseSortRecyclerViewAdapter;
import me.zhouzhuo.zzletterssidebar.interf.OnLetterTouchListener;

/**
 * A vertical bar of the letters A..Z and #. Touching or sliding over a letter shows it in the dialog TextView,
 * scrolls the list to that letter's section (when the adapter knows it) and tells the listener; lifting the
 * finger hides the dialog and calls onActionUp.
 */
public class ZzLetterSideBar extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int touchedIndex = -1;
    private RecyclerView recyclerView;
    private BaseSortRecyclerViewAdapter<?, ?> adapter;
    private TextView dialog;
    private OnLetterTouchListener listener;

    public ZzLetterSideBar(Context context) {
        this(context, null);
    }

    public ZzLetterSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                getResources().getDisplayMetrics()));
    }

    public void setLetterTouchListener(RecyclerView recyclerView, BaseSortRecyclerViewAdapter<?, ?> adapter,
                                       TextView dialog, OnLetterTouchListener listener) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.dialog = dialog;
        this.listener = listener;
        if (dialog != null) {
            dialog.setVisibility(GONE);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (height <= 0) {
            return;
        }
        float cell = height / (float) LETTERS.length;
        Paint.FontMetrics fm = paint.getFontMetrics();
        float x = getWidth() / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == touchedIndex ? 0xFF057DFF : 0xFF666666);
            paint.setFakeBoldText(i == touchedIndex);
            float y = getPaddingTop() + cell * i + cell / 2f - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int height = getHeight() - getPaddingTop() - getPaddingBottom();
                if (height > 0) {
                    int index = (int) ((event.getY() - getPaddingTop()) / height * LETTERS.length);
                    index = Math.max(0, Math.min(LETTERS.length - 1, index));
                    if (index != touchedIndex) {
                        touchedIndex = index;
                        onLetter(LETTERS[index]);
                        invalidate();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchedIndex = -1;
                invalidate();
                if (dialog != null) {
                    dialog.setVisibility(GONE);
                }
                if (listener != null) {
                    listener.onActionUp();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void onLetter(String letter) {
        if (dialog != null) {
            dialog.setText(letter);
            dialog.setVisibility(VISIBLE);
        }
        int position = adapter != null ? adapter.getPositionForSection(letter.charAt(0)) : -1;
        if (position >= 0 && recyclerView != null) {
            RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
            if (lm instanceof LinearLayoutManager) {
                ((LinearLayoutManager) lm).scrollToPositionWithOffset(position, 0);
            } else {
                recyclerView.scrollToPosition(position);
            }
        }
        if (listener != null) {
            listener.onLetterTouch(letter, position);
        }
    }
}
