/*
 * Shows one page per student in a paged gallery, where a teacher picks a grade level and then a
 * remark for that student. getItemView builds a page and calls setRadioGroup, which adds one image
 * radio button per level from RemarkTypeData and picks an initial level. Each level change sets a
 * new RemarkBeanAdapter on the page's list. The chosen level and remark id are written straight
 * into the StudentBean objects of the shared list, which getSaveList returns. After every remark
 * tap, NextBack is notified with the page position.
 */
package com.milanix.shilixiaoyuanapp.adapter.tool;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.model.RemarkTypeData;
import com.milanix.shilixiaoyuanapp.model.tool.RemarkModel;
import com.milanix.shilixiaoyuanapp.model.tool.RemarkStatusModel;
import com.milanix.shilixiaoyuanapp.util.DisplayUtil;
import com.milanix.shilixiaoyuanapp.view.viewpager.GallerAdapter;

import java.util.List;

public class RemarkAdapter extends GallerAdapter {
	private Context context;
	/**
	 * The same list object is handed back by getSaveList, so a caller reads each student's level
	 * and remark_id from it after grading.
	 */
	private List<RemarkStatusModel.StudentBean> list;
	private NextBack nextBack;
	
	/**
	 * Receives the page position after a remark row is tapped, so the host can move on.
	 */
	public interface NextBack{
		void toNext(int position);
	}
	
	public void setNextBack(NextBack nextBack) {
		this.nextBack = nextBack;
	}
	
	public RemarkAdapter(Context context, List<RemarkStatusModel.StudentBean> list){
		this.context = context;
		if (list != null) this.list = list;
	}
	
	public List<RemarkStatusModel.StudentBean> getSaveList(){
		return list;
	}
	
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public int getGallerSize() {
		return list.size();
	}

	@Override
	public View getItemView(int position) {
		View view = LayoutInflater.from(context).inflate(R.layout
				.item_teacher_mark, null);
		RemarkStatusModel.StudentBean studentBean = list.get(position);
		ImageView iv_head = view.findViewById(R.id.iv_head);
		TextView tv_name = view.findViewById(R.id.tv_name);
		RadioGroup rg_level = view.findViewById(R.id.rg_level);
		RecyclerView rlv_content = view.findViewById(R.id.rlv_content);
		Glide.with(context).load(studentBean.getHead()).error(R.drawable.men).into(iv_head);
		
		tv_name.setText(studentBean.getStu_name());
		
		rlv_content.setLayoutManager(new LinearLayoutManager(context));
		setRadioGroup(rg_level, rlv_content, position);
		return view;
	}
	
