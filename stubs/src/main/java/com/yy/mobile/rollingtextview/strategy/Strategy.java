/* Stand-in for RollingTextView (com.yy.mobile.rollingtextview), not served by any registry: only the members this app calls. */
package com.yy.mobile.rollingtextview.strategy;

/** How each character rolls from its old to its new value along the char order. */
public final class Strategy {
    private final Direction direction;

    private Strategy(Direction direction) {
        this.direction = direction;
    }

    /** Every character rolls the same way (wrapping round the char order) from old to new. */
    public static Strategy SameDirectionAnimation(Direction direction) {
        return new Strategy(direction == null ? Direction.SCROLL_UP : direction);
    }

    /**
     * The order index shown at the given progress (0..1) for a character rolling from index from to index to
     * in an order of the given size.
     */
    public int indexAt(int from, int to, int size, float progress) {
        int steps = direction == Direction.SCROLL_UP ? mod(to - from, size) : -mod(from - to, size);
        return mod(from + Math.round(steps * progress), size);
    }

    private static int mod(int value, int size) {
        int m = value % size;
        return m < 0 ? m + size : m;
    }
}
