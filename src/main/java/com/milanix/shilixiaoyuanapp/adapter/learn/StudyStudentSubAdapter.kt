/*
 * Renders one subject chip in a selectable list, showing the subject name as text and swapping
 * card and text colours according to the item's isSelected flag.
 */
package com.milanix.shilixiaoyuanapp.adapter.learn

import android.support.v4.content.ContextCompat
import android.support.v7.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.milanix.shilixiaoyuanapp.R
import com.milanix.shilixiaoyuanapp.model.learn.StudyDetailEntity

class StudyStudentSubAdapter(layoutResId: Int, data: ArrayList<StudyDetailEntity.DownBean.TopBeanX.SubjetBean>?) : BaseQuickAdapter<StudyDetailEntity.DownBean.TopBeanX.SubjetBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: StudyDetailEntity.DownBean.TopBeanX.SubjetBean?) {
        helper
                .setText(R.id.tv_text, item?.subjetName)
        // Selected chips get a blue card with white text and unselected ones a white card with
        // black text; both branches set both colours, so a recycled view keeps no leftover style.
        if (item?.isSelected!!) {
            helper.getView<CardView>(R.id.card).setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.can_blue))
            helper.setTextColor(R.id.tv_text, ContextCompat.getColor(mContext, R.color.white))

        } else {
            helper.getView<CardView>(R.id.card).setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
            helper.setTextColor(R.id.tv_text, ContextCompat.getColor(mContext, R.color.color_black))
        }

    }

}
