/*
 * Runs when the commit confirmation is accepted. It moves the selected students into the shared
 * list and wraps them with the activity's scoreId as one upload entry. It then sends the
 * activity's whole uploadList as JSON, together with class, subject, option, date range and
 * status. A successful reply reloads the student info. The upload list is cleared and the commit
 * controls are hidden right after sending, without waiting for the reply.
 */
package com.milanix.shilixiaoyuanapp.activity.learn

import android.util.Log
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.milanix.shilixiaoyuanapp.R
import com.milanix.shilixiaoyuanapp.app.pop.PopTipStudyUndo
import com.milanix.shilixiaoyuanapp.model.learn.StudentsUploadEntity
import com.milanix.shilixiaoyuanapp.net.HttpHeper
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack
import com.milanix.shilixiaoyuanapp.net.service.StudyService
import java.util.concurrent.atomic.AtomicReference

internal class UndoConfirmListener(
    private val clickListener: StudyCommitClickListener,
    private val view: View?,
    private val subList: AtomicReference<ArrayList<StudentsUploadEntity.StuIdsBean>?>
) :
    PopTipStudyUndo.OnClickListener {


    override fun click() {
        // Collect the selected students and clear their selection
        for (i in 0 until clickListener.activity.studentList!!.size) {
            if (clickListener.activity.studentList!![i].isSelected) {
                clickListener.activity.studentList!![i].isSelected = false
                Log.e("tag", "-----------  $view")
                val bean = StudentsUploadEntity.StuIdsBean()
                // The string template turns stuId into text, whatever its type.
                bean.stuId = "${clickListener.activity.studentList!![i].stuId}"
                bean.stuName = clickListener.activity.studentList!![i].stuName
                // StudyCommitClickListener set subList to an empty list, so get() returns a list
                // on the first confirmation.
                subList.get()!!.add(bean)
            }
        }

        val entity = StudentsUploadEntity()
        entity.stuIds = subList.get()
        entity.scoreId = clickListener.activity.scoreId
        // uploadList must not be null. The new entry is added after any entries it already holds,
        // and all of them are serialised.
        clickListener.activity.uploadList!!.add(entity)
        // Gson writes the list as a JSON array with one object per upload entry.
        val json = Gson().toJson(clickListener.activity.uploadList)

        Log.e("tag", "json **********  " + Gson().toJson(clickListener.activity.uploadList))
        HttpHeper.get().create(StudyService::class.java)
            .stuInDate(
                clickListener.activity.classId,
                clickListener.activity.currentSubId,
                clickListener.activity.optionId,
                json,
                clickListener.activity.date1,
                clickListener.activity.date2,
                clickListener.activity.currentStatus
            )
            .compose(clickListener.activity.getThread())
            .compose(clickListener.activity.bindToLifecycle())
            .subscribe(object : CommonCallBack<Any>(true, clickListener.activity) {
                override fun onCallBackSuccess(data: Any?) {
                    clickListener.activity.getStusInfo()
                }

            })
        // This clear runs straight after subscribe, not in the callback. The request already holds
        // the json string built above, so clearing does not change what is sent.
        clickListener.activity.uploadList!!.clear()
        val itemFirst = clickListener.activity.findViewById<TextView>(R.id.tv_item1)
        val itemSec = clickListener.activity.findViewById<TextView>(R.id.tv_item2)
        val itemThird = clickListener.activity.findViewById<TextView>(R.id.tv_item3)

        // Passes false and the three item text views to setCommitVisible.
        clickListener.activity.setCommitVisible(false, itemFirst, itemSec, itemThird)
    }
}
