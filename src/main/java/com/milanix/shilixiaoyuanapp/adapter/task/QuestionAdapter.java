/*
 * Shows groups of selectable phrases, each group row holding a nested three-column grid. A row of
 * type 1 gets a multi-select ItemAdapter: checked items are kept in checkList, and a footer
 * checkbox turns into a text box when tapped. Any other type gets a single-select ItemAdapter2:
 * the checked box is held in currentBox and its item in contentItem, which getContentItem reads.
 * The last cell of that grid can be edited in place. These fields belong to the outer adapter, so
 * every nested grid shares them.
 */
package com.milanix.shilixiaoyuanapp.adapter.task;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.model.task.work_performance.QuestionModel;

import java.util.ArrayList;
import java.util.List;

public class QuestionAdapter extends BaseQuickAdapter<QuestionAdapter.ListModel, BaseViewHolder> {
    /**
     * The one checked box across all ItemAdapter2 grids; checking another box unchecks this one
     * first.
     */
    private CheckBox currentBox ;
    private Context context;

    private List<QuestionModel.ContentItem> checkList;

    /**
     * Set to true only by the two-argument constructor, and then every type-1 grid cell spans the
     * full row.
     */
    private boolean isclass = false;

    public QuestionAdapter(Context context) {
        super(R.layout.item_work_question,new ArrayList<>());
        this.context = context;
        checkList = new ArrayList<>();
    }

    /**
     * Item behind currentBox, or null when no single-select box is checked.
     */
    private QuestionModel.ContentItem contentItem;

    /**
     * The boolean's value is never read; choosing this constructor is what sets isclass.
     */
    public QuestionAdapter(Context context,boolean s) {
        super(R.layout.item_work_question,new ArrayList<>());
        this.context = context;
        isclass = true;
        checkList = new ArrayList<>();
    }

    /**
     * Returns the list itself, so callers see later checks and unchecks; ItemAdapter's listeners
     * keep it free of duplicates.
     */
    public List<QuestionModel.ContentItem> getCheckList() {
        return checkList;
    }

    /**
     * Gives "" both when nothing is selected and when the selected item has empty content.
     */
    public String getContentItem() {
        return contentItem == null || TextUtils.isEmpty(contentItem.getContent()) ? "" : contentItem.getContent();
    }

