/* Stand-in for ZzLettersSideBar (me.zhouzhuo.zzletterssidebar), not served by any registry: only the members this app calls. */
package me.zhouzhuo.zzletterssidebar.interf;

/** Told which letter the finger is on (and the list position of its section, -1 if none), and when it lifts. */
public interface OnLetterTouchListener {
    void onLetterTouch(String letter, int position);

    void onActionUp();
}
