/*
 * Binds each test paper entry to a list row showing its title, type, class name, completed count
 * against class size, and a finish badge. When the entry has both a paper id and a class id, two
 * row buttons open the finish screen or the statistics screen, each with the same four extras.
 * Otherwise both listeners are cleared.
 */
package com.milanix.shilixiaoyuanapp.adapter.exam;

import android.content.Intent;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.exam.ExamFinishActivity;
import com.milanix.shilixiaoyuanapp.activity.exam.ExamStatisticsActivity;
import com.milanix.shilixiaoyuanapp.model.exam.ExamEntity;

import java.util.List;

public class ExamItemAdapter extends BaseQuickAdapter<ExamEntity.TestPapersBean, BaseViewHolder> {
    public ExamItemAdapter(int layoutResId, List<ExamEntity.TestPapersBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamEntity.TestPapersBean item) {
        // The two counts go into separate views, one as "12" and the other as "/40", so together
        // the row reads 12/40.
        helper.setText(R.id.tv_title, item.getTestPaperName())
                .setText(R.id.tv_subject, item.getTestPaperType())
                .setText(R.id.tv_num, item.getCompleteStuCount() + "")
                .setText(R.id.tv_num_all, new StringBuilder().append("/").append(item.getClassStuCount()).toString())
                .setText(R.id.tv_class, item.getClassName())
        ;
        // Any non-zero status shows the finish badge; only a status of 0 hides it.
        helper.setVisible(R.id.iv_finish, item.getStatus() != 0);

        // Both ids must be non-null and non-empty, because the target screens receive them as
        // their keys.
        if (!TextUtils.isEmpty(item.getTestPaperId()) && !TextUtils.isEmpty(item.getClassId())) {
            helper.getView(R.id.tv_finished).setOnClickListener(v -> {
                // Each lambda captures this bind's item, so a click opens the paper currently
                // shown in the row.
                Intent intent = new Intent(mContext, ExamFinishActivity.class);
                intent.putExtra("testPaperId", item.getTestPaperId());
                intent.putExtra("classId", item.getClassId());
                intent.putExtra("paperName", item.getTestPaperName());
                intent.putExtra("className", item.getClassName());
                mContext.startActivity(intent);
            });
            helper.getView(R.id.tv_statistics).setOnClickListener(v -> {
                Intent intent = new Intent(mContext, ExamStatisticsActivity.class);
                intent.putExtra("testPaperId", item.getTestPaperId());
                intent.putExtra("classId", item.getClassId());
                intent.putExtra("paperName", item.getTestPaperName());
                intent.putExtra("className", item.getClassName());
                mContext.startActivity(intent);
            });
        } else {
            // Rows are recycled, so clearing the listeners stops a reused row from opening the
            // paper it showed before.
            helper.getView(R.id.tv_finished).setOnClickListener(null);
            helper.getView(R.id.tv_statistics).setOnClickListener(null);
        }
    }
}
