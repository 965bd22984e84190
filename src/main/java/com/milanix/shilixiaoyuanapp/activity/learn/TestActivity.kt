/*
 * A test screen that copies whatever is typed in the text field into a text view as it changes. It
 * also marks days 10 to 13 of the calendar view's current year and month as scheme dates.
 */
package com.milanix.shilixiaoyuanapp.activity.learn

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.milanix.shilixiaoyuanapp.R

class TestActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test)
        findViewById<EditText>(R.id.edt).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Only afterTextChanged does any work; the other two callbacks are empty.
                findViewById<TextView>(R.id.tv_content).text = s
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        val list = ArrayList<Calendar>()
        // The range is inclusive, so four dates are built: 10, 11, 12 and 13.
        for (i in 10..13){
            val calendar = Calendar()
            // Year and month come from the calendar view's curYear and curMonth, so the marks land
            // in the month it currently reports.
            calendar.year = findViewById<CalendarView>(R.id.calendarView).curYear
            calendar.month = findViewById<CalendarView>(R.id.calendarView).curMonth
            calendar.day = i;
            list.add(calendar)
        }

        // Passing the list marks those four days as scheme dates on the calendar.
        findViewById<CalendarView>(R.id.calendarView).setSchemeDate(list)
    }


}
