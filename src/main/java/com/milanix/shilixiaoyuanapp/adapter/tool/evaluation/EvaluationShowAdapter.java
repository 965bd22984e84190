/*
 * Shows a student's weekly evaluation as one section per evaluation type. Each section is a title
 * over a two-column grid of "option name: score" cells, and the last section shows an extra end
 * spacer. The grid's layout manager and adapter are rebuilt on every bind, so the span rule always
 * reads the options of the item being bound.
 */
package com.milanix.shilixiaoyuanapp.adapter.tool.evaluation;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.tool.evaluation.EvaluationStuWeekInfoModel;

import java.util.List;

public class EvaluationShowAdapter extends BaseQuickAdapter<EvaluationStuWeekInfoModel.Item,BaseViewHolder>{

    private Context context;


    public EvaluationShowAdapter(Context context,List<EvaluationStuWeekInfoModel.Item> data) {
        super(R.layout.item_evaluation_show_list,data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, EvaluationStuWeekInfoModel.Item item) {
        helper.setText(R.id.title,item.getTypeName());

        // The end spacer appears only under the last section.
        if(helper.getAdapterPosition() == getData().size()-1)
            helper.getView(R.id.v_end).setVisibility(View.VISIBLE);
        else
            helper.getView(R.id.v_end).setVisibility(View.GONE);

        RecyclerView recyclerView = helper.getView(R.id.recycer);
        // A new layout manager per bind, so the span lookup set below reads this item's options
        // and not a previously bound item's.
        GridLayoutManager layoutManager = new GridLayoutManager(context,2);
        recyclerView.setLayoutManager(layoutManager);

        // A new nested adapter over this item's options; each cell appends ":" to the option name
        // and shows its score.
        BaseQuickAdapter childAdpater = new BaseQuickAdapter<EvaluationStuWeekInfoModel.Option,BaseViewHolder>(R.layout.item_evaluation_list_show,item.getOptions()) {
            @Override
            protected void convert(BaseViewHolder childHelper, EvaluationStuWeekInfoModel.Option childItem) {
                TextView name = (TextView) childHelper.getView(R.id.name);
                name.setText(childItem.getOptionName()+":");
                childHelper.setText(R.id.number,childItem.getScore());
            }
        };
        recyclerView.setAdapter(childAdpater);

        // long option names take the full row
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The threshold is more than six characters: a seven-character name spans both
                // columns, while a three-character name takes one of the two.
                return (item.getOptions().get(position).getOptionName()).length()>6 ? 2 : 1;
            }
        });
    }
}
