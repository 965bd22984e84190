/*
 * Binds praise ranking rows: avatar, nickname, date and praise count from each model, plus a
 * 1-based rank taken from the row's layout position. The rank comes purely from row order, so the
 * list has to arrive in rank order for the numbers to match.
 */
package com.milanix.shilixiaoyuanapp.adapter.mine;

import android.content.Context;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.model.mine.PariseRankModel;

import java.util.List;

public class PariseRankListApater extends BaseQuickAdapter<PariseRankModel, BaseViewHolder> {
    private Context context;

    public PariseRankListApater(List<PariseRankModel> data, Context context) {
        super(R.layout.list_parise_rank_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PariseRankModel item) {
        ImageView img = helper.getView(R.id.civ_personal_info_head);
        ImageButton pariseBtn = helper.getView(R.id.ib_parise);

        Glide.with(context)
                .load(item.getUsers().getHeadimg())
                .placeholder(R.drawable.men)
                .error(R.drawable.men)
                .into(img);

        helper.setText(R.id.name, item.getUsers().getNickName());
        helper.setText(R.id.data, item.getPariseDate());

        // Layout position 0 shows "1" and position 4 shows "5". Appending "" makes the number a
        // string; an int argument would go to the overload that takes a string resource id.
        helper.setText(R.id.tv_position, (helper.getLayoutPosition() + 1) + "");


        helper.setText(R.id.parise_count, item.getCount() + "");

    }
}
