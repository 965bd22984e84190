/*
 * Opens a two-level picker of classes and their subjects when the analysis screen's class control
 * is clicked, and writes the chosen pair back into the activity. The first level lists classSubs
 * and the second lists each class's subs, so options1 indexes a class and options2 a subject
 * within that class. The listener then updates the ids and the title, and reloads through
 * initData.
 */
package com.milanix.shilixiaoyuanapp.activity.learn

import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.milanix.shilixiaoyuanapp.R
import com.milanix.shilixiaoyuanapp.view.PickerViewProvider

class AnalyzeClassPickClickListener (private val activity: LearnAnalyzeActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Nothing opens until the class and subject list has been loaded into the activity.
        if (activity.classSubEntity == null) return
        PickerViewProvider.twoPick(activity, activity.classSubEntity!!.classSubs, activity.classSubEntity!!.classSubs.map { it.subs }, OnOptionsSelectListener { options1, options2, options3, v ->
            activity.currentClassIndex = options1

            val classSubEntity = activity.classSubEntity!!
            activity.classId = classSubEntity.classSubs[options1].classId.toString()+""
            activity.subId = classSubEntity.classSubs[options1].subs[options2].subId.toString()+""

            // For a class named Class 1 with subject Math, the title becomes Class 1(Math).
            activity.findViewById<TextView>(R.id.tv_titleName).text = classSubEntity.classSubs[options1]?.className.toString()+"(" + classSubEntity.classSubs[options1].subs[options2]?.subName + ")"

            activity.title = activity.findViewById<TextView>(R.id.tv_titleName).text.toString()

            activity.initData()
        }
        ).show()
    }

}
