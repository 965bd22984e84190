/*
 * Shows the study help popup when the activity has tip data. Each click builds a new QuickPopup
 * and stores it in the shared reference, so HelpCloseClickListener can dismiss it from the close
 * icon.
 */
package com.milanix.shilixiaoyuanapp.activity.learn

import android.view.Gravity
import android.view.View
import com.milanix.shilixiaoyuanapp.R
import java.util.concurrent.atomic.AtomicReference
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup

internal class StudyHelpClickListener(
    val activity: StudyTeacherActivity,
    val popBuilder: AtomicReference<QuickPopup?>
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // With no tip data the click does nothing.
        if (activity.tipData != null) {
            popBuilder.set(
                QuickPopupBuilder.with(activity)
                    .contentView(R.layout.pop_study_help)
                    .config(
                        QuickPopupConfig()
                            .gravity(Gravity.CENTER)
                            .withClick(
                                R.id.iv_close,
                                HelpCloseClickListener(this)
                            )
                    )
                    .build()
            )
            // The popup just built is read back from the reference and shown. Any earlier popup
            // held there is replaced without being dismissed by this code.
            popBuilder.get()?.showPopupWindow()
        }
    }
}
