/* Stand-in for BasePopup (razerdp.basepopup), not served by any registry: only the members this app calls. */
package razerdp.basepopup;

import android.content.Context;
import android.view.View;

import java.util.Map;

import razerdp.widget.QuickPopup;

/** Builds a QuickPopup from a layout id and a QuickPopupConfig. */
public class QuickPopupBuilder {
    private final Context context;
    private int layoutId;
    private QuickPopupConfig config = new QuickPopupConfig();

    private QuickPopupBuilder(Context context) {
        this.context = context;
    }

    public static QuickPopupBuilder with(Context context) {
        return new QuickPopupBuilder(context);
    }

    public QuickPopupBuilder contentView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public QuickPopupBuilder config(QuickPopupConfig config) {
        if (config != null) {
            this.config = config;
        }
        return this;
    }

    public QuickPopup build() {
        QuickPopup popup = new QuickPopup(context, layoutId);
        popup.setPopupGravity(config.gravity);
        for (Map.Entry<Integer, View.OnClickListener> click : config.clicks.entrySet()) {
            View view = popup.findViewById(click.getKey());
            if (view != null) {
                view.setOnClickListener(click.getValue());
            }
        }
        return popup;
    }
}
