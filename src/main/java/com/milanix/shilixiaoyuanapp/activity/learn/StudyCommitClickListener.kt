/*
 * Handles the commit button by asking for confirmation in a centered popup. The upload itself runs
 * in UndoConfirmListener, which fills the new empty list handed to it here.
 */
package com.milanix.shilixiaoyuanapp.activity.learn

import android.view.Gravity
import android.view.View
import com.milanix.shilixiaoyuanapp.app.pop.PopTipStudyUndo
import com.milanix.shilixiaoyuanapp.model.learn.StudentsUploadEntity
import java.util.concurrent.atomic.AtomicReference

internal class StudyCommitClickListener(val activity: StudyTeacherActivity) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // When the activity's scoreList is null or empty, the click is ignored and no popup
        // appears.
        if (activity.scoreList == null || activity.scoreList!!.isEmpty()) return
        val subList = AtomicReference<ArrayList<StudentsUploadEntity.StuIdsBean>?>()
        subList.set(ArrayList())
        val undo = PopTipStudyUndo(activity, UndoConfirmListener(this, view, subList))
        undo.setPopupGravity(Gravity.CENTER)
        // Tapping outside does not close the popup, so the user must answer it.
        undo.setOutSideDismiss(false)
        undo.setText("是否完成提交？")
        undo.showPopupWindow()
    }
}
