/* Stand-in for QMUI's QMUIDialogAction (com.qmuiteam, only an AndroidX 2.x is served): only the members this app calls. */
package com.qmuiteam.qmui.widget.dialog;

/** One button of a {@link QMUIDialog.MessageDialogBuilder}: icon, text, look and what a click does. */
public class QMUIDialogAction {
    /** Look of a destructive/emphasised action: its text is drawn in red. */
    public static final int ACTION_PROP_NEGATIVE = 2;
    static final int ACTION_PROP_NEUTRAL = 1;

    final int iconRes;
    final String text;
    final int prop;
    final ActionListener listener;

    QMUIDialogAction(int iconRes, String text, int prop, ActionListener listener) {
        this.iconRes = iconRes;
        this.text = text;
        this.prop = prop;
        this.listener = listener;
    }

    public interface ActionListener {
        /** Called with the dialog and the action's index (order of addAction calls). */
        void onClick(QMUIDialog dialog, int index);
    }
}
