/*
 * Lists students, each with a three-column grid of their photos. In selection mode a checkbox
 * appears on each photo, and opening the full-screen viewer is replaced by toggling that checkbox.
 * Checked photo indexes are kept in each StuImgsModel's intSelect set through setPosition and
 * removePosition. getListDatas turns those sets into one AddTeacherAppraisingModel per checked
 * photo.
 */
package com.milanix.shilixiaoyuanapp.adapter.tool;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.other.LookPicActivity;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.model.tool.AddTeacherAppraisingModel;
import com.milanix.shilixiaoyuanapp.model.tool.StuImgsModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 按学生显示照片，可多选
 */
public class ShowPicAdapter extends BaseQuickAdapter<StuImgsModel, BaseViewHolder> {
	private Context context;
	/**
	 * The activity id is copied into every model that getListDatas builds.
	 */
	private int Act_id;
	private boolean isCanSelect = false;
	/**
	 * Replaced with a new list on each getListDatas call.
	 */
	private List<AddTeacherAppraisingModel> listDatas = new ArrayList<>();

	public ShowPicAdapter(List<StuImgsModel> data,Context context,int Act_id) {
		super(R.layout.teacher_appraising, data);
		this.context = context;
		this.Act_id = Act_id;
	}
	@Override
	protected void convert(BaseViewHolder helper, StuImgsModel item) {
		helper.setText(R.id.tv_name, item.getStuName());

		List<String> data = item.getStuPicture();
		HashSet<Integer> selected = item.getIntSelect();
		RecyclerView recyclerView = helper.getView(R.id.recyclerView);
		recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
		// Each student row gets its own inner adapter over that student's picture URLs, created
		// anew on every bind.
		BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_show_pic, data) {
			@Override
			protected void convert(BaseViewHolder helpInner, String item) {
				ImageView imageView = helpInner.getView(R.id.imageView);
				CheckBox select = helpInner.getView(R.id.select);

				Glide.with(context)
						.load(item)
						.placeholder(R.color.colorEEE)
						.error(R.color.colorEEE)
						.into(imageView);
				// The checkbox shows only in selection mode, and its checked state is restored
				// from the index set on every bind.
				select.setVisibility(isCanSelect ? View.VISIBLE : View.GONE);

				if (selected != null && selected.contains(helpInner.getAdapterPosition())) {
					select.setChecked(true);
				} else {
					select.setChecked(false);
				}

				// The outer and inner adapter positions identify the student and the photo; they
				// are read at change time, not at bind time.
				select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
						if (b) {
							setPosition(helper.getAdapterPosition(), helpInner.getAdapterPosition());
						} else {
							removePosition(helper.getAdapterPosition(), helpInner.getAdapterPosition());
						}
					}
				});

				// In selection mode a tap toggles the checkbox, which runs the listener above.
				// Otherwise it opens LookPicActivity at the tapped index. The cast requires the
				// picture list to be an ArrayList.
				helpInner.itemView.setOnClickListener(v -> {
					if (isCanSelect){
						select.setChecked(!select.isChecked());
					}else {
						Intent intent = new Intent(ShowPicAdapter.this.context, LookPicActivity.class);
						intent.putExtra("startPos", helpInner.getAdapterPosition());
						intent.putStringArrayListExtra("imgUrls", (ArrayList<String>) data);
						ShowPicAdapter.this.context.startActivity(intent);
					}
				});
			}
		};
		recyclerView.setAdapter(adapter);

	}

	/**
	 * Switching the mode rebinds every row, so the checkboxes appear or disappear at once.
	 */
	public void setSeclet(boolean flag) {
		isCanSelect = flag;
		notifyDataSetChanged();
	}

	/**
	 * Creates the set on the first checked photo.
	 */
	private void setPosition(int parentPosition, int childPosition) {
		if (getData().get(parentPosition).getIntSelect() == null) {
			getData().get(parentPosition).setIntSelect(new HashSet<Integer>());
		}
		getData().get(parentPosition).getIntSelect().add(childPosition);
	}

	private void removePosition(int parentPosition, int childPosition) {
		// Nothing to remove when no set exists.
		if (getData().get(parentPosition).getIntSelect() == null) return;
		getData().get(parentPosition).getIntSelect().remove(childPosition);
	}

	/**
	 * Example: a student with photos [p0, p1, p2] and checked indexes {0, 2} gives two models, one
	 * for p0 and one for p2. Each model also gets the activity id, the student id and the current
	 * user as teacher, in the set's iteration order. Students with no selection are skipped.
	 */
	public List<AddTeacherAppraisingModel> getListDatas() {
		if (getData() == null) return null;
		listDatas = new ArrayList<>();
		for (StuImgsModel studentModels: getData()){
			if (studentModels.getIntSelect() == null || studentModels.getIntSelect().isEmpty()) continue;
			for (Integer pos:studentModels.getIntSelect()){
				AddTeacherAppraisingModel addTeacherAppraisingModel = new AddTeacherAppraisingModel();
				addTeacherAppraisingModel.setActivityId(Act_id);
				addTeacherAppraisingModel.setImgAddress(studentModels.getStuPicture().get(pos));
				addTeacherAppraisingModel.setStudentId(studentModels.getStuId());
				addTeacherAppraisingModel.setTeacherId(UserRequest.getInstance().getUser().getUserId());
				listDatas.add(addTeacherAppraisingModel);
			}
		}
		return listDatas;
	}
}