    @Override
    protected void convert(BaseViewHolder helper, ListModel item) {
        // The label and the tip both depend only on type, and the tip shows only for type 1.
        helper.setText(R.id.type, item.getType()==1?"事项":"措施")
                .setVisible(R.id.tip,item.getType()==1);
        RecyclerView recyclerView = helper.getView(R.id.recycer);
        final List<QuestionModel.ContentItem> list = item.getList();
        // A new three-span manager and a new adapter are set on every bind, so a recycled row
        // never keeps the previous group's grid.
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(manager);
        if (item.getType()==1){
            BaseQuickAdapter adapter = new ItemAdapter(list);
            recyclerView.setAdapter(adapter);
            // The footer sits after the list items at position list.size(); tapping its checkbox
            // hides it and shows the text box in its place.
            View footerView = View.inflate(mContext, R.layout.item_work_question_type2, null);
            ((CheckBox)footerView.findViewById(R.id.cb_name)).setText("自定义评语");
            footerView.findViewById(R.id.cb_name).setOnClickListener(v -> {
                footerView.findViewById(R.id.cb_name).setVisibility(View.GONE);
                footerView.findViewById(R.id.edit).setVisibility(View.VISIBLE);
            });
            EditText edit = footerView.findViewById(R.id.edit);
            adapter.addFooterView(footerView);
            // Each cell's width in spans follows its text length. With isclass every cell takes 3.
            // Otherwise content longer than 10 characters takes 3, 5 to 10 characters take 2, and
            // 4 or fewer take 1; for example, 12 characters give 3, 6 give 2 and 3 give 1. The
            // footer takes 3.
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isclass) {
                        return 3;
                    }
                    // The position < list.size() checks keep the footer position from indexing
                    // past the list.
                    if (position < list.size()
                            && list.get(position).getContent().length() > 10){
                        return 3;
                    }else if (position < list.size() &&
                            list.get(position).getContent().length() > 4){
                        return 2;
                    }else if (position >= list.size()){
                        return 3;
                    }else
                    return 1;
                }
            });
        }else {
            // No footer here; the list's own last item is the editable one.
            recyclerView.setAdapter(new ItemAdapter2(list));
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The last item always spans all 3 columns whatever its length. Other cells
                    // use the same length rule as type 1: 11 or more characters give 3, 5 to 10
                    // give 2, otherwise 1.
                    if (position == list.size() - 1) {
                        return 3;
                    } else if (list.get(position).getContent().length() > 10){
                        return 3;
                    }else if (list.get(position).getContent().length() > 4){
                        return 2;
                    }else
                        return 1;
                }
            });
        }
    }

    /**
     * Single-select grid: at most one box in any of these grids is checked at a time, and the last
     * cell swaps to an EditText when tapped.
     */
    class ItemAdapter2 extends BaseQuickAdapter<QuestionModel.ContentItem,BaseViewHolder>{
        public ItemAdapter2(List<QuestionModel.ContentItem> item) {
            super(R.layout.item_work_question_type2,item);
        }

        @Override
        protected void convert(BaseViewHolder helper, QuestionModel.ContentItem item) {
            helper.setText(R.id.cb_name,item.getContent());
            CheckBox cb_name = helper.getView(R.id.cb_name);
            EditText edit = helper.getView(R.id.edit);
            // Calling setChecked(false) on the old box fires its own listener, which clears
            // currentBox and contentItem. The lines after it then store the new box and item.
            // Unchecking the current box by hand clears both.
            cb_name.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked){
                        if (currentBox !=null){
                            currentBox.setChecked(false);
                        }
                        currentBox = cb_name;
                        contentItem = item;
                    }else if (currentBox == cb_name){
                        currentBox = null;
                        contentItem = null;
                    }
            });
            // The last cell's checkbox is made unclickable so a tap reaches itemView's listener,
            // which opens the editor instead of toggling.
            if (helper.getAdapterPosition() == getData().size() - 1){
                cb_name.setClickable(false);

            }else {
                cb_name.setClickable(true);
                edit.setVisibility(View.GONE);
            }
            helper.itemView.setOnClickListener(v -> {
                // Taps on any cell except the last are ignored.
                if (helper.getAdapterPosition() < getData().size() - 1){
                    return;
                }
                cb_name.setVisibility(View.GONE);
                edit.setVisibility(View.VISIBLE);
                edit.requestFocus();
                // The soft keyboard is requested 100 ms later, giving the EditText that was just
                // made visible time to take focus.
                edit.postDelayed(()->{
                    InputMethodManager inputManager = (InputMethodManager) edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(edit, 0);
                },100);
            });
            edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                    } else {
                        // On losing focus, non-empty text overwrites the item's content and the
                        // label, then checks the box. Through the listener above, that makes this
                        // item the single selection. Empty text leaves the item unchanged, and
                        // either way the checkbox comes back.
                        if (!TextUtils.isEmpty(edit.getText().toString())) {
                            item.setContent(edit.getText().toString());
                            cb_name.setText(edit.getText().toString());
                            cb_name.setChecked(true);
                        }
                        cb_name.setVisibility(View.VISIBLE);
                        edit.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Multi-select grid whose checked state lives in checkList, so it survives view recycling.
     */
    class ItemAdapter extends BaseQuickAdapter<QuestionModel.ContentItem,BaseViewHolder>{
        public ItemAdapter(List<QuestionModel.ContentItem> item) {
            super(R.layout.item_work_question_type,item);
        }

        @Override
        protected void convert(BaseViewHolder helper, QuestionModel.ContentItem item) {
            helper.setText(R.id.cb_name,item.getContent());
            CheckBox checkBox = helper.getView(R.id.cb_name);
            View view = helper.getView(R.id.iv_tip);
            View buttonView = helper.getView(R.id.rl_button);
            // The old listener is removed before the checked state is restored, so the restore
            // cannot add to or remove from checkList.
            checkBox.setOnCheckedChangeListener(null);
            // contains relies on ContentItem equality; the same item is shown as checked in
            // whichever holder binds it.
            boolean checked = checkList.contains(item);
            checkBox.setChecked(checked);
            buttonView.setSelected(checked);
            view.setVisibility(checked ? View.VISIBLE : View.GONE);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked){
                        buttonView.setSelected(true);
                        view.setVisibility(View.VISIBLE);
                        // The contains guards mean repeated check events never add an item twice
                        // and never try to remove an absent one.
                        if (!checkList.contains(item)){
                            checkList.add(item);
                        }
                    }else {
                        buttonView.setSelected(false);
                        view.setVisibility(View.GONE);
                        if (checkList.contains(item)){
                            checkList.remove(item);
                        }
                    }
                }
            });
        }
    }

    /**
     * One group row: type 1 selects the multi-select grid with its footer, and any other value
     * selects the single-select grid.
     */
    public static class ListModel{
        private int type;
        private List<QuestionModel.ContentItem> list;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<QuestionModel.ContentItem> getList() {
            return list;
        }

        public void setList(List<QuestionModel.ContentItem> list) {
            this.list = list;
        }
    }
}
