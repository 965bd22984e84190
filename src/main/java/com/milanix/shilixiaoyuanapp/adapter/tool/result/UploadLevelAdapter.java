/*
 * Shows a list that mixes heading rows with rows where one level can be chosen. Each level row
 * offers three levels from the level list plus an "other" button. The item type of each row, 1 or
 * 2, chooses the holder and the layout. A choice is written straight into the row objects of the
 * shared data list as a level text and a level id. The caller then reads the results through
 * getData, which leaves out rows whose id is -1. The level list must hold at least three entries
 * before any level row is created.
 */
package com.milanix.shilixiaoyuanapp.adapter.tool.result;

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
import com.milanix.shilixiaoyuanapp.model.tool.result.ResultLevelModel;
import com.milanix.shilixiaoyuanapp.model.tool.result.ResultScoreModel;

import java.util.ArrayList;
import java.util.List;

import me.zhouzhuo.zzletterssidebar.adapter.BaseSortRecyclerViewAdapter;
import me.zhouzhuo.zzletterssidebar.viewholder.BaseRecyclerViewHolder;

public class UploadLevelAdapter extends BaseSortRecyclerViewAdapter<ResultScoreModel, BaseRecyclerViewHolder> {

    /**
     * This is the same list passed to the base adapter. Rows are read from it by position, and the
     * level buttons write choices directly into its elements.
     */
    List<ResultScoreModel> data;
    /**
     * Holds the level choices in display order. Only entries 0, 1 and 2 are used, for level_1,
     * level_2 and level_3.
     */
    List<ResultLevelModel> level;
    Context context;
    /**
     * These are the item types read from each row's getItemType. Any other value makes
     * onCreateViewHolder return null.
     */
    public final static int TYPE_LEVEL_0 = 1;//标题栏
    public final static int TYPE_PERSON = 2;//个人

    /**
     * Builds a new list of the rows whose id is not -1, keeping their order. The row objects are
     * the same ones the adapter holds, so a change to a returned row also shows in the adapter.
     */
    public List<ResultScoreModel> getData() {
        List<ResultScoreModel> resultScoreModels = new ArrayList<>();
        for (ResultScoreModel m : data) {
            if (m.getId() != -1)
                resultScoreModels.add(m);
        }
        return resultScoreModels;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<ResultLevelModel> getLevel() {
        return level;
    }

    public UploadLevelAdapter(Context context, List<ResultScoreModel> data, List<ResultLevelModel> level) {
        super(context, data);
        this.context = context;
        this.data = data;
        this.level = level;
    }

    @Override
    public int getHeaderLayoutId() {
        return 0;
    }

    @Override
    public BaseRecyclerViewHolder getViewHolder(View view, int i) {
        if (i == 0) {
            return new GroupViewHolder(view);
        } else {
            return new UploadLevelAdapter.ScoreViewHolder(view);
        }
    }

    @Override
    public int getFooterLayoutId() {
        return 0;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder viewHolder, int i) {
        switch (viewHolder.getItemViewType()) {
            case TYPE_LEVEL_0:
                ((GroupViewHolder) viewHolder).bind(i, data.get(i));
                break;
            case TYPE_PERSON:
                ((UploadLevelAdapter.ScoreViewHolder) viewHolder).bind(i, data.get(i));
                break;
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_result_upload_level;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_LEVEL_0:
                View viewL = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chose_obj_head, parent, false);
                return new GroupViewHolder(viewL);
            case TYPE_PERSON:
                View viewMI = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_result_upload_level, parent, false);
                return new UploadLevelAdapter.ScoreViewHolder(viewMI);
            default:
                return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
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

        public void bind(int position, ResultScoreModel data) {
            tvName.setText(data.getName());
        }
    }

    class ScoreViewHolder
            extends BaseRecyclerViewHolder {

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

        public ScoreViewHolder (View itemView) {
            super(itemView);
            this.itemView=itemView;
            ButterKnife.bind(this, itemView);
            // Labels are set once per holder because they come from level, not from the row. The
            // level list needs at least three entries here, or get throws
            // IndexOutOfBoundsException.
            level_1.setText(level.get(0).getLevel());
            level_2.setText(level.get(1).getLevel());
            level_3.setText(level.get(2).getLevel());
        }

        /**
         * Every listener set below captures position, and each set call replaces the listener from
         * the previous bind, so writes go to the row this holder showed last.
         */
        public void bind(int position, ResultScoreModel data) {
            name.setText(data.getName());
            // Checks the first level whose id equals the row's levelId and falls back to other.
            // For example, with level ids 5, 6 and 7, a row with levelId 6 checks level_2 and a
            // row with levelId 0 checks other.
            if(level.get(0).getId()==data.getLevelId()){
                level_1.setChecked(true);
            }else if(level.get(1).getId()==data.getLevelId()){
                level_2.setChecked(true);
            }else if(level.get(2).getId()==data.getLevelId()){
                level_3.setChecked(true);
            }else{
                other.setChecked(true);
            }
            // Touching a level button that is already checked moves the check to other and resets
            // the row to level null and levelId 0. Returning true consumes the touch, so the
            // button's normal click handling does not run. When the button is not checked, the
            // listener returns false and the click goes ahead.
            level_1.setOnTouchListener((v, event) -> {
                if (level_1.isChecked()) {
                    other.setChecked(true);
                    UploadLevelAdapter.this.data.get(position).setLevel(null);
                    UploadLevelAdapter.this.data.get(position).setLevelId(0);
                    return true;
                }
                return false;
            });
            level_2.setOnTouchListener((v, event) -> {
                if (level_2.isChecked()) {
                    other.setChecked(true);
                    UploadLevelAdapter.this.data.get(position).setLevel(null);
                    UploadLevelAdapter.this.data.get(position).setLevelId(0);
                    return true;
                }
                return false;
            });
            level_3.setOnTouchListener((v, event) -> {
                if (level_3.isChecked()) {
                    other.setChecked(true);
                    UploadLevelAdapter.this.data.get(position).setLevel(null);
                    UploadLevelAdapter.this.data.get(position).setLevelId(0);
                    return true;
                }
                return false;
            });
            // Runs after the button's own click has checked it. It copies the matching level's
            // text and id into the row, and getData later returns them.
            level_1.setOnClickListener(v -> {
                if (level_1.isChecked()) {
                    UploadLevelAdapter.this.data.get(position).setLevel(level.get(0).getLevel());
                    UploadLevelAdapter.this.data.get(position).setLevelId(level.get(0).getId());
                }
            });
            level_2.setOnClickListener(v -> {
                if (level_2.isChecked()){
                    UploadLevelAdapter.this.data.get(position).setLevel(level.get(1).getLevel());
                    UploadLevelAdapter.this.data.get(position).setLevelId(level.get(1).getId());
                }
            });
            level_3.setOnClickListener(v -> {
                if (level_3.isChecked()) {
                    level_3.setChecked(true);
                    UploadLevelAdapter.this.data.get(position).setLevel(level.get(2).getLevel());
                    UploadLevelAdapter.this.data.get(position).setLevelId(level.get(2).getId());
                }
            });
        }
    }
}
