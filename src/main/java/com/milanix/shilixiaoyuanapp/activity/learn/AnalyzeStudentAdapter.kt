/*
 * Binds each StuModel row to its name and surname, drawn blue or pink by sex. A row tap switches
 * the activity to one student: it sets isStu and stuId, reloads through initData and hides the
 * full list.
 */
package com.milanix.shilixiaoyuanapp.activity.learn

import android.view.View
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.milanix.shilixiaoyuanapp.R
import com.milanix.shilixiaoyuanapp.model.home.class_magnifier.StuModel

class AnalyzeStudentAdapter(private val activity: LearnAnalyzeActivity, layoutId: Int, data: List<StuModel>):
        BaseQuickAdapter<StuModel,BaseViewHolder>(layoutId, data) {
    override fun convert(helper: BaseViewHolder, item: StuModel) {
        helper.setText(R.id.name, item.stuName)
                .setText(R.id.img, item.surname)
        val image = helper.getView<View>(R.id.img)
        val layout = helper.getView<View>(R.id.layout)


        // Only the exact value "男" gets blue; every other value, null included, falls to pink.
        if ("男" == item.sex) {
            image.setBackgroundResource(R.drawable.oval_blue_point)
            layout.setBackgroundResource(R.drawable.shape_border_blue_10dp)
        } else {
            image.setBackgroundResource(R.drawable.oval_pink_point)
            layout.setBackgroundResource(R.drawable.shape_border_pink_10dp)
        }


        helper.itemView.setOnClickListener {
            activity.isStu = true
            // The tap reads activity.studentList at the row's current adapter position, so that
            // list must line up with this adapter's data.
            val mList: StuModel = activity.studentList[helper.adapterPosition]
            activity.stuId = mList.stu_id.toString()+""

            activity.initData()
            // Hiding rl_allList leaves the single-student view showing.
            val allList = activity.findViewById<RelativeLayout>(R.id.rl_allList)
            allList.visibility = View.GONE
        }
    }

}
