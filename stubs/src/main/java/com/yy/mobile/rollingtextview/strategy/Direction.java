/* Stand-in for RollingTextView (com.yy.mobile.rollingtextview), not served by any registry: only the members this app calls. */
package com.yy.mobile.rollingtextview.strategy;

/** Which way a rolling character moves through the char order: up goes forward, down goes backward. */
public enum Direction {
    SCROLL_UP,
    SCROLL_DOWN
}
