/*
 * A yes/no tip popup. Yes runs the optional listener and then dismisses, and no only dismisses.
 * setText changes the tip and returns the popup for chaining.
 */
package com.milanix.shilixiaoyuanapp.app.pop

import android.content.Context
import android.view.View
import android.widget.TextView
import com.milanix.shilixiaoyuanapp.R
import razerdp.basepopup.BasePopupWindow

class PopTipStudyUndo(context: Context,val listener: OnClickListener?) : BasePopupWindow(context) {

    override fun onCreateContentView(): View {
        val view = createPopupById(R.layout.pop_study_tip_undo)
        view.findViewById<View>(R.id.tv_yes).setOnClickListener {
            listener?.click()
            // Dismisses after the listener runs, or at once when there is no listener.
            dismiss()
        }
        view.findViewById<View>(R.id.tv_no).setOnClickListener { dismiss() }
        return view
    }

    interface OnClickListener{

        fun click()
    }

    fun setText(text:String):PopTipStudyUndo{

        val tvTip = findViewById<TextView>(R.id.tv_tip)
        tvTip.setText(text)
        return this
    }
}
