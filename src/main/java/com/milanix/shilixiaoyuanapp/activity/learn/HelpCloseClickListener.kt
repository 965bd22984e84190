/*
 * Closes the study help popup that StudyHelpClickListener last stored in the reference they share.
 */
package com.milanix.shilixiaoyuanapp.activity.learn

import android.view.View

internal class HelpCloseClickListener(private val clickListener: StudyHelpClickListener) :
    View.OnClickListener {
    override fun onClick(view: View) {
        clickListener.popBuilder.get()?.dismiss()
    }
}
