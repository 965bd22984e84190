/*
 * Binds each exam group row: the title goes into the header and the group's test papers fill a
 * nested vertical list driven by ExamItemAdapter. Whether the list is expanded is not kept in the
 * data; it is read from the nested list's own visibility each time the header is tapped.
 */
package com.milanix.shilixiaoyuanapp.adapter.exam

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.milanix.shilixiaoyuanapp.R
import com.milanix.shilixiaoyuanapp.model.exam.ExamEntity

class ExamAdapter(layoutId: Int, data: List<ExamEntity>) : BaseQuickAdapter<ExamEntity, BaseViewHolder>(layoutId, data) {
    override fun convert(helper: BaseViewHolder, item: ExamEntity?) {
        // A null item leaves the row unbound.
        item?.apply {
            helper.setText(R.id.tv_head, title)
            val view = helper.getView<RecyclerView>(R.id.rv_list_head)
            view.layoutManager = LinearLayoutManager(mContext)
            val adapter = ExamItemAdapter(R.layout.item_exam_list, testPapers)
            view.adapter = adapter
            // Tapping the header expands or collapses the paper list
            helper.getView<View>(R.id.rl_head).setOnClickListener {
                // The down arrow marks the expanded state and the right arrow the collapsed one,
                // so the icon always follows the visibility set here.
                if (view.visibility == View.GONE) {
                    view.visibility = View.VISIBLE
                    helper.setImageResource(R.id.iv_arrow, R.mipmap.ic_arrow_down)
                } else {
                    view.visibility = View.GONE
                    helper.setImageResource(R.id.iv_arrow, R.mipmap.ic_arrow_right)
                }
            }

        }

    }
}
