/*
 * Binds award history items into rows whose colours come from each item. The name and date text
 * colour, divider colour and background are all resource ids the item supplies. An optional image
 * is loaded with Glide, and tapping a row opens AwardDetailActivity with the item's id under the
 * "awardId" extra.
 */
package com.milanix.shilixiaoyuanapp.adapter.tool.award;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.tool.award.AwardDetailActivity;
import com.milanix.shilixiaoyuanapp.model.tool.award.AwardHistoryModel;

import java.util.List;

public class AwardHistoryAdapter extends BaseQuickAdapter<AwardHistoryModel.Item,BaseViewHolder>{

    private Context context;

    public AwardHistoryAdapter(List<AwardHistoryModel.Item> data, Context context) {
        super(R.layout.item_award_history,data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AwardHistoryModel.Item item) {
        // getPosTextColor is resolved through the context's resources into an actual colour, while
        // getPosLineColor and getPosBg are applied directly as background resource ids.
        helper.setText(R.id.name,item.getName())
                .setText(R.id.date,item.getDate())
                .setTextColor(R.id.name,context.getResources().getColor(item.getPosTextColor()))
                .setTextColor(R.id.date,context.getResources().getColor(item.getPosTextColor()))
                .setBackgroundRes(R.id.line,item.getPosLineColor())
                .setBackgroundRes(R.id.rl_main,item.getPosBg());

        ImageView img = helper.getView(R.id.img);
        // A null or empty image url collapses the image view. Otherwise Glide shows the same light
        // colour both while loading and on error.
        if(TextUtils.isEmpty(item.getImage())){
            img.setVisibility(View.GONE);
        }else{
            img.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(item.getImage())
                    .placeholder(R.color.colorEEE)
                    .error(R.color.colorEEE)
                    .into(img);
        }

        // The listener is replaced on every bind, so a reused row always opens the award it
        // currently shows.
        helper.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, AwardDetailActivity.class);
            intent.putExtra("awardId",item.getId());
            context.startActivity(intent);
        });
    }
}
