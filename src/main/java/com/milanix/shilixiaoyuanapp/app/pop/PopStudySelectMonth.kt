/*
 * A popup with a calendar for picking a study date and marking days that have records. refreshData
 * sets the label, scrolls to a given date and replaces the marks. Tapping a day writes it to the
 * label and passes the same text to the optional callback. Both use views set in
 * onCreateContentView, so they must follow it.
 */
package com.milanix.shilixiaoyuanapp.app.pop

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.TextView
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.milanix.shilixiaoyuanapp.R
import com.milanix.shilixiaoyuanapp.model.learn.StudyWeekEntity
import razerdp.basepopup.BasePopupWindow

class PopStudySelectMonth(context: Context) : BasePopupWindow(context) {

    lateinit var tvMonth: TextView
    lateinit var calendarView: CalendarView

    interface OnDataSelectedCallBack {

        fun callBack(date: String)
    }

    var callback: OnDataSelectedCallBack? = null

    override fun onCreateContentView(): View {
        val view = createPopupById(R.layout.pop_study_select_calendar)
        tvMonth = view.findViewById(R.id.tv_month)
        calendarView = view.findViewById<CalendarView>(R.id.calendarView)
        calendarView.setOnDateSelectedListener(object : CalendarView.OnDateSelectedListener {
            override fun onDateSelected(
                calendar: Calendar?,
                isClick: Boolean
            ) {
                // With a null calendar each field prints as "null", and numbers have no zero
                // padding, e.g. 2019-5-3.
                tvMonth.text = "${calendar?.year}-${calendar?.month}-${calendar?.day}"
                callback?.callBack("${calendar?.year}-${calendar?.month}-${calendar?.day}")
            }
        })
        return view
    }

    /**
     * data must be year-month-day with three numeric parts, e.g. "2019-5-20", or the parsing below
     * throws. Every mark uses that year and month.
     */
    fun refreshData(data:String?,list:ArrayList<StudyWeekEntity>){
        tvMonth.text = data

        val times = data?.split("-")
        Log.e("tag", data)
        val year = Integer.parseInt(times!![0])
        val month = Integer.parseInt(times[1])
        val day = Integer.parseInt(times[2])
        calendarView.scrollToCalendar(year,month,day)

        // Drops the marks from an earlier refresh.
        calendarView.clearSchemeDate()

        // mark the days of the displayed month that have status "1"
        val listData = ArrayList<Calendar>()
        list.forEach {
            if(it.status == "1"){
                // With data "2019-5-20", an entry with status "1" and number "3" marks 2019-5-3. A
                // null or non-numeric number throws.
                if(it.number != "0"){
                    val schemeDate = Calendar()
                    schemeDate.year = year
                    schemeDate.month = month
                    schemeDate.day = it.number!!.toInt()
                    listData.add(schemeDate)
                }
            }
        }

        calendarView.setSchemeDate(listData)
    }
}
