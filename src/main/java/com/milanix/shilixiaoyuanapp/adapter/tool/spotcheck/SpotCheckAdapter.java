/*
 * Binds the spot-check category grid in two layouts, chosen by each item's type. TYPE_ONE items
 * are single tiles whose icon is the first sub-type's image, and a tap opens StartCheckActivity
 * with the item's own id and name. TYPE_TWO items hold a nested grid, built in setTypeTwo, with
 * one cell per sub-type; each cell opens the same activity with that sub-type's id and name. Both
 * layouts use the item's background and font colors.
 */
package com.milanix.shilixiaoyuanapp.adapter.tool.spotcheck;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.tool.spotcheck.StartCheckActivity;
import com.milanix.shilixiaoyuanapp.model.tool.spotcheck.SpotCheckItemModel;
import com.milanix.shilixiaoyuanapp.util.DisplayUtil;
import com.milanix.shilixiaoyuanapp.view.CustomStateText;
import com.milanix.shilixiaoyuanapp.view.GridItemDecoration;

import java.util.List;

public class SpotCheckAdapter extends BaseMultiItemQuickAdapter<SpotCheckItemModel, BaseViewHolder> {

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    private Context context;

    public SpotCheckAdapter(List<SpotCheckItemModel> data, Context context) {
        super(data);
        this.context = context;
        addItemType(TYPE_ONE, R.layout.item_spotcheck_type_one);
        addItemType(TYPE_TWO, R.layout.item_spotcheck_type_two);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpotCheckItemModel item) {
        CustomStateText rivBg = helper.getView(R.id.riv_bg);
        // The background is applied only when the value is seven characters long and contains #,
        // e.g. #FF8800. A shorter form such as #F80 is skipped, and the layout's own color stays.
        if (item.getBackground().contains("#") && item.getBackground().length() == 7) {
            rivBg.setSolidColor(Color.parseColor(item.getBackground()));
        }
        helper.setText(R.id.name, item.getName());
        helper.setTextColor(R.id.name, Color.parseColor(item.getFontColor()));
        if (item.getItemType() == TYPE_ONE) {
            ImageView imageView = helper.getView(R.id.iv_ico);
            helper.itemView.setOnClickListener(v -> {
                context.startActivity(new Intent(context, StartCheckActivity.class).putExtra("id", item.getId()).putExtra("title", item.getName()));
            });
            // Icon height is fixed at 60dp, while width and padding alternate with position
            // parity. Even positions get 15dp on the left and half that on the right with a
            // 73dp-wide icon. Odd positions get the mirrored padding with a 58dp-wide icon.
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            params.height = DisplayUtil.dip2px(context, 60);
            int padding = DisplayUtil.dip2px(context, 15);
            if (helper.getAdapterPosition() % 2 == 0) {
                // padding / 2 is integer division of the pixel value, e.g. 45px becomes 22px.
                helper.itemView.setPadding(padding, padding, padding / 2, 0);
                params.width = DisplayUtil.dip2px(context, 73);
            } else if (helper.getAdapterPosition() % 2 == 1) {
                helper.itemView.setPadding(padding / 2, padding, padding, 0);
                params.width = DisplayUtil.dip2px(context, 58);
            }
            imageView.setLayoutParams(params);
            // The tile icon comes only from the first sub-type and is skipped for a null or empty
            // list.
            if (item.getType() != null && item.getType().size() > 0)
                Glide.with(context).load(item.getType().get(0).getTypeImg()).placeholder(R.color.colorEEE).error(R.color.colorEEE).into(imageView);
        } else {
            setTypeTwo(helper, item);
        }

    }

    private void setTypeTwo(BaseViewHolder helper, SpotCheckItemModel model) {

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        List<SpotCheckItemModel.ItemType> types = model.getType();
        // Fewer than three sub-types spread over three columns with wider, shorter icons
        // (38x15dp). Three or more use five columns with 16x22dp icons.
        if (types.size() < 3) {
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        }
        // Recycled holders keep their decoration, so one is added only when none exists. Adding
        // one on each bind would stack the spacing.
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(new GridItemDecoration.Builder(context)
                    .setHorizontalSpan(10).setVerticalSpan(10)
                    .setColorResource(R.color.transparent)
                    .setShowLastLine(false).build());
        // A new inner adapter is made on every bind over the model's own type list, and each cell
        // captures model for the shared font color.
        recyclerView.setAdapter(new BaseQuickAdapter<SpotCheckItemModel.ItemType, BaseViewHolder>(R.layout.item_spotcheck_itemtype, types) {
            @Override
            protected void convert(BaseViewHolder helper, SpotCheckItemModel.ItemType item) {
                helper.setText(R.id.tv_name, item.getTypeName());
                helper.setTextColor(R.id.tv_name, Color.parseColor(model.getFontColor()));

                ImageView view = helper.getView(R.id.iv_ico);
                ViewGroup.LayoutParams params = view.getLayoutParams();
                if (types.size() < 3) {
                    params.width = DisplayUtil.dip2px(context, 38);
                    params.height = DisplayUtil.dip2px(context, 15);
                } else {
                    params.width = DisplayUtil.dip2px(context, 16);
                    params.height = DisplayUtil.dip2px(context, 22);
                }
                view.setLayoutParams(params);

                Glide.with(context).load(item.getTypeImg()).placeholder(R.color.colorEEE).error(R.color.colorEEE).into(view);
                // Opens the check with the sub-type's id and name rather than the parent item's.
                helper.itemView.setOnClickListener(v -> {
                    context.startActivity(new Intent(context, StartCheckActivity.class).putExtra("id", item.getTypeId()).putExtra("title", item.getTypeName()));
                });
            }
        });
    }
}
