/* Stand-in for BasePopup (razerdp.widget), not served by any registry: only the members this app calls. */
package razerdp.widget;

import android.content.Context;
import android.view.View;

import razerdp.basepopup.BasePopupWindow;

/** A BasePopupWindow whose content is a layout given by id (made by QuickPopupBuilder). */
public class QuickPopup extends BasePopupWindow {
    private final int layoutId;

    public QuickPopup(Context context, int layoutId) {
        super(context, true);
        this.layoutId = layoutId;
        delayInit();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(layoutId);
    }
}
