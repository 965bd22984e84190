/* Stand-in for RollingTextView (com.yy.mobile.rollingtextview), not served by any registry: only the members this app calls. */
package com.yy.mobile.rollingtextview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.yy.mobile.rollingtextview.strategy.Direction;
import com.yy.mobile.rollingtextview.strategy.Strategy;

/**
 * A TextView whose setText(text, true) rolls each character (right-aligned) from its old value to its new one
 * through the char orders added, over the animation duration; characters outside every order change at once.
 * Plain setText sets the text directly and stops a roll still running.
 */
public class RollingTextView extends TextView {
    private final StringBuilder charOrder = new StringBuilder();
    private Strategy strategy = Strategy.SameDirectionAnimation(Direction.SCROLL_UP);
    private long duration = 750;
    private ValueAnimator animator;

    public RollingTextView(Context context) {
        super(context);
    }

    public RollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds characters (in order) that rolling goes through, e.g. "0123456789". */
    public void addCharOrder(String order) {
        if (order == null) {
            return;
        }
        for (char c : order.toCharArray()) {
            if (charOrder.indexOf(String.valueOf(c)) < 0) {
                charOrder.append(c);
            }
        }
    }

    public void setAnimationDuration(long duration) {
        this.duration = Math.max(0, duration);
    }

    public void setCharStrategy(Strategy strategy) {
        if (strategy != null) {
            this.strategy = strategy;
        }
    }

    private boolean rolling;

    /** A plain setText stops a roll still running, as the new text replaces it. */
    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!rolling && animator != null) {
            animator.cancel();
            animator = null;
        }
        super.setText(text, type);
    }

    public void setText(CharSequence text, boolean animate) {
        String target = text == null ? "" : text.toString();
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        CharSequence current = getText();
        String from = current == null ? "" : current.toString();
        if (!animate || duration == 0 || charOrder.length() == 0 || from.equals(target)) {
            setText(target);
            return;
        }
        int width = Math.max(from.length(), target.length());
        final String start = pad(from, width);
        final String end = pad(target, width);
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            float progress = (Float) a.getAnimatedValue();
            String shown = progress >= 1f ? target : frame(start, end, progress);
            if (!shown.contentEquals(getText())) {
                rolling = true;
                setText(shown);
                rolling = false;
            }
        });
        animator.start();
    }

    private String frame(String start, String end, float progress) {
        int size = charOrder.length();
        StringBuilder out = new StringBuilder(end.length());
        for (int i = 0; i < end.length(); i++) {
            char a = start.charAt(i);
            char b = end.charAt(i);
            int ia = charOrder.indexOf(String.valueOf(a));
            int ib = charOrder.indexOf(String.valueOf(b));
            if (a == b || ib < 0) {
                out.append(b);
            } else {
                // a column that was empty (or outside the order) starts from the first char of the order
                // and stays as it was until it has moved
                int from = ia < 0 ? 0 : ia;
                int index = strategy.indexAt(from, ib, size, progress);
                out.append(ia < 0 && index == from ? a : charOrder.charAt(index));
            }
        }
        // leading padding still showing at the start of the roll is dropped
        int firstShown = 0;
        while (firstShown < out.length() - 1 && out.charAt(firstShown) == ' ') {
            firstShown++;
        }
        return out.substring(firstShown);
    }

    private static String pad(String s, int width) {
        StringBuilder b = new StringBuilder(width);
        for (int i = s.length(); i < width; i++) {
            b.append(' ');
        }
        return b.append(s).toString();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.end();
        }
        super.onDetachedFromWindow();
    }
}
