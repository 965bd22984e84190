/*
 * Each click builds a centered popup from pop_study_analyze_help, stores it in the shared
 * AtomicReference and shows it. Its close icon dismisses whichever popup the reference holds when
 * tapped.
 */
package com.milanix.shilixiaoyuanapp.activity.learn

import android.view.Gravity
import android.view.View
import com.milanix.shilixiaoyuanapp.R
import java.util.concurrent.atomic.AtomicReference
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup

class AnalyzeHelpClickListener (private val activity: LearnAnalyzeActivity, private val popBuilder: AtomicReference<QuickPopup?>) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Setting the reference before showing lets the close handler reach this popup; each click
        // replaces the earlier one.
        popBuilder.set(QuickPopupBuilder.with(activity)
                .contentView(R.layout.pop_study_analyze_help)
                .config(
                        QuickPopupConfig()
                                .gravity(Gravity.CENTER)
                                .withClick(R.id.iv_close, View.OnClickListener { popBuilder.get()?.dismiss() })
                )
                .build())
        popBuilder.get()?.showPopupWindow()
    }

}
