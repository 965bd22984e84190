/*
 * Shows a list that mixes heading rows with score rows, each of which has an EditText for one
 * total score. The item type of each row, 1 or 2, chooses the holder and the layout. Each score
 * holder owns a TxtWatcher and attaches it only while its field has focus. The watcher parses the
 * typed text into a float and writes it to the row's scoreAll in the shared data list. The caller
 * reads the results through getData, which leaves out rows whose id is -1.
 */
package com.milanix.shilixiaoyuanapp.adapter.tool.result;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.model.tool.result.ResultScoreModel;

import java.util.ArrayList;
import java.util.List;

import me.zhouzhuo.zzletterssidebar.adapter.BaseSortRecyclerViewAdapter;
import me.zhouzhuo.zzletterssidebar.viewholder.BaseRecyclerViewHolder;

public class UploadOneScoreAdapter extends BaseSortRecyclerViewAdapter<ResultScoreModel, BaseRecyclerViewHolder> {

    List<ResultScoreModel> data;
    Context context;
    public final static int TYPE_LEVEL_0 = 1;//标题栏
    public final static int TYPE_PERSON = 2;//个人

    /**
     * Builds a new list of the rows whose id is not -1, keeping their order. The row objects are
     * shared with the adapter.
     */
    public List<ResultScoreModel> getData() {
        List<ResultScoreModel> resultScoreModels = new ArrayList<>();
        for (ResultScoreModel m : data) {
            if (m.getId() != -1)
                resultScoreModels.add(m);
        }
        return resultScoreModels;
    }

    public UploadOneScoreAdapter(Context context, List<ResultScoreModel> data) {
        super(context, data);
        this.context = context;
        this.data = data;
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
            return new ScoreViewHolder(view);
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
                ((ScoreViewHolder) viewHolder).bind(i, data.get(i));
                break;
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_result_upload_one_score;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_LEVEL_0:
                View viewL = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chose_obj_head, parent, false);
                return new GroupViewHolder(viewL);
            case TYPE_PERSON:
                View viewMI = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_result_upload_one_score, parent, false);
                return new ScoreViewHolder(viewMI);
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
        @BindView(R.id.score)
        EditText score;
        View itemView;
        /**
         * There is one watcher per holder. It is created once and pointed at the current position
         * on each bind.
         */
        private TxtWatcher mTxtWatcher;

        public ScoreViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
            mTxtWatcher = new TxtWatcher();
        }

        public void bind(int position, ResultScoreModel data) {
            name.setText(data.getName());
            // Only a score above 0 counts as entered. It is shown and the row is highlighted,
            // while 0 or less shows an empty field on a white background.
            if(data.getScoreAll()>0){
                score.setText(data.getScoreAll()+"");
                ll_score.setBackgroundResource(R.color.colorFE5F3FF);
                score.setSelected(true);
            }else {
                score.setText("");
                ll_score.setBackgroundResource(R.color.color_white);
                score.setSelected(false);
            }
            mTxtWatcher.buildWatcher(position);
            // The watcher is added when the field gains focus and removed when it loses focus,
            // before the field is reset. As a result, text set by code while the field is
            // unfocused, including the setText("") below, is never written back to data.
            score.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    score.addTextChangedListener(mTxtWatcher);
                } else {
                    score.removeTextChangedListener(mTxtWatcher);
                    // On leaving the field, the row's stored score decides the look again. For
                    // example, typing "abc" stores 0, so the field is cleared and the row turns
                    // white.
                    if (UploadOneScoreAdapter.this.data.get(position).getScoreAll()>0){
                        ll_score.setBackgroundResource(R.color.colorFE5F3FF);
                        score.setSelected(true);
                    }else {
                        score.setText("");
                        ll_score.setBackgroundResource(R.color.color_white);
                        score.setSelected(false);
                    }
                }
            });
        }
    }

    public class TxtWatcher implements TextWatcher {

        /**
         * This is 0 until buildWatcher is called.
         */
        private int mPosition;

        public void buildWatcher(int position) {
            mPosition = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            Float score;
            try {
                // Empty text counts as 0, and text that does not parse also falls back to 0. For
                // example, "87.5" stores 87.5, while "" and "." both store 0.
                score = Float.valueOf("".equals(s.toString()) ? "0" : s.toString());
            } catch (NumberFormatException e) {
                score = 0f;
            }
            // Writes into the outer adapter's data list at the position given by the last
            // buildWatcher call.
            data.get(mPosition).setScoreAll(score);
        }
    }
}
