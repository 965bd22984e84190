/*
 * A popup that lists study weeks in a RecyclerView and reports item taps. onCreateContentView
 * builds the adapter over dataList. refresh then replaces that same list's contents and notifies
 * the adapter, so refresh must run after the content view exists. Each tap goes to onClickCallBack
 * with the adapter and the position.
 */
package com.milanix.shilixiaoyuanapp.app.pop

import android.content.Context
import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.milanix.shilixiaoyuanapp.R
import com.milanix.shilixiaoyuanapp.adapter.learn.StudyWeekAdapter
import com.milanix.shilixiaoyuanapp.model.learn.StudyWeekEntity
import com.milanix.shilixiaoyuanapp.util.CompatUtils
import razerdp.basepopup.BasePopupWindow

class PopStudySelectWeek(context: Context) : BasePopupWindow(context) {

    lateinit var rvList: RecyclerView

    /**
     * The adapter holds this same list, so it is changed in place and never reassigned after
     * creation.
     */
    lateinit var dataList : ArrayList<StudyWeekEntity.WeeksBean>
    lateinit var adapter: StudyWeekAdapter

    interface OnClickCallBack{


        fun OnItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, position: Int)

    }

    var onClickCallBack:OnClickCallBack? = null

    override fun onCreateContentView(): View {
        dataList = ArrayList()
        val contentView = createPopupById(R.layout.pop_study_week)
        rvList = contentView.findViewById<RecyclerView>(R.id.rv_list)
        adapter = StudyWeekAdapter(R.layout.item_study_week,dataList)
        rvList.adapter = adapter
        rvList.addItemDecoration(object : RecyclerView.ItemDecoration(){
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Puts a 15dp gap above every item, the first one included.
                outRect.top = CompatUtils.dp2px(context,15f)
            }
        })

        // If no callback is set, taps do nothing.
        adapter.setOnItemClickListener { adapter, _, position -> onClickCallBack?.OnItemClick(adapter,position) }
        return contentView
    }

    fun refresh(datas:List<StudyWeekEntity.WeeksBean>){

        dataList.clear()
        dataList.addAll(datas)

        // Redraws all rows, since the whole list was replaced.
        adapter.notifyDataSetChanged()
    }
}
