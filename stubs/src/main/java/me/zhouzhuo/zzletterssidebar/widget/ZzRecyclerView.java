/* Stand-in for ZzLettersSideBar (me.zhouzhuo.zzletterssidebar), not served by any registry: only the members this app calls. */
package me.zhouzhuo.zzletterssidebar.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/** The RecyclerView that a ZzLetterSideBar scrolls. */
public class ZzRecyclerView extends RecyclerView {
    public ZzRecyclerView(Context context) {
        super(context);
    }

    public ZzRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLinearLayoutManager(LinearLayoutManager layoutManager) {
        setLayoutManager(layoutManager);
    }
}