	/**
	 * 设置评分字段，如果存点赞或没有点赞选中第一个
	 */
	public void setRadioGroup(RadioGroup radioGroup, RecyclerView rlv_content, int positon){
		// The buttons are added in the same order as remarkModels, so a button's child index
		// equals the index of its level in that list; the listener and the initial-selection loop
		// both rely on this.
		List<RemarkModel>	remarkModels = RemarkTypeData.getInstance().getRemarkModel();
		for (int i = 0; i < remarkModels.size(); i++) {
			RemarkModel remarkModel = remarkModels.get(i);
			RadioButton radioButton = new RadioButton(context);
			RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(DisplayUtil.dip2px(context, 50), DisplayUtil.dip2px(context, 50));
			layoutParams.leftMargin = DisplayUtil.dip2px(context, 10);
			layoutParams.rightMargin = DisplayUtil.dip2px(context, 10);
			// The button id is derived from the level, and the listener only uses it to find the
			// child and take its index, so levels must be distinct for ids to be unique.
			radioButton.setId(remarkModel.getLevel()+1000);
			radioButton.setLayoutParams(layoutParams);
			radioButton.setTextSize(0);
			radioButton.setButtonDrawable(0);
			radioButton.setPadding(DisplayUtil.dip2px(context, 8), 0, 0, 0);
			Glide.with(context).asDrawable().override(114, 114).load(remarkModel.getGradeImgAddress()).into(new SimpleTarget<Drawable>() {
				@Override
				public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
					// The grade image arrives asynchronously and is set as the left compound
					// drawable; text size and button drawable were cleared so only this image and
					// the background selector show.
					radioButton.setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null);
				}
			});
			radioButton.setGravity(Gravity.CENTER);
			radioButton.setBackgroundResource(R.drawable.selector_radiobutton_remark);
			radioGroup.addView(radioButton);
		}
		// The listener is attached before the initial check below, because checking a button fires
		// it; that call fills the remark list and stores the level. Attached later, the first page
		// would open with an empty list.
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				int selecPos= group.indexOfChild(group.findViewById(checkedId));
				List<RemarkModel.RemarkBean> remarkBeans = remarkModels.get(selecPos).getRemarkBeans();
				list.get(positon).setLevel(remarkModels.get(selecPos).getLevel());
				RemarkBeanAdapter adapter = new RemarkBeanAdapter(remarkBeans, positon);
				rlv_content.setAdapter(adapter);
				// The delay lets the new adapter bind its rows first, so setDefault only assigns
				// the first remark when binding found no match.
				rlv_content.postDelayed(() -> adapter.setDefault(), 500);
			}
		});
		// Example: levels [1, 2, 3] and a stored level of 2 check child 1; a stored level of 5
		// matches none, so child 0 is checked and the student's level becomes 1 through the
		// listener.
		boolean isFind = false;
		int level = list.get(positon).getLevel();
		for (int i = 0; i < remarkModels.size(); i++) {
			if (level == remarkModels.get(i).getLevel()){
				RadioButton childAt = (RadioButton) radioGroup.getChildAt(i);
				if (childAt != null) {
					childAt.setChecked(true);
					isFind = true;
					break;
				}
			}
		}
		if (!isFind){
			RadioButton childAt = (RadioButton) radioGroup.getChildAt(0);
			if (childAt != null) {
				childAt.setChecked(true);
			}
		}
	}
	
	/**
	 * Remark rows for one student page; checkBox holds the row view currently marked as chosen,
	 * and it stays null until a row is tapped or matches the stored remark id.
	 */
	public class RemarkBeanAdapter extends BaseQuickAdapter<RemarkModel.RemarkBean, BaseViewHolder> {
		
		CheckBox checkBox;
		int positon;
		public RemarkBeanAdapter(List<RemarkModel.RemarkBean> data, int positon) {
			super(R.layout.item_remark_check, data);
			this.positon = positon;
		}
		
		@Override
		protected void convert(BaseViewHolder helper, RemarkModel.RemarkBean item) {
			helper.setText(R.id.content, item.getContent());
			
			CheckBox view_state = helper.getView(R.id.view_state);
			// A tap stores the remark's rank_id on the student, moves the check from the previous
			// row to this one, and rebinds so the text colors follow.
			helper.getView(R.id.ll_check).setOnClickListener(view -> {
				list.get(positon).setRemark_id(item.getRank_id());
				if (checkBox != null) checkBox.setChecked(false);
				checkBox = view_state;
				checkBox.setChecked(true);
				notifyDataSetChanged();
				if (nextBack!= null){
					nextBack.toNext(positon);
				}
			});
			
			// Once a row is marked, colors go by identity with the marked CheckBox; before that,
			// binding looks for the row whose rank_id equals the stored remark_id and marks it.
			if (checkBox != null){
				if (checkBox == view_state){
					helper.setTextColor(R.id.content, Color.parseColor("#333333"));
				}else {
					helper.setTextColor(R.id.content, Color.parseColor("#999999"));
				}
			}else {
				if (list.get(positon).getRemark_id() == item.getRank_id()){
					view_state.setChecked(true);
					checkBox = view_state;
					helper.setTextColor(R.id.content, Color.parseColor("#333333"));
				}
			}
		}
		/**
		 * Only when no row matched is the first remark's rank_id stored; the rebind then finds
		 * that row through the stored-id branch and checks it.
		 */
		public void setDefault(){
			if (checkBox == null){
				list.get(positon).setRemark_id(getData().get(0).getRank_id());
				notifyDataSetChanged();
			}
		}
	}
}
