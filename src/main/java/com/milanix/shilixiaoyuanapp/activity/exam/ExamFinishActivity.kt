/*
 * Shows completion statistics for one test paper in one class, using ids and display names passed
 * in the launching Intent under the companion keys. init fills the header texts, builds the two
 * tabs, then requests the completion data. On success the result is stored in data and written to
 * the finished, passed and average views. Only after that does initVp create two
 * ExamFinishFragment pages from data. Listeners on the tab bar and the ViewPager keep the selected
 * tab and the visible page in step in both directions.
 */
package com.milanix.shilixiaoyuanapp.activity.exam

import android.support.v4.view.ViewPager
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.milanix.shilixiaoyuanapp.R
import com.milanix.shilixiaoyuanapp.adapter.learn.DefaultVpAdapter
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity
import com.milanix.shilixiaoyuanapp.fragment.exam.ExamFinishFragment
import com.milanix.shilixiaoyuanapp.model.exam.ExamFinishedEntity
import com.milanix.shilixiaoyuanapp.model.learn.LearnTabDateEntity
import com.milanix.shilixiaoyuanapp.net.HttpHeper
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack
import com.milanix.shilixiaoyuanapp.net.service.ExamService
import kotlinx.android.synthetic.main.activity_exam_finish.*

@ActivityInfo(layout = R.layout.activity_exam_finish)
class ExamFinishActivity : BaseActivity() {

    // Assigned only in the success callback, so reading it before the request succeeds throws;
    // initVp is therefore called from that callback.
    lateinit var data : ExamFinishedEntity
    override fun init() {
        setTitle("完成情况")
        // Either id is null if its extra is absent, and it is passed on as null to the request.
        var testPaperId = intent.getStringExtra(key_test_id)
        var classId = intent.getStringExtra(key_class_id)
        tv_grade.text = intent.getStringExtra(key_paper_name)
        tv_class_name.text = intent.getStringExtra(key_class_name)

        initTab()
        initData(testPaperId, classId)
    }

    private fun initData(testPaperId: String?, classId: String?) {
        HttpHeper.get().create(ExamService::class.java)
            .testPaperCompleteSituation(testPaperId, classId)
            .compose(getThread<ExamFinishedEntity>())
            .compose(bindToLifecycle<ExamFinishedEntity>())
            .subscribe(object : CommonCallBack<ExamFinishedEntity>() {
                override fun onCallBackSuccess(response: ExamFinishedEntity?) {
                    data = response!!
                    data?.let {
                        var hasFinished = it.haveFinished
                        tv_has_finished.text = hasFinished.toString()
                        var qualified = response.qualified
                        tv_pass.text = qualified.toString()
                        var average = response.average
                        // The average is written only when present; otherwise tv_average keeps
                        // whatever text it already had.
                        average?.let {
                            tv_average.text = it.toString()
                        }
                    }

                    // The pages are built only after data is set, because each fragment is created
                    // from it.
                    initVp()
                }

            })
    }

    fun initVp() {
        var fragments = ArrayList<ExamFinishFragment>()
        // The two pages differ only in the second argument and follow the same order as the tabs
        // added in initTab, so tab index and page index match.
        fragments.add(ExamFinishFragment.newInstance(data, 1))
        fragments.add(ExamFinishFragment.newInstance(data, 2))
        vp_container.adapter = DefaultVpAdapter(supportFragmentManager, fragments, null)
        vp_container.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Swiping to a page selects the tab with the same index.
                tab_layout.currentTab = position
            }
        })
    }

    private fun initTab() {
        var tabEntities = ArrayList<CustomTabEntity>()
        tabEntities.add(LearnTabDateEntity("已完成"))
        tabEntities.add(LearnTabDateEntity("待完成"))
        tab_layout.setTabData(tabEntities)
        tab_layout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) {

            }

            override fun onTabSelect(position: Int) {
                // The tabs exist from init, but the pager adapter is set only after the request
                // succeeds. Taps before then change nothing on the pager.
                if (vp_container.adapter != null) vp_container.currentItem = position
            }
        })
    }

    // Intent extra keys. Whatever starts this screen must put the paper id, class id, paper name
    // and class name under these names.
    companion object {
        const val key_test_id = "testPaperId"
        const val key_class_id = "classId"

        const val key_paper_name = "paperName"
        const val key_class_name = "className"
    }

}
