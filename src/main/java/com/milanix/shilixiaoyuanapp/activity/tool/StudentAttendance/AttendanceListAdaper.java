/*
 * Adapter for the attendance list, which mixes two row kinds: type 1 rows show only a name, and
 * type 2 rows show a name, a type text and a checkbox the user toggles. Tapping a type 2 row
 * writes a state back into its StudentModel, and that list is what StudentAttendanceActivity
 * serialises and uploads.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.StudentAttendance;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.model.tool.StudentModel;

import java.util.List;

public class AttendanceListAdaper extends BaseMultiItemQuickAdapter<StudentModel, BaseViewHolder> {

    /**
     * The same list passed to super, kept here so bindLeaveData can check the type of the
     * following row.
     */
    List<StudentModel> data;

    public AttendanceListAdaper(List<StudentModel> data) {
        super(data);
        this.data = data;
        addItemType(1, R.layout.item_student_attendance_leave);
        addItemType(2, R.layout.item_student_attendance_kq);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentModel item) {
        // View types 1 and 2 are registered in the constructor; a row of any other type gets no
        // binding.
        if (getItemViewType(helper.getAdapterPosition()) == 1) {
            bindLeaveData(helper.getAdapterPosition(), helper, item);
        } else if (getItemViewType(helper.getAdapterPosition()) == 2) {
            bindKqData(helper.getAdapterPosition(), helper, item);
        }
    }

    private void bindKqData(int position, BaseViewHolder helper, StudentModel item) {
        helper.setText(R.id.tv_name, item.getStudentName())
                .setText(R.id.tv_type, item.getTypeStr());
        CheckBox check = helper.getView(R.id.view_state);
        // The initial check state comes from isLeave, not from the state value the click handler
        // writes.
        helper.setChecked(R.id.view_state, item.isLeave());
        // Tapping toggles the checkbox and records state 1 when it becomes unchecked or 2 when
        // checked. notifyItemChanged then rebinds the row at the position captured when it was
        // bound.
        helper.getView(R.id.layout_top).setOnClickListener(v -> {
            if (check.isChecked()) {
                check.setChecked(false);
                item.setState(1);
            } else {
                check.setChecked(true);
                item.setState(2);
            }
            notifyItemChanged(position);
        });
    }

    private void bindLeaveData(int position, BaseViewHolder helper, StudentModel item) {
        boolean b;
        // view_last shows only on a type 1 row that is followed by a type 2 row or ends the list;
        // for types [1, 1, 2], position 1 shows it and position 0 hides it.
        if (position == data.size() - 1) {
            b = true;
        } else {
            if (data.get(position + 1).getItemType() == 2) {
                b = true;
            } else {
                b = false;
            }
        }
        helper.setText(R.id.tv_name, item.getStudentName())
                .getView(R.id.view_last).setVisibility(b ? View.VISIBLE : View.GONE);
    }
}
