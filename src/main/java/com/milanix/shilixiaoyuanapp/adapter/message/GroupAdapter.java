/*
 * Lists group names as draggable rows, each showing its name. The toNext view in each row is
 * registered as a child click target, so taps on it go to the adapter's item child click listener.
 */
package com.milanix.shilixiaoyuanapp.adapter.message;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;

import java.util.List;

public class GroupAdapter extends BaseItemDraggableAdapter<String, BaseViewHolder> {
    public GroupAdapter(List<String> data) {
        super(R.layout.item_message_group, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.name, item)
                .addOnClickListener(R.id.toNext);
    }
}
