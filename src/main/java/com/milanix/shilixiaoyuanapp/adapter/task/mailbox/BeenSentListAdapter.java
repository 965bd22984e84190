/*
 * Binds sent-mail entries to rows showing recipient, date and content. Tapping a row opens
 * InBoxDetailActivity with the mailbox id under "id" and BeenSentMailActivity.tag under "tag".
 */
package com.milanix.shilixiaoyuanapp.adapter.task.mailbox;

import android.content.Context;
import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.task.mailbox.BeenSentMailActivity;
import com.milanix.shilixiaoyuanapp.activity.task.mailbox.InBoxDetailActivity;
import com.milanix.shilixiaoyuanapp.model.task.mail.BeSentMailModel;

import java.util.List;

public class BeenSentListAdapter extends BaseQuickAdapter<BeSentMailModel,BaseViewHolder> {
    private Context context;
    public BeenSentListAdapter(List<BeSentMailModel> list,Context context) {
        super(R.layout.item_mail_been_sent,list);
        // Used to start the detail screen, so it must be able to start activities.
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BeSentMailModel item) {
        helper.setText(R.id.name,item.getRecipients_name())
                .setText(R.id.date,item.getSendDade())
                .setText(R.id.content,item.getContent());
        // A new listener is set on each bind, so the id it sends is always that of the item now
        // bound.
        helper.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, InBoxDetailActivity.class);
            intent.putExtra("id",item.getMailbox_id());
            intent.putExtra("tag", BeenSentMailActivity.tag);
            context.startActivity(intent);
        });
    }
}
