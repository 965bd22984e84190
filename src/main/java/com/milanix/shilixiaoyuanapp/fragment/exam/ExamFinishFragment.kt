/*
 * Shows one list of students from an ExamFinishedEntity: either the finished list or the
 * unfinished list, chosen by an integer flag. newInstance packs the entity and the flag into the
 * fragment's arguments, and onCreate reads them back. onCreateView then builds a RecyclerView with
 * an ExamFinishedAdapter and an empty-state layout. A type of 1 selects stuAccomplish, and any
 * other value selects stuUnfinished.
 */
package com.milanix.shilixiaoyuanapp.fragment.exam

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.milanix.shilixiaoyuanapp.R
import com.milanix.shilixiaoyuanapp.adapter.exam.ExamFinishedAdapter
import com.milanix.shilixiaoyuanapp.app.base.RxFragment
import com.milanix.shilixiaoyuanapp.model.exam.ExamFinishedEntity

/**
 * 考试完成情况
 */
class ExamFinishFragment : RxFragment() {

    /**
     * The default of 1 stays in effect when there are no arguments or the "type" key is missing.
     */
    var type = 1
    /**
     * Must be assigned in onCreate before init reads it; without arguments, the first access
     * throws.
     */
    lateinit var data: ExamFinishedEntity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the "data" entry is absent, casting null to this non-null type throws.
            data = it.getSerializable("data") as ExamFinishedEntity
            type = it.getInt("type", 1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_exam_finish, container, false)
        init(root)
        return root
    }

    private fun init(view: View?) {
        view?.let { root ->
            val recyclerView = root.findViewById<RecyclerView>(R.id.rv_data)
            recyclerView.layoutManager = LinearLayoutManager(root.context)
            //完成
            if (type == 1) {
                // Only exactly 1 reaches this branch; for example, a type of 2 or 0 falls to the
                // else branch below.
                recyclerView.adapter = ExamFinishedAdapter(R.layout.item_exam_finish, data.stuAccomplish)
            }
            else {
                recyclerView.adapter = ExamFinishedAdapter(R.layout.item_exam_finish, data.stuUnfinished)
            }
            (recyclerView.adapter as BaseQuickAdapter<*, *>).bindToRecyclerView(recyclerView)
            (recyclerView.adapter as BaseQuickAdapter<*, *>).setEmptyView(R.layout.statelayout_empty)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(data: ExamFinishedEntity, type: Int) =
            ExamFinishFragment().apply {
                // These keys must match the ones read in onCreate.
                arguments = Bundle().apply {
                    putSerializable("data", data)
                    putInt("type", type)
                }
            }
    }
}
