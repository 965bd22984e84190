/*
 * Shows one section per evaluation type: a title over a two-column grid of option buttons, with
 * the grid's adapter rebuilt on each bind. An option is enabled only when its hint type is 1. It
 * shows a student-count badge when that count is non-zero, and its name shrinks when a hint line
 * is present. Tapping an option forwards its name, id and status to the listener registered
 * through setOnChildItemClickListener, which is called directly and so must be set before any
 * option can be tapped.
 */
package com.milanix.shilixiaoyuanapp.adapter.tool.evaluation;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.tool.evaluation.WeekShowModel;
import com.milanix.shilixiaoyuanapp.view.GridItemDecoration;

import java.util.List;

public class EvaluationButtonAdapter extends BaseQuickAdapter<WeekShowModel.EvaluateItem,BaseViewHolder>{

    private Context context;
    /**
     * One listener serves the option cells of every section's nested grid.
     */
    private OnChildItemClickListener clickListener;


    public void setOnChildItemClickListener(OnChildItemClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnChildItemClickListener{
        void onClick(String title, int optionId, int optionStatus); //item 点击
    }

    public EvaluationButtonAdapter(Context context, List<WeekShowModel.EvaluateItem> data) {
        super(R.layout.item_evaluation_list,data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WeekShowModel.EvaluateItem item) {
        helper.setText(R.id.title,item.getEvaluateTypeName());

        // The end spacer appears only under the last section.
        if(helper.getAdapterPosition() == getData().size()-1)
            helper.getView(R.id.v_end).setVisibility(View.VISIBLE);
        else
            helper.getView(R.id.v_end).setVisibility(View.GONE);

        RecyclerView recyclerView = helper.getView(R.id.recycer);

        // A decoration is built on every bind but added only when the recycler has none, so reused
        // rows do not stack extra spacing.
        GridItemDecoration decoration = new GridItemDecoration.Builder(context)
                .setVerticalSpan(R.dimen.dp_10)
                .setHorizontalSpan(R.dimen.dp_10)
                .setColorResource(R.color.color_white)
                .setShowLastLine(false)
                .build();

        recyclerView.setLayoutManager(new GridLayoutManager(context,2));
        if(recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(decoration);

        // A fresh nested adapter is created on each bind over this section's options; its cells
        // read the outer context and clickListener.
        BaseQuickAdapter childAdpater = new BaseQuickAdapter<WeekShowModel.EvaluateOption,BaseViewHolder>(R.layout.item_evaluation_list_button,item.getEvaluateOption()) {
            @Override
            protected void convert(BaseViewHolder childHelper, WeekShowModel.EvaluateOption childItem) {
                LinearLayout ll_button = (LinearLayout) childHelper.getView(R.id.ll_button);
                TextView name = (TextView) childHelper.getView(R.id.name);
                TextView tip = (TextView) childHelper.getView(R.id.tip);
                TextView number = (TextView) childHelper.getView(R.id.number);

                name.setText(childItem.getEvaluateOptionName());
                // Hint type 1 enables the button background; any other value disables it.
                if(childItem.getHintType() == 1)
                    ll_button.setEnabled(true);
                else
                    ll_button.setEnabled(false);

                // Hint text is gray for hint type 0 and uses color_yc for every other value.
                tip.setTextColor(childItem.getHintType() == 0?context.getResources().getColor(R.color.color_text_999):context.getResources().getColor(R.color.color_yc));
                // A count of 0 hides the badge; the text is still set, so a reused cell shows the
                // right number when visible.
                number.setVisibility(childItem.getStuCount() == 0 ? View.GONE:View.VISIBLE);
                number.setText(childItem.getStuCount()+"");
                // With a hint, the name shrinks to 14sp to make room for the tip line. Without one
                // it is 16sp and the tip is cleared and removed from layout.
                if(!TextUtils.isEmpty(childItem.getHint())){
                    name.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                    tip.setText(childItem.getHint());
                    tip.setVisibility(View.VISIBLE);
                }else{
                    name.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                    tip.setText("");
                    tip.setVisibility(View.GONE);
                }
                
                // The whole cell reports the option's name, id and status to the shared listener.
                childHelper.itemView.setOnClickListener(v -> {
                    clickListener.onClick(childItem.getEvaluateOptionName(),childItem.getEvaluateOptionId(),childItem.getStatus());
                });
            }
        };
        recyclerView.setAdapter(childAdpater);
    }
}
