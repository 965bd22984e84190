/*
 * Opens a picker below the week selector row: a week list when the activity is in week mode,
 * otherwise a month picker. Both are filled from the activity's weekDataList. Their selection
 * callbacks write the chosen dates back into the activity and reload. In week mode, the last index
 * the user may pick is worked out here and handed to WeekSelectedListener.
 */
package com.milanix.shilixiaoyuanapp.activity.learn

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.milanix.shilixiaoyuanapp.R
import com.milanix.shilixiaoyuanapp.app.pop.PopStudySelectMonth
import com.milanix.shilixiaoyuanapp.app.pop.PopStudySelectWeek
import java.util.concurrent.atomic.AtomicReference

internal class StudyWeekClickListener(val activity: StudyTeacherActivity) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // A null or empty weekDataList leaves nothing to choose from, so the click is ignored.
        if (activity.weekDataList == null || activity.weekDataList!!.isEmpty()) return
        if (activity.optionType == activity.optionTypeWeek) {
            val currentWeekIndex = AtomicReference<Int?>()
            // This starts at 0, so the first week stays selectable even when no week has status 1.
            // For example, statuses [1, 1, 0, 0] leave the index at 1.
            currentWeekIndex.set(0)
            // Remember the last week whose status is 1; later weeks can't be picked
            for (i in 0 until (activity.weekDataList!![0]!!.weeks!!.size)) {
                if (activity.weekDataList != null && activity.weekDataList!![0] != null
                    && activity.weekDataList!![0]!!.weeks != null && activity.weekDataList!![0]!!.weeks!![i] != null
                    && activity.weekDataList!![0]!!.weeks!![i]!!.weekStatus == 1
                ) {
                    currentWeekIndex.set(i)
                }
            }
            val week = PopStudySelectWeek(activity)
            // Only the weeks of the first weekDataList entry are shown.
            week.refresh(activity.weekDataList?.get(0)?.weeks!!)
            week.setPopupGravity(Gravity.BOTTOM)
            // A color of 0 is fully transparent.
            week.setBackgroundColor(0)
            week.showPopupWindow(activity.findViewById<LinearLayout>(R.id.ll_select_week))
            week.onClickCallBack = WeekSelectedListener(this, currentWeekIndex)
        } else {
            val month = PopStudySelectMonth(activity)
            month.setPopupGravity(Gravity.BOTTOM)
            month.setBackgroundColor(0)
            // The month picker gets the current date1 and the whole weekDataList.
            month.refreshData(activity.date1, activity.weekDataList)
            month.showPopupWindow(activity.findViewById<LinearLayout>(R.id.ll_select_week))
            month.callback = MonthSelectedListener(this)
        }
    }
}
