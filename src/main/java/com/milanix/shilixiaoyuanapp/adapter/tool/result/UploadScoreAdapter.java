/*
 * Backs a sectioned list for entering two partial scores per person. Header rows show a group
 * name; person rows have two editable score fields and a computed total. All rows come from one
 * shared list of ResultScoreModel, and each model's getItemType picks header (1) or person (2),
 * which selects the layout and the holder. While a score field has focus, typing runs a TxtWatcher
 * that parses the text, checks it against max_1 or max_2, writes it into the model at that row's
 * position and refreshes the total. A change to the total then recolours the row. getData returns
 * the edited models minus those with id -1.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.model.tool.result.ResultScoreModel;
import com.milanix.shilixiaoyuanapp.view.CustomStateText;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import me.zhouzhuo.zzletterssidebar.adapter.BaseSortRecyclerViewAdapter;
import me.zhouzhuo.zzletterssidebar.viewholder.BaseRecyclerViewHolder;

public class UploadScoreAdapter extends BaseSortRecyclerViewAdapter<ResultScoreModel, BaseRecyclerViewHolder> {
    Context context;
    /**
     * This is the same list handed to the superclass, and score edits are written straight into
     * these models, so the caller's objects hold the entered values.
     */
    List<ResultScoreModel> data;

    /**
     * Builds a new list, in the original order, of every model whose id is not -1. The entries are
     * the shared model instances rather than copies, so later edits still show through them.
     */
    public List<ResultScoreModel> getData() {
        List<ResultScoreModel> data = new ArrayList<>();
        for (ResultScoreModel model : this.data) {
            if (model.getId() != -1) {
                data.add(model);
            }
        }
        return data;
    }

    public UploadScoreAdapter(Context context, List<ResultScoreModel> data) {
        super(context, data);
        this.context = context;
        this.data = data;
    }

    public void setMax_1(int max_1) {
        this.max_1 = max_1;
    }

    public void setMax_2(int max_2) {
        this.max_2 = max_2;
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
                view = LayoutInflater.from(layout.getContext()).inflate(R.layout.item_result_upload_score, layout, false);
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

        public void bind(int position, ResultScoreModel mData) {
            tvName.setText(mData.getName());
        }

    }

    /**
     * Person row with a name, two score EditTexts and a total. One TxtWatcher per field is created
     * once and retargeted on each bind, so a recycled holder reuses the same watchers.
     */
    class ScoreViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.ll_score)
        LinearLayout ll_score;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.score_1)
        EditText score_1;
        @BindView(R.id.score_2)
        EditText score_2;
        @BindView(R.id.all_score)
        CustomStateText all_score;

        View itemView;
        private TxtWatcher mTxtWatcher1;
        private TxtWatcher mTxtWatcher2;


        public ScoreViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
            mTxtWatcher1 = new TxtWatcher();
            mTxtWatcher2 = new TxtWatcher();

        }

        public void bind(int pos, final ResultScoreModel model) {
            name.setText(model.getName());
            // Recolours the row whenever the total's text changes. Both fields are marked selected
            // and the row is tinted only when both scores of the model at pos are 0 or more.
            all_score.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (data.get(pos).getScore1() >= 0 && data.get(pos).getScore2() >= 0) {
                        score_1.setSelected(true);
                        score_2.setSelected(true);
                        ll_score.setBackgroundResource(R.color.colorFE5F3FF);
                    } else {
                        score_1.setSelected(false);
                        score_2.setSelected(false);
                        ll_score.setBackgroundResource(R.color.color_white);
                    }
                }
            });
            // A negative score means nothing has been entered, so the field is shown empty.
            // Otherwise df drops trailing zeros: for example, 7.50 shows as 7.5 and 85.0 as 85.
            if (model.getScore1() < 0) {
                score_1.setText("");
            } else {
                score_1.setText(df.format(model.getScore1()));
            }
            if (model.getScore2() < 0) {
                score_2.setText("");
            } else {
                score_2.setText(df.format(model.getScore2()));
            }
            // The total is blanked only when the two scores sum below 0. For example, score1 -1
            // and score2 5 sum to 4, so getScoreAll is still shown.
            if (model.getScore1() + model.getScore2() < 0) {
                all_score.setText("");
            } else {
                all_score.setText(df.format(model.getScoreAll()));
            }
            // Points the reusable watchers at this position and these views. Type 1 checks against
            // max_1 and writes score1; type 2 checks against max_2 and writes score2.
            mTxtWatcher1.buildWatcher(pos, all_score, score_1, 1);
            mTxtWatcher2.buildWatcher(pos, all_score, score_2, 2);
            // The watcher is attached only while its field has focus, so setText on an unfocused
            // field, as done above, does not reach the watcher or the model.
            score_1.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    score_1.addTextChangedListener(mTxtWatcher1);
                } else {
                    score_1.removeTextChangedListener(mTxtWatcher1);
                }
            });
            score_2.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    score_2.addTextChangedListener(mTxtWatcher2);
                } else {
                    score_2.removeTextChangedListener(mTxtWatcher2);
                }
            });
        }

    }

    /**
     * Validates one score field's text, stores it in the model at mPosition, then updates the
     * total view. buildWatcher must run before any text change reaches this watcher, since the
     * views and type it uses are set there.
     */
    public class TxtWatcher implements TextWatcher {
        private int mPosition;

        public void buildWatcher(int pos, TextView score, EditText editText, int type) {
            this.mPosition = pos;
            this.score = score;
            this.type = type;
            this.editText = editText;
        }

        private TextView score;
        private EditText editText;
        private int type;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty field counts as 0. Text that Float.valueOf cannot parse clears the field
            // and returns before anything is stored.
            float score;
            try {
                score = Float.valueOf("".equals(s.toString()) ? "0" : s.toString());
            } catch (Exception e) {
                editText.setText("");
                return;
            }
            // For example, with max_1 = 10, typing 12 shows a toast naming 10 and clears the field
            // instead of storing 12, while typing 9.5 stores 9.5 as score1.
            if (type == 1) {
                if (score > max_1) {
                    Toast.makeText(context, "该项分值最大为" + max_1, Toast.LENGTH_SHORT).show();
                    editText.setText("");
                    return;
                } else {
                    data.get(mPosition).setScore1(score);
                }
            } else {
                if (score > max_2) {
                    Toast.makeText(context, "该项分值最大为" + max_2, Toast.LENGTH_SHORT).show();
                    editText.setText("");
                    return;
                } else {
                    data.get(mPosition).setScore2(score);
                }
            }
            // The total is read back from the model after storing, so getScoreAll decides the sum.
            // A negative result blanks the total view, and any setText here fires the recolouring
            // watcher added in bind.
            float all = data.get(mPosition).getScoreAll();
            if (all >= 0) {
                this.score.setText(df.format(all));
            } else {
                this.score.setText("");
            }

        }

    }

    /**
     * Per-field maximums. They default to 0 until setMax_1 and setMax_2 are called, and while a
     * maximum is 0, any positive entry for that field is rejected.
     */
    private int max_1;
    private int max_2;
    /**
     * Shared formatter for scores and totals: at least one integer digit, up to five decimals and
     * no trailing zeros, so 12.25 shows as 12.25 and 3.0 as 3.
     */
    DecimalFormat df = new DecimalFormat("#0.#####");

    @Override
    public int getFooterLayoutId() {
        return 0;
    }

    @Override
    public int getHeaderLayoutId() {
        return 0;
    }

    /**
     * This is the same score row layout that onCreateViewHolder inflates for TYPE_PERSON.
     */
    @Override
    public int getItemLayoutId() {
        return R.layout.item_result_upload_score;
    }
}
