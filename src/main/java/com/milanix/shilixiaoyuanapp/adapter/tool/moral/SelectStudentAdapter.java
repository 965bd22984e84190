/*
 * Drives a two-level expandable student list in which group headers (SelectStudentGroupModel) hold
 * students (StudentModel.AllStuBeansBean) as sub items. The view type registered in the
 * constructor chooses both the layout and which branch of convert casts the item, so each item's
 * type must match its class. Tapping a header collapses or expands it through the base adapter.
 * Tapping a student puts it into the "student" extra, sets RESULT_OK and finishes the activity.
 */
package com.milanix.shilixiaoyuanapp.adapter.tool.moral;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.model.tool.moral.SelectStudentGroupModel;
import com.milanix.shilixiaoyuanapp.model.tool.moral.StudentModel;

import java.util.List;

public class SelectStudentAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View type ids; each one is mapped to its layout in the constructor and must match what the
     * items report as their type.
     */
    public static final int TYPE_GROUP = 1;
    public static final int TYPE_PERSON = 2;
    private Activity context;

    public SelectStudentAdapter(Activity context,List<MultiItemEntity> list) {
        super(list);
        this.context=context;
        addItemType(TYPE_GROUP, R.layout.item_student_group);
        addItemType(TYPE_PERSON, R.layout.item_student);
    }
    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_GROUP:
                SelectStudentGroupModel schoolBean = (SelectStudentGroupModel)item;
                holder.setText(R.id.tv_name,schoolBean.getName())
                        .setText(R.id.tv_num_school,"("+(schoolBean.getSubItems()==null?0:(schoolBean.getSubItems().size()))+"人)")
                        .setImageResource(R.id.img_direction,schoolBean.isExpanded()?R.drawable.ic_up:R.drawable.ic_down);
                holder.itemView.setOnClickListener(v -> {
                    // The position is read at tap time because expanding or collapsing earlier
                    // groups shifts it.
                    int pos = holder.getAdapterPosition();
                    if (schoolBean.isExpanded()){
                        // The arrow is set from the state before toggling, so it shows the state
                        // the group is about to enter.
                        holder.setImageResource(R.id.img_direction, R.drawable.ic_down);
                        collapse(pos);
                    }else {
                        holder.setImageResource(R.id.img_direction, R.drawable.ic_up);
                        expand(pos);
                    }
                });
            break;
            case TYPE_PERSON:
                StudentModel.AllStuBeansBean  personBean = (StudentModel.AllStuBeansBean)item;
                ImageView imgHead=holder.getView(R.id.img_head);
                if(personBean.getSex()==0) {
                    Glide.with(context).load(R.mipmap.girl1).centerCrop().into(imgHead);
                }else {
                    Glide.with(context).load(R.mipmap.boy1).centerCrop().into(imgHead);
                }
                // Name and code are shown as they are, with no highlighting and no "-" placeholder
                // for blank values.
                holder.setText(R.id.tv_name, personBean.getStuName());
                holder.setText(R.id.tv_studentid, personBean.getStuCode());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same result contract as the search list: the student goes back in the
                        // "student" extra and the screen closes.
                        Intent intent = new Intent();
                        intent.putExtra("student",personBean);
                        context.setResult(Activity.RESULT_OK,intent);
                        context.finish();
                    }
                });
            break;
        }
    }
}
