/*
 * Handles a tap in the week picker. It ignores weeks after the last selectable index and moves the
 * single selected flag to the tapped week. It then copies that week's start and end times into the
 * activity's date range, shows its name as the title and reloads the student info.
 */
package com.milanix.shilixiaoyuanapp.activity.learn

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.milanix.shilixiaoyuanapp.R
import com.milanix.shilixiaoyuanapp.app.pop.PopStudySelectWeek
import java.util.concurrent.atomic.AtomicReference

internal class WeekSelectedListener(
    private val clickListener: StudyWeekClickListener,
    private val currentWeekIndex: AtomicReference<Int?>
) : PopStudySelectWeek.OnClickCallBack {
    override fun OnItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, position: Int) {
        // For example, with currentWeekIndex 1, tapping position 2 or 3 does nothing, while 0 or 1
        // goes ahead.
        if (position > currentWeekIndex.get()!!) return
        // Every week is cleared first, so only the tapped one stays selected.
        for (i in 0 until (clickListener.activity.weekDataList!![0]!!.weeks!!.size)) {
            clickListener.activity.weekDataList!![0]?.weeks?.get(i)?.isSelected = false
        }
        clickListener.activity.weekDataList!![0]?.weeks?.get(position)?.isSelected = true
        // Redraws the list so the highlight moves to the new week.
        adapter?.notifyDataSetChanged()
        clickListener.activity.date1 =
            clickListener.activity.weekDataList!![0]!!.weeks!![position]?.startTime
        clickListener.activity.date2 =
            clickListener.activity.weekDataList!![0]!!.weeks!![position]?.overTime
        val weekTitle: TextView = clickListener.activity.findViewById(R.id.tv_className)
        weekTitle.text = clickListener.activity.weekDataList!![0]?.weeks?.get(position)?.weekName
        // This call comes after date1 and date2 are updated, so it runs with the new range.
        clickListener.activity.getStusInfo()
    }
}
