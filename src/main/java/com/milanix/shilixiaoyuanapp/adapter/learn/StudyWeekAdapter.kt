/*
 * Renders a row of week cards showing each week's name and shortened date range, coloured by
 * selection and by the current week. One counter, maxIndex, is shared across binds: it starts as
 * the item count and becomes the current week's position once that week is bound. Any card bound
 * after that at a later position is faded.
 */
package com.milanix.shilixiaoyuanapp.adapter.learn

import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.support.v7.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.milanix.shilixiaoyuanapp.R
import com.milanix.shilixiaoyuanapp.model.learn.StudyWeekEntity

class StudyWeekAdapter(layoutId: Int, data: List<StudyWeekEntity.WeeksBean>?) : BaseQuickAdapter<StudyWeekEntity.WeeksBean, BaseViewHolder>(layoutId, data) {

    /**
     * Position of the current week; 0 counts as unset, so the next bind replaces it with
     * itemCount.
     */
    var maxIndex = 0
    override fun convert(helper: BaseViewHolder?, item: StudyWeekEntity.WeeksBean?) {

        helper
                ?.setText(R.id.tv_week, item?.weekName)
        helper
                ?.setText(R.id.tv_date, "${item?.startTime?.substring(5)}-${item?.overTime?.substring(5)}")

        // The label shows whenever status is anything other than 0.
        helper?.setVisible(R.id.iv_label, item == null || item.status != 0)


        if (maxIndex == 0) {
            maxIndex = itemCount
        }
        if (item?.isSelected!!) {
            helper?.getView<CardView>(R.id.card)!!.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.can_blue))
            helper.setTextColor(R.id.tv_week, ContextCompat.getColor(mContext, R.color.white))
            helper.setTextColor(R.id.tv_date, ContextCompat.getColor(mContext, R.color.white))

        } else {
            helper?.getView<CardView>(R.id.card)!!.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
            helper.setTextColor(R.id.tv_week, Color.parseColor("#90000000"))
            helper.setTextColor(R.id.tv_date, Color.parseColor("#90000000"))
        }
        // The current week is highlighted and marks the last reachable position
        if (item?.weekStatus == 1) {
            helper?.getView<CardView>(R.id.card)!!.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.line_blue))
            helper.setTextColor(R.id.tv_week, ContextCompat.getColor(mContext, R.color.white))
            helper.setTextColor(R.id.tv_date, ContextCompat.getColor(mContext, R.color.white))
            maxIndex = helper.adapterPosition
        }

        // Weeks after the current one are faded out
        if (helper.adapterPosition > maxIndex) {
            helper?.getView<CardView>(R.id.card)!!.setCardBackgroundColor(Color.parseColor("#60ffffff"))
            helper.setTextColor(R.id.tv_week, Color.parseColor("#60000000"))
            helper.setTextColor(R.id.tv_date, Color.parseColor("#60000000"))
        }

    }

    companion object {

        /**
         * Builds 20 week labels numbered 1 to 20, independent of the adapter's data.
         */
        fun getData(): ArrayList<String> {
            val data = ArrayList<String>()
            for (i in 1..20) {
                data.add("第$i" + "周")
            }
            return data
        }
    }


}
