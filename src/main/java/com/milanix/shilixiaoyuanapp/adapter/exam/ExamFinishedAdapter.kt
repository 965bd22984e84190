/*
 * Binds one student's finished-exam result (score, name, submit time and grade label), colouring
 * the score and grade text from hex strings carried by the item; it works for any type
 * implementing ExamFinishedEntity.IExamData.
 */
package com.milanix.shilixiaoyuanapp.adapter.exam

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.milanix.shilixiaoyuanapp.R
import com.milanix.shilixiaoyuanapp.model.exam.ExamFinishedEntity

class ExamFinishedAdapter<T : ExamFinishedEntity.IExamData>(layoutId: Int, data: List<T>) :
    BaseQuickAdapter<T, BaseViewHolder>(layoutId, data) {
    override fun convert(helper: BaseViewHolder, item: T) {
        // Color.parseColor throws IllegalArgumentException if scoreColor or stuTypeColor is not a
        // valid colour string.
        helper.getView<TextView>(R.id.tv_score).setTextColor(Color.parseColor(item.scoreColor))
        helper.getView<TextView>(R.id.tv_state).setTextColor(Color.parseColor(item.stuTypeColor))

        val ivAState = helper.getView<ImageView>(R.id.iv_state)
        // Grade codes "3" down to "0" pick ic_exam_a through ic_exam_d; any other code, null
        // included, falls back to the gray circle shape.
        when (item.stuTypeNumber) {
            "3" -> ivAState.setImageResource(R.mipmap.ic_exam_a)
            "2" -> ivAState.setImageResource(R.mipmap.ic_exam_b)
            "1" -> ivAState.setImageResource(R.mipmap.ic_exam_c)
            "0" -> ivAState.setImageResource(R.mipmap.ic_exam_d)
            else -> ivAState.setImageResource(R.drawable.shape_circle_gray)
        }
        // The tip reads "not submitted" when submintTime is null or empty, otherwise a
        // submission-time label.
        helper
            .setText(R.id.tv_dateTip, if (item.submintTime.isNullOrEmpty()) "未提交" else "提交时间")
            .setText(R.id.tv_name, item.stuName)
            .setText(R.id.tv_score, item.stuScore)
            .setText(R.id.tv_date, item.submintTime)
            .setText(R.id.tv_state, item.stuType)
    }

}
