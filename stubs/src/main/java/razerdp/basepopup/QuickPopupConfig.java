/* Stand-in for BasePopup (razerdp.basepopup), not served by any registry: only the members this app calls. */
package razerdp.basepopup;

import android.view.Gravity;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

/** Settings for a QuickPopup: its gravity and click listeners for views of its layout. */
public class QuickPopupConfig {
    int gravity = Gravity.CENTER;
    final Map<Integer, View.OnClickListener> clicks = new LinkedHashMap<>();

    public QuickPopupConfig gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /** Sets listener on the layout's view with this id when the popup is built. */
    public QuickPopupConfig withClick(int viewId, View.OnClickListener listener) {
        clicks.put(viewId, listener);
        return this;
    }
}
