/*
 * Lists pending awards in the same timeline layout as the passed list, with connectors hidden
 * above the first row and below the last. Here only the toPass button navigates: it opens
 * AwardDetailActivity for the award's id with request code 1, so the hosting activity can refresh
 * on return.
 */
package com.milanix.shilixiaoyuanapp.adapter.tool.award;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.tool.award.AwardDetailActivity;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.tool.award.AwardShowModel;

import java.util.List;

public class AwardPendingAdapter extends BaseQuickAdapter<AwardShowModel.Item,BaseViewHolder>{

    private Context context;

    public AwardPendingAdapter(List<AwardShowModel.Item> items, Context context) {
        super(R.layout.item_award_pass,items);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AwardShowModel.Item item) {
        helper.setVisible(R.id.v_1,helper.getAdapterPosition() != 0 )
                .setVisible(R.id.v_2,(helper.getAdapterPosition() != getData().size()-1))
                .setText(R.id.name,item.getName())
                .setText(R.id.date,item.getDate());
        // Shown on every bind, because this list reuses the passed-award row layout.
        helper.getView(R.id.toPass).setVisibility(View.VISIBLE);
        // The click goes on the button rather than the whole row. The constructor's context must
        // be a BaseActivity, and it gets the result under request code 1.
        helper.getView(R.id.toPass).setOnClickListener(view -> {
            Intent intent = new Intent(context, AwardDetailActivity.class);
            intent.putExtra("awardId",item.getId());
            ((BaseActivity)context).startActivityForResult(intent,1);
        });

    }
}
