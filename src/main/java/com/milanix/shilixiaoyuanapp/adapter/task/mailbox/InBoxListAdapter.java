/*
 * Binds received-mail rows with sender name and date, plus exactly one status icon picked from the
 * reply and read flags. Tapping a row opens InBoxDetailActivity for result with request code 0,
 * which is why the field is an Activity rather than a plain Context.
 */
package com.milanix.shilixiaoyuanapp.adapter.task.mailbox;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.task.mailbox.InBoxDetailActivity;
import com.milanix.shilixiaoyuanapp.model.task.mail.MailDetailModel;

import java.util.List;

public class InBoxListAdapter extends BaseQuickAdapter<MailDetailModel,BaseViewHolder> {
    private Activity context;
    public InBoxListAdapter(List<MailDetailModel> list,Activity context) {
        super(R.layout.item_in_box,list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MailDetailModel item) {
        helper.setText(R.id.name,item.getAddresser_name())
                .setText(R.id.date,item.getDataStr());
        View is_read = helper.getView(R.id.is_read);
        View is_reply = helper.getView(R.id.is_reply);
        View to_look = helper.getView(R.id.to_look);
        //隐藏所有图标啦
        is_read.setVisibility(View.GONE);
        is_reply.setVisibility(View.GONE);
        to_look.setVisibility(View.GONE);
        // The reply flag takes priority over the read flag: is_reply 1 with is_read 1 shows only
        // is_reply, while 0 and 0 shows to_look.
        if (item.getIs_reply()==1)//已回复 只显示已回复
            is_reply.setVisibility(View.VISIBLE);
        else {
            if (item.getIs_read()==1){//已读 只显示已读
                is_read.setVisibility(View.VISIBLE);
            }else {
                to_look.setVisibility(View.VISIBLE);
            }
        }
        helper.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, InBoxDetailActivity.class);
            intent.putExtra("id",item.getMailbox_id());
            // Request code 0 comes back to the hosting Activity's onActivityResult.
            context.startActivityForResult(intent,0);
        });
    }
}
