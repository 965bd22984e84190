/*
 * Backs a sectioned list in which each person row picks one of three levels or other, and header
 * rows show a group name. Rows come from a shared list of AskForSelectStuResultModel, whose
 * getItemType chooses header (1) or person (2). The level list supplies the captions and ids for
 * the three level buttons. Binding checks the button whose level id matches the model. Clicking a
 * level writes its name and id into the model, and touching an already checked level moves the
 * check to other and clears the model's level. getData returns the models whose stuId is not -1.
 */
package com.milanix.shilixiaoyuanapp.adapter.tool.select;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.model.tool.select.AskForSelectLevelModel;
import com.milanix.shilixiaoyuanapp.model.tool.select.AskForSelectStuResultModel;

import java.util.ArrayList;
import java.util.List;

import me.zhouzhuo.zzletterssidebar.adapter.BaseSortRecyclerViewAdapter;
import me.zhouzhuo.zzletterssidebar.viewholder.BaseRecyclerViewHolder;

public class AskForSelectLevelAdapter extends BaseSortRecyclerViewAdapter<AskForSelectStuResultModel, BaseRecyclerViewHolder> {
    Context context;
    /**
     * This list is shared with the superclass, and level choices are written straight into these
     * models.
     */
    List<AskForSelectStuResultModel> data;
    /**
     * Level choices. The first three entries label the buttons and supply the ids stored into the
     * models, so the list must hold at least three.
     */
    List<AskForSelectLevelModel> level;

    /**
     * Builds a new list, order kept, of the shared models whose stuId is not -1. These are the
     * same instances, so choices made through the rows appear in them.
     */
    public List<AskForSelectStuResultModel> getData() {
        List<AskForSelectStuResultModel> data = new ArrayList<>();
        for (AskForSelectStuResultModel model : this.data) {
            if (model.getStuId() != -1) {
                data.add(model);
            }
        }
        return data;
    }

    /**
     * Returns the same list given to the constructor, not a copy.
     */
    public List<AskForSelectLevelModel> getLevel() {
        return level;
    }

    public AskForSelectLevelAdapter(Context context, List<AskForSelectStuResultModel> data, List<AskForSelectLevelModel> level) {
        super(context, data);
        this.context = context;
        this.data = data;
        this.level = level;
    }

    /**
     * Returns a header holder only for view type 0 and a score holder for any other type; unlike
     * onCreateViewHolder, it does not test the TYPE_ constants.
     */
    @Override
    public BaseRecyclerViewHolder getViewHolder(View view, int viewType) {
        if (viewType == 0) {
            return new GroupViewHolder(view);
        } else {
            return new ScoreViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        // Dispatches on the holder's view type so each holder kind is given the model at the same
        // position; holders of any other type are left unbound.
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                ((GroupViewHolder) holder).bind(position, data.get(position));
                break;
            case TYPE_PERSON:
                ((ScoreViewHolder) holder).bind(position, data.get(position));
                break;
        }
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup layout, int itemViewType) {
        BaseRecyclerViewHolder recyclerViewHolder = null;
        View view;
        switch (itemViewType) {
            case TYPE_LEVEL_0:
                view = LayoutInflater.from(layout.getContext()).inflate(R.layout.item_chose_obj_head, layout, false);
                recyclerViewHolder = new GroupViewHolder(view);
                break;
            case TYPE_PERSON:
                view = LayoutInflater.from(layout.getContext()).inflate(R.layout.item_result_upload_level, layout, false);
                recyclerViewHolder = new ScoreViewHolder(view);
                break;
        }
        return recyclerViewHolder;
    }

    /**
     * Row kinds compared against the models' getItemType results: 1 for group headers, 2 for
     * person rows.
     */
    public static final int TYPE_LEVEL_0 = 1;
    public static final int TYPE_PERSON = 2;

