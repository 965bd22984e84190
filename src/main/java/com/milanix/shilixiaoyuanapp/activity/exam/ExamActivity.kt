/*
 * Shows a paged list of exam papers for the current user's school in a RecyclerView, with
 * pull-to-refresh and load-more. init first builds the list around dataList, then installs refresh
 * and load-more listeners on refreshLayout and triggers a first refresh. Refresh requests page 1
 * and replaces dataList. Load-more requests currentPage + 1 and appends the results, advancing
 * currentPage only when that page is non-empty. Both requests pass through getThread and
 * bindToLifecycle before reaching the callback.
 */
package com.milanix.shilixiaoyuanapp.activity.exam

import android.support.v7.widget.LinearLayoutManager
import com.milanix.shilixiaoyuanapp.R
import com.milanix.shilixiaoyuanapp.adapter.exam.ExamAdapter
import com.milanix.shilixiaoyuanapp.app.UserRequest
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity
import com.milanix.shilixiaoyuanapp.model.exam.ExamEntity
import com.milanix.shilixiaoyuanapp.net.HttpHeper
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack
import com.milanix.shilixiaoyuanapp.net.service.ExamService
import kotlinx.android.synthetic.main.activity_exam.*

@ActivityInfo(layout = R.layout.activity_exam)
class ExamActivity : BaseActivity() {


    // The adapter built in initList holds this same list, so the callbacks change it in place and
    // then notify the adapter instead of giving it a new list.
    var dataList = ArrayList<ExamEntity>()
    var pageSize = 10
    // Last page loaded with data. Refresh resets it to 1, and each non-empty load-more adds 1, so
    // after two successful load-mores it is 3.
    var currentPage = 1

    // initList must run before initData, because the refresh started at the end of initData leads
    // to callbacks that read rv_list.adapter.
    override fun init() {
        setTitle("试卷")
        initList()
        initData()
    }

    private fun initData() {

        refreshLayout.setOnRefreshListener {
            HttpHeper.get().create(ExamService::class.java)
                .testPaperShow(
                    UserRequest.getInstance().user.schoolId.toString(),
                    1,
                    pageSize
                )
                .compose(getThread<List<ExamEntity>>())
                .compose(bindToLifecycle<List<ExamEntity>>())
                .subscribe(object : CommonCallBack<List<ExamEntity>>() {
                    override fun onCallBackSuccess(response: List<ExamEntity>?) {
                        refreshLayout.finishRefresh(true)
                        // Turns load-more back on after an earlier empty page switched it off.
                        refreshLayout.setEnableLoadMore(true)
                        currentPage = 1
                        dataList.clear()
                        dataList.addAll(response!!)
                        rv_list.adapter!!.notifyDataSetChanged()
                    }
                })
        }

        refreshLayout.setOnLoadMoreListener {
            HttpHeper.get().create(ExamService::class.java)
                .testPaperShow(
                    UserRequest.getInstance().user.schoolId.toString(),
                    currentPage + 1,
                    pageSize
                )
                .compose(getThread<List<ExamEntity>>())
                .compose(bindToLifecycle<List<ExamEntity>>())
                .subscribe(object : CommonCallBack<List<ExamEntity>>() {
                    override fun onCallBackSuccess(response: List<ExamEntity>?) {
                        refreshLayout.finishLoadMore(true)
                        // A null or empty page ends paging. Load-more is disabled and currentPage
                        // is left unchanged, so the same page is requested again once a refresh
                        // re-enables load-more.
                        if (!response.isNullOrEmpty()) {
                            dataList.addAll(response!!)
                            rv_list.adapter!!.notifyDataSetChanged()
                            currentPage++
                        } else {
                            refreshLayout.setEnableLoadMore(false)
                            refreshLayout.resetNoMoreData()
                        }
                    }
                })
        }
        // The first data load goes through the refresh listener installed above.
        refreshLayout.autoRefresh()
    }

    private fun initList() {

        rv_list.layoutManager = LinearLayoutManager(this)
        val adapter = ExamAdapter(R.layout.item_exam_head, dataList)
        rv_list.adapter = adapter
        // The adapter is bound to rv_list before setEmptyView, so the empty layout has a
        // RecyclerView to attach to.
        adapter.bindToRecyclerView(rv_list)
        adapter.setEmptyView(R.layout.statelayout_empty)
    }


}
