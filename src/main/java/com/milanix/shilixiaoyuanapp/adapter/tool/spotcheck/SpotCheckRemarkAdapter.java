/*
 * Supplies one gallery page per student for rating during a classroom spot check. Each page shows
 * a row of grade buttons and a list of remarks for the chosen grade. Picking a grade writes that
 * grade and its first remark's id into the student's model, and tapping a remark replaces the
 * evaluate value with that remark's id. getSelectList returns the same student list, which then
 * holds the choices. setGradeModels must run before any page is built, since every page reads
 * gradeModels.
 */
package com.milanix.shilixiaoyuanapp.adapter.tool.spotcheck;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.model.tool.moral.StudentModel;
import com.milanix.shilixiaoyuanapp.model.tool.spotcheck.SpotCheckGradeModel;
import com.milanix.shilixiaoyuanapp.util.DisplayUtil;
import com.milanix.shilixiaoyuanapp.view.viewpager.GallerAdapter;

import java.util.List;

//课堂巡查，评级评语
public class SpotCheckRemarkAdapter extends GallerAdapter {
    private Context context;

    private List<SpotCheckGradeModel> gradeModels;
    private List<StudentModel.AllStuBeansBean> list;

    /**
     * A null list is ignored, leaving the field null.
     */
    public SpotCheckRemarkAdapter(Context context, List<StudentModel.AllStuBeansBean> list) {

        this.context = context;
        if (list != null) {
            this.list = list;
        }
    }

    public void setGradeModels(List<SpotCheckGradeModel> list) {
        if (list != null) {
            this.gradeModels = list;
        }
    }

    public List<StudentModel.AllStuBeansBean> getSelectList() {
        return list;
    }

    @Override
    public int getCount() {
        // Both counts return the student count, one page per student.
        return list.size();
    }

    @Override
    public int getGallerSize() {
        return list.size();
    }

    @Override
    public View getItemView(final int position) {

        // Each call inflates a fresh page and builds its own buttons and listener, so pages share
        // no state except the two lists.
        View view = LayoutInflater.from(context).inflate(R.layout.item_spot_remark, null);
        RadioGroup radioGroup = view.findViewById(R.id.rg_level);
        RecyclerView recyclerView = view.findViewById(R.id.rlv_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        setRadioGroup(radioGroup, recyclerView, position);
        return view;
    }

    public void setRadioGroup(RadioGroup radioGroup, RecyclerView rlv_content, final int positon) {

        for (int i = 0; i < gradeModels.size(); i++) {
            SpotCheckGradeModel model = gradeModels.get(i);
            final RadioButton rb = new RadioButton(context);
            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(DisplayUtil.dip2px(context, 50), DisplayUtil.dip2px(context, 50));
            lp.leftMargin = DisplayUtil.dip2px(context, 10);
            lp.rightMargin = DisplayUtil.dip2px(context, 10);

            // The button id is offset by 1000 from the grade id, e.g. grade 2 gets 1002. The
            // listener below uses only the child index, not this id.
            rb.setId(model.getGradeId() + 1000);
            rb.setLayoutParams(lp);
            // Zero text size and no button drawable leave only the grade image and the selector
            // background visible.
            rb.setTextSize(0);
            rb.setButtonDrawable(0);
            rb.setPadding(DisplayUtil.dip2px(context, 8), 0, 0, 0);

            // The image is loaded at 114x114 pixels and set as the left drawable once ready, so a
            // button can appear empty until the load finishes.
            Glide.with(context).asDrawable().override(114, 114).load(model.getGradeImg()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    rb.setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null);
                }

            });

            rb.setGravity(Gravity.CENTER);
            rb.setBackgroundResource(R.drawable.selector_radiobutton_remark);
            radioGroup.addView(rb);
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int radioButtonId = group.getCheckedRadioButtonId();
                //根据ID获取RadioButton的实例
                int selectPosition = group.indexOfChild(group.findViewById(radioButtonId));
                final List<SpotCheckGradeModel.Remark> remark = gradeModels.get(selectPosition).getRemark();
                list.get(positon).setGrade(gradeModels.get(selectPosition).getGrade());
                // Choosing a grade resets evaluate to the grade's first remark. This matches the
                // remark list, which marks position 0 as chosen when first bound.
                list.get(positon).setEvaluate(gradeModels.get(selectPosition).getRemark().get(0).getRemarkid());
                // Each grade change replaces the old remark adapter with a new one, so its
                // checkBox field starts out null again.
                rlv_content.setAdapter(new BaseQuickAdapter<SpotCheckGradeModel.Remark, BaseViewHolder>(R.layout.item_remark_check, remark) {
                    // Holds the check box of the currently chosen remark row. Each row compares
                    // its own box against it to pick dark or light text.
                    CheckBox checkBox;

                    @Override
                    protected void convert(BaseViewHolder helper, final SpotCheckGradeModel.Remark item) {
                        helper.setText(R.id.content, item.getContent());
                        final CheckBox stateCheckBox = helper.getView(R.id.view_state);

                        final View contentLayout = helper.getView(R.id.ll_check);
                        final int itemPosition = positon;
                        // Tapping a remark stores its id, moves the check from the previous box to
                        // this one, and rebinds all rows to recolor them.
                        contentLayout.setOnClickListener(view -> {
                            list.get(itemPosition).setEvaluate(item.getRemarkid());
                            checkBox.setChecked(false);
                            checkBox = stateCheckBox;
                            checkBox.setChecked(true);
                            notifyDataSetChanged();
                        });
                        if (checkBox != null) {
                            if (checkBox == stateCheckBox) {
                                helper.setTextColor(R.id.content, Color.parseColor("#333333"));
                            } else {
                                helper.setTextColor(R.id.content, Color.parseColor("#999999"));
                            }
                        } else {
                            // When nothing is chosen yet, the first row becomes the chosen one, in
                            // line with the default evaluate set above.
                            if (helper.getAdapterPosition() == 0) {
                                checkBox = stateCheckBox;
                                checkBox.setChecked(true);
                                helper.setTextColor(R.id.content, Color.parseColor("#333333"));
                            }
                        }
                    }
                });
            }
        });

        // Checking the first button fires the listener, so each page starts with the first grade
        // and its first remark already written to the student.
        RadioButton select = (RadioButton) radioGroup.getChildAt(0);
        if (select != null)
            select.setChecked(true);
    }
}
