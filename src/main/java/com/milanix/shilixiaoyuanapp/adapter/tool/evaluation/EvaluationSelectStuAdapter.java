/*
 * Groups students by score type. Each group row shows a head count, a score label and a nested
 * five-column grid of students. Picks from every group go into one shared stuList, and isPicked
 * tests membership by student id. setSelectModel turns selection mode on or off, showing
 * select-all and per-student check marks and rebinding every row. Callers read the picks with
 * getStuList and empty them with clearStuList.
 */
package com.milanix.shilixiaoyuanapp.adapter.tool.evaluation;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.tool.evaluation.EvaluationStuScoreModel;
import com.milanix.shilixiaoyuanapp.view.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class EvaluationSelectStuAdapter extends BaseQuickAdapter<EvaluationStuScoreModel,BaseViewHolder>{

    /**
     * Shared by every nested StuListAdapter; getStuList hands out this same list object.
     */
    private List<EvaluationStuScoreModel.Stu> stuList = new ArrayList<>();
    private boolean canSelect = false;
    private Context context;

    public EvaluationSelectStuAdapter(List<EvaluationStuScoreModel> data, Context context) {
        super(R.layout.item_tool_evaluation_select_stu,data);
        this.context = context;
    }

    /**
     * The rebind is needed because each nested adapter copies canSelect when it is created in
     * convert.
     */
    public void setSelectModel(boolean canSelect){
        this.canSelect = canSelect;
        notifyDataSetChanged();
    }

    public boolean isCanSelect() {
        return canSelect;
    }

    public List<EvaluationStuScoreModel.Stu> getStuList() {
        return stuList;
    }

    /**
     * Only the list is emptied; check marks update the next time rows are bound.
     */
    public void clearStuList(){
        stuList.clear();
    }

    /**
     * Matches by student id rather than object identity, so an equal student from another load
     * also counts as picked.
     */
    private boolean isPicked(EvaluationStuScoreModel.Stu stu){
        for (EvaluationStuScoreModel.Stu s:stuList) {
            if(s.getStuId() == stu.getStuId())
                return true;
        }
        return false;
    }

    /**
     * An empty group returns false, so its select-all never appears checked. Example: students A
     * and B with only A picked gives false.
     */
    private boolean isAllPicked(List<EvaluationStuScoreModel.Stu> stus){
        for (EvaluationStuScoreModel.Stu s:stus) {
            if(!isPicked(s))
                return false;
        }
        return !stus.isEmpty();
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluationStuScoreModel item) {
        RecyclerView recyclerView = helper.getView(R.id.recycer);
        ImageView select = helper.getView(R.id.selectAll);
        helper.setText(R.id.stuNumber,"（共"+item.getStus().size()+"人）")
                .setVisible(R.id.selectAll,canSelect);
        helper.setText(R.id.score,item.getScoreTypeName()+"分");

        recyclerView.setLayoutManager(new GridLayoutManager(context,5));
        GridItemDecoration decoration = new GridItemDecoration.Builder(context)
                .setVerticalSpan(R.dimen.dp_10)
                .setHorizontalSpan(R.dimen.dp_10)
                .setColorResource(R.color.color_white)
                .setShowLastLine(false)
                .build();
        // Spacing is added only once per nested recycler, even though the builder runs on every
        // bind.
        if(recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(decoration);



        // A new nested adapter is built on each bind with the current selection mode and this
        // group's position.
        StuListAdapter adapter = new StuListAdapter(item.getStus(),canSelect,helper.getAdapterPosition());
        recyclerView.setAdapter(adapter);

        // Select-all appears checked only when every student in this group is already in the
        // shared list.
        select.setSelected(isAllPicked(item.getStus()));
        // Toggles the icon, then adds this group's students to the shared list or removes them
        // from it.
        select.setOnClickListener(v -> {
            select.setSelected(!select.isSelected());
            adapter.setAllSelect(select.isSelected());

        });

    }

    class StuListAdapter extends BaseQuickAdapter<EvaluationStuScoreModel.Stu,BaseViewHolder> {

        boolean isSelect = false;
        /**
         * A snapshot of the outer canSelect taken at creation; it shadows the outer field inside
         * this class.
         */
        boolean canSelect = false;
        int topPosition;


        public StuListAdapter(List<EvaluationStuScoreModel.Stu> data,boolean canSelect, int topPosition) {
            super(R.layout.item_evaluation_student,data);
            this.canSelect = canSelect;
            this.topPosition = topPosition;
        }
        void setAllSelect(boolean isSelect){
            this.isSelect = isSelect;
            notifyDataSetChanged();
            // Adding skips students already present, so pressing select-all twice does not
            // duplicate entries.
            if(isSelect){
                for (EvaluationStuScoreModel.Stu stu:getData()) {
                    if(!stuList.contains(stu)){
                        stuList.add(stu);
                    }
                }
            }else{
                for (EvaluationStuScoreModel.Stu stu:getData()) {
                    if(stuList.contains(stu)){
                        stuList.remove(stu);
                    }
                }
            }
        }

        @Override
        protected void convert(BaseViewHolder childHelper, EvaluationStuScoreModel.Stu childItem) {
            childHelper.setText(R.id.name, childItem.getStuName())
                    .setText(R.id.img,childItem.getSurname())
                    .setVisible(R.id.select,canSelect);
            View img = childHelper.getView(R.id.img);
            View layout = childHelper.getView(R.id.layout);
            ImageView select = childHelper.getView(R.id.select);
            // Only "男" gets the blue dot and border; every other value, including null, gets pink.
            if("男".equals(childItem.getStuSex())){
                img.setBackgroundResource(R.drawable.oval_blue_point);
                layout.setBackgroundResource(R.drawable.shape_border_blue_10dp);
            }else{
                img.setBackgroundResource(R.drawable.oval_pink_point);
                layout.setBackgroundResource(R.drawable.shape_border_pink_10dp);
            }
            // In selection mode the card drops to 40% opacity; otherwise it is fully opaque.
            if(canSelect){
                layout.setAlpha(0.4f);
            }else{
                layout.setAlpha(1);
            }

            // The check mark is rebuilt from the shared list on each bind, so a reused cell shows
            // the right state.
            select.setSelected(isPicked(childItem));

            // Taps do nothing outside selection mode. Inside it the check mark toggles, and the
            // student is added when checked and not yet listed, or removed when unchecked and
            // listed.
            childHelper.itemView.setOnClickListener(v -> {
                if(!canSelect)
                    return;
                select.setSelected(!select.isSelected());
                // Looks the student up by id, the same way isPicked does.
                boolean isexit = false;
                for (EvaluationStuScoreModel.Stu stu:stuList) {
                    if(stu.getStuId() == childItem.getStuId())
                        isexit = true;
                }
                if(select.isSelected()){
                    if(!isexit)
                        stuList.add(childItem);
                }else{
                    if(isexit)
                        stuList.remove(childItem);
                }
            });

        }
    }
}