    @Override
    public int getItemViewType(int position) {
        // The model decides the row kind, so the order of headers and person rows comes entirely
        // from the data list.
        return data.get(position).getItemType();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class GroupViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        View itemView;

        public GroupViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position, AskForSelectStuResultModel mData) {
            tvName.setText(mData.getStuName());
        }

    }

    class ScoreViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.ll_score)
        LinearLayout ll_score;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.level_1)
        RadioButton level_1;
        @BindView(R.id.level_2)
        RadioButton level_2;
        @BindView(R.id.level_3)
        RadioButton level_3;
        @BindView(R.id.other)
        RadioButton other;
        View itemView;


        public ScoreViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
            // Captions are set once, when the holder is created, because they do not depend on the
            // row. level.get(2) throws if the level list has fewer than three entries.
            level_1.setText(level.get(0).getLevel());
            level_2.setText(level.get(1).getLevel());
            level_3.setText(level.get(2).getLevel());
        }

        public void bind(int position, AskForSelectStuResultModel model) {
            name.setText(model.getStuName());
            // Compares the model's level id against the three levels in order. For example, with
            // level ids 3, 4 and 5 and a model id of 0 (the value stored when a level is cleared),
            // no branch matches, so other is checked and the row stays white.
            if (level.get(0).getLevelId() == model.getLevelId()) {
                level_1.setChecked(true);
                ll_score.setBackgroundResource(R.color.colorFE5F3FF);
            } else if (level.get(1).getLevelId() == model.getLevelId()) {
                level_2.setChecked(true);
                ll_score.setBackgroundResource(R.color.colorFE5F3FF);
            } else if (level.get(2).getLevelId() == model.getLevelId()) {
                level_3.setChecked(true);
                ll_score.setBackgroundResource(R.color.colorFE5F3FF);
            } else {
                other.setChecked(true);
                ll_score.setBackgroundResource(R.color.color_white);
            }
            // Touching a level button that is already checked deselects it: other is checked, and
            // the model's level becomes null with id 0. Returning true consumes the event. A
            // button that is not checked returns false and handles the touch as usual.
            level_1.setOnTouchListener((v, event) -> {
                if (level_1.isChecked()) {
                    other.setChecked(true);
                    data.get(position).setLevel(null);
                    data.get(position).setLevelId(0);
                    return true;
                } else {
                    return false;
                }
            });
            level_2.setOnTouchListener((v, event) -> {
                if (level_2.isChecked()) {
                    other.setChecked(true);
                    data.get(position).setLevel(null);
                    data.get(position).setLevelId(0);
                    return true;
                } else {
                    return false;
                }
            });
            level_3.setOnTouchListener((v, event) -> {
                if (level_3.isChecked()) {
                    other.setChecked(true);
                    data.get(position).setLevel(null);
                    data.get(position).setLevelId(0);
                    return true;
                } else {
                    return false;
                }
            });
            // When a click leaves this button checked, its level's name and id are copied into the
            // model at the position this row was bound to.
            level_1.setOnClickListener(v -> {
                if (level_1.isChecked()) {
                    data.get(position).setLevel(level.get(0).getLevel());
                    data.get(position).setLevelId(level.get(0).getLevelId());
                }
            });
            level_2.setOnClickListener(v -> {
                if (level_2.isChecked()) {
                    data.get(position).setLevel(level.get(1).getLevel());
                    data.get(position).setLevelId(level.get(1).getLevelId());
                }
            });
            level_3.setOnClickListener(v -> {
                if (level_3.isChecked()) {
                    level_3.setChecked(true);
                    data.get(position).setLevel(level.get(2).getLevel());
                    data.get(position).setLevelId(level.get(2).getLevelId());
                }
            });
        }
    }


    @Override
    public int getFooterLayoutId() {
        return 0;
    }

    @Override
    public int getHeaderLayoutId() {
        return 0;
    }

    /**
     * This is the same layout that onCreateViewHolder inflates for TYPE_PERSON rows.
     */
    @Override
    public int getItemLayoutId() {
        return R.layout.item_result_upload_level;
    }
}
