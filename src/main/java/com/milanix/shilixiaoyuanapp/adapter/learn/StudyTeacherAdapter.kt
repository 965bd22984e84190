/*
 * Renders one student chip with a name and a coloured status badge. The badge starts as a gray
 * rounded shape tinted with the item's colour. Then isSelected and isRedyCommit decide whether it
 * is retinted with readyColor, replaced by the ic_gou image, or reset to the plain gray shape.
 */
package com.milanix.shilixiaoyuanapp.adapter.learn

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.milanix.shilixiaoyuanapp.R
import com.milanix.shilixiaoyuanapp.model.learn.StudyDetailEntity

class StudyTeacherAdapter(layoutResId: Int, data: List<StudyDetailEntity.DownBean.TopBeanX.SutsBean>?) : BaseQuickAdapter<StudyDetailEntity.DownBean.TopBeanX.SutsBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: StudyDetailEntity.DownBean.TopBeanX.SutsBean) {
        helper.setText(R.id.tv_name, item.stuName)
        val view = helper.getView<ImageView>(R.id.iv_label)
        view.setBackgroundResource(R.drawable.shape_bg_solid_gray_radius)
        // The cast relies on shape_bg_solid_gray_radius inflating to a GradientDrawable;
        // Color.parseColor throws on an invalid colour string.
        val gradientDrawable = view.background as GradientDrawable
        gradientDrawable.setColor(Color.parseColor(item.color))

        if (item.isSelected) {
            if (item.isRedyCommit) {
                val gradientDrawable2 = view.background as GradientDrawable
                gradientDrawable2.setColor(Color.parseColor(item.readyColor))
            } else {
                // findViewById called on the ImageView itself returns that same view.
                view.findViewById<ImageView>(R.id.iv_label).setBackgroundResource(R.mipmap.ic_gou)
            }
        } else {
            view.findViewById<ImageView>(R.id.iv_label).setBackgroundResource(R.drawable.shape_bg_solid_gray_radius)
        }

    }

}
