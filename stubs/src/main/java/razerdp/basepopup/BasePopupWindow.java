/* Stand-in for BasePopup (razerdp.basepopup), not served by any registry: only the members this app calls. */
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A full-window PopupWindow: a (dimmed by default) background with the subclass's content view placed by the
 * popup gravity, either in the window or, with an anchor, just below (Gravity.BOTTOM) or above (Gravity.TOP)
 * the anchor. Touching the background dismisses it unless setOutSideDismiss(false); back always does.
 * The content view is created in the constructor (onCreateContentView).
 */
public abstract class BasePopupWindow {
    private final Context context;
    private final Container root;
    private PopupWindow popupWindow;
    private View contentView;
    private int gravity = Gravity.CENTER;
    private boolean outSideDismiss = true;

    public BasePopupWindow(Context context) {
        this(context, false);
    }

    /** With delayInit the subclass calls delayInit() itself once its own fields are set. */
    protected BasePopupWindow(Context context, boolean delayInit) {
        this.context = context;
        this.root = new Container(context);
        root.setBackgroundColor(0x88000000);
        if (!delayInit) {
            delayInit();
        }
    }

    /** Creates the content view (once) and the window around it. */
    protected final void delayInit() {
        if (contentView != null) {
            return;
        }
        contentView = onCreateContentView();
        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        FrameLayout.LayoutParams flp = lp instanceof FrameLayout.LayoutParams
                ? (FrameLayout.LayoutParams) lp
                : lp != null ? new FrameLayout.LayoutParams(lp)
                : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        root.addView(contentView, flp);
        root.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_UP && outSideDismiss && !insideContent(event)) {
                dismiss();
            }
            return true;
        });
        popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(false);
    }

    public abstract View onCreateContentView();

    /** Inflates a layout for use as the content view. */
    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, root, false);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return contentView == null ? null : (T) contentView.findViewById(id);
    }

    public Context getContext() {
        return context;
    }

    public BasePopupWindow setPopupGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public BasePopupWindow setOutSideDismiss(boolean outSideDismiss) {
        this.outSideDismiss = outSideDismiss;
        return this;
    }

    /** Colour of the background around the content. */
    public BasePopupWindow setBackgroundColor(int color) {
        root.setBackgroundColor(color);
        return this;
    }

    public void showPopupWindow() {
        show(null);
    }

    public void showPopupWindow(View anchor) {
        show(anchor);
    }

    private void show(View anchor) {
        delayInit();
        Activity activity = findActivity(context);
        View parent = anchor != null ? anchor.getRootView()
                : activity != null ? activity.getWindow().getDecorView() : null;
        if (parent == null || (activity != null && activity.isFinishing()) || popupWindow.isShowing()) {
            return;
        }
        root.anchor = anchor;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        lp.gravity = anchor == null ? gravity : Gravity.NO_GRAVITY;
        contentView.setLayoutParams(lp);
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private boolean insideContent(MotionEvent event) {
        Rect rect = new Rect();
        contentView.getHitRect(rect);
        return rect.contains((int) event.getX(), (int) event.getY());
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The window's root: lays the content out by the gravity, or next to the anchor when there is one. */
    private final class Container extends FrameLayout {
        View anchor;

        Container(Context context) {
            super(context);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            if (anchor == null || contentView == null) {
                return;
            }
            int[] me = new int[2];
            int[] at = new int[2];
            getLocationOnScreen(me);
            anchor.getLocationOnScreen(at);
            int w = contentView.getMeasuredWidth();
            int h = contentView.getMeasuredHeight();
            int x = at[0] - me[0] + (anchor.getWidth() - w) / 2;
            x = Math.max(0, Math.min(x, getWidth() - w));
            int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
            int y;
            if (vertical == Gravity.TOP) {
                y = at[1] - me[1] - h;
            } else if (vertical == Gravity.BOTTOM) {
                y = at[1] - me[1] + anchor.getHeight();
            } else {
                y = at[1] - me[1] + (anchor.getHeight() - h) / 2;
            }
            contentView.layout(x, y, x + w, y + h);
        }
    }
}
