/*
 * Binds one study home card, showing its optionName as text and loading its optionImg into the
 * card image with Glide.
 */
package com.milanix.shilixiaoyuanapp.adapter.learn

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.milanix.shilixiaoyuanapp.R
import com.milanix.shilixiaoyuanapp.model.learn.StudyHomeCardEntity

class StudyHomeCardAdapter(layoutResId: Int, data: List<StudyHomeCardEntity>?) : BaseQuickAdapter<StudyHomeCardEntity, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: StudyHomeCardEntity) {
        // Only an optionStatus of 1 shows the label; this method never hides it.
        if (item.optionStatus == 1) {
            helper.setVisible(R.id.iv_label, true)
        }
        helper
                .setText(R.id.tv_card, item.optionName)
        Glide.with(mContext).load(item.optionImg).into(helper.getView<ImageView>(R.id.iv_card))

    }

}
