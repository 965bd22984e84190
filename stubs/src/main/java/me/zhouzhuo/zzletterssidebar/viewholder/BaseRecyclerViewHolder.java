/* Stand-in for ZzLettersSideBar (me.zhouzhuo.zzletterssidebar), not served by any registry: only the members this app calls. */
package me.zhouzhuo.zzletterssidebar.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/** The view holder type of BaseSortRecyclerViewAdapter. */
public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {
    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
