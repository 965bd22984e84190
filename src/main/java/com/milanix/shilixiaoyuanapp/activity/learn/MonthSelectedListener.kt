/*
 * Takes the date chosen in the month picker, stores it as the activity's date1 and then reloads
 * the activity's data with initData.
 */
package com.milanix.shilixiaoyuanapp.activity.learn

import android.util.Log
import com.milanix.shilixiaoyuanapp.app.pop.PopStudySelectMonth

internal class MonthSelectedListener(private val clickListener: StudyWeekClickListener) :
    PopStudySelectMonth.OnDataSelectedCallBack {
    override fun callBack(date: String) {
        Log.e("tag", "-----------------     $date")
        clickListener.activity.date1 = date
        clickListener.activity.initData()
    }

}
