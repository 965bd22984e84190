/*
 * Adapter for the message list, with three row layouts keyed 0, 1 and 2 by each entity's item
 * type. Only type 1 rows are filled: an image is loaded through Glide, and the body text and time
 * are set. Rows of type 0 and 2 are left as their layouts inflate them.
 */
package com.milanix.shilixiaoyuanapp.ui.main.message;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.entity.MessageListEntity;

import java.util.List;

public class MessageNoticeAdapter extends BaseMultiItemQuickAdapter<MessageListEntity, BaseViewHolder> {

    Context context;

    public MessageNoticeAdapter(List<MessageListEntity> data, Context context) {
        super(data);
        this.context = context;
        // These keys must equal the item types MessageListEntity reports, or the base adapter has
        // no layout for that row.
        addItemType(0, R.layout.item_message_type1);
        addItemType(1, R.layout.item_message_type2);
        addItemType(2, R.layout.item_message_type3);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                break;
            case 1:
                Glide.with(context).load(item.getImage()).into((ImageView) helper.getView(R.id.img_head));
                // The message body is shown in the tv_name view.
                helper.setText(R.id.tv_name, item.getBody());
                helper.setText(R.id.tv_time, item.getIntime());
                break;
            default:
                break;
        }

    }

}
