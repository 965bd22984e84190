/*
 * Builds a study home screen for the signed-in user: a pager with one chart page per week and a
 * list of evaluation cards below it. init reads the user type, then getClassInfo fetches the
 * class, subject and week data. Its success callback sets the current class, subject, group and
 * dates, builds the week tabs, then calls getChartInfo and getCardInfo. Swiping pages or picking
 * tabs updates the selected week and fetches the chart again. Tapping a card opens
 * StudyTeacherActivity with the current selection. The callback notifies the pager adapter that
 * initTab installs, so initTab must already have run when it fires.
 */
package com.milanix.shilixiaoyuanapp.activity.learn

import android.content.Intent
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.gson.Gson
import com.milanix.shilixiaoyuanapp.R
import com.milanix.shilixiaoyuanapp.adapter.learn.DefaultVpAdapter
import com.milanix.shilixiaoyuanapp.adapter.learn.StudyHomeCardAdapter
import com.milanix.shilixiaoyuanapp.app.UserRequest
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity
import com.milanix.shilixiaoyuanapp.fragment.learn.StudyHomeChartFragment
import com.milanix.shilixiaoyuanapp.model.learn.StudyHomeCardEntity
import com.milanix.shilixiaoyuanapp.model.learn.StudyHomeChartEntity
import com.milanix.shilixiaoyuanapp.model.learn.TeacherClassSub2Entity
import com.milanix.shilixiaoyuanapp.net.HttpHeper
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack
import com.milanix.shilixiaoyuanapp.net.service.StudyService
import com.milanix.shilixiaoyuanapp.util.ZoomOutPageTransformer
import java.util.ArrayList

@ActivityInfo(layout = R.layout.activity_study_home)
class StudyHomeActivity : BaseActivity() {
    /**
     * User type codes and Intent extra keys read by newActivity; JvmField exposes each one to Java
     * as a plain static field.
     */
    companion object {
        @kotlin.jvm.JvmField
        val user_type_teacher = "1"
        @kotlin.jvm.JvmField
        val user_type_student = "3"
        @kotlin.jvm.JvmField
        val key_user_type = "key_user_type"
        @kotlin.jvm.JvmField
        val key_class_id = "key_class_id"
        @kotlin.jvm.JvmField
        val key_sub_id = "key_sub_id"
        @kotlin.jvm.JvmField
        val key_optionId = "key_option_id"
        @kotlin.jvm.JvmField
        val key_date1 = "key_date1"
        @kotlin.jvm.JvmField
        val key_date2 = "key_date2"
        @kotlin.jvm.JvmField
        val key_title = "key_title"
        @kotlin.jvm.JvmField
        val key_week = "key_week"
        @kotlin.jvm.JvmField
        val key_optionType = "key_optionType"
    }

    /**
     * userType is set first because getClassInfo sends it in its request and compares against it.
     * The triangle icon shows only for teachers.
     */
    override fun init() {
        val user = UserRequest.getInstance().user
        userType = user.userType.toString()
        getClassInfo()
        initTab()
        initList()
        initClick()
        findViewById<ImageView>(R.id.iv_triangle).visibility = if (userType == user_type_teacher) View.VISIBLE else View.GONE

    }


    /**
     * Assigned in initList. getCardInfo's callback clears and refills this same list, which the
     * card adapter also holds.
     */
    lateinit var cardDataList: ArrayList<StudyHomeCardEntity> //卡片数据list

    /**
     * Index into weeks.weekTimeList; getChartInfo uses it to choose the week's start and end
     * dates.
     */
    var currentTabIndex = 0 //当前滑动tab第几个


    private var title: String? = null
    /**
     * Replaced in init with the signed-in user's type.
     */
    var userType = "3" //用户类型 1老师 3学生
    /**
     * tabTitles and tabFragments are parallel lists, one entry per week at the same index; both
     * are filled in getClassInfo.
     */
    var tabTitles = ArrayList<String>() // 所有Tab 的title
    var tabFragments = ArrayList<Fragment>() // tab 所对应Fragment

    //存储当前这一张表
    var classSubEntity: TeacherClassSub2Entity? = null

    var currentClassIndex = 0 //当前班级下标
    /**
     * The "0" default is what the chart request sends when no group has been picked.
     */
    var currentGroupId = "0" //当前被选中组id
    var currentClassId: String? = null //当前班级id
    var currentSubId: String? = null //当前科目id
    var currentOptionId = "" //当前选中子条目id
    var startDate = ""
    var stopDate = ""
    /**
     * Stays null until a tab or page change, because getClassInfo does not set it.
     */
    var currentWeek: String? = null

    var title_2: String? // 标题
        get() = title
        set(value) {
            title = value
        }


    /**
     * The adapter keeps a reference to cardDataList, so later changes to that list appear after
     * notifyDataSetChanged.
     */
    private fun initList() {
        cardDataList = ArrayList()
        val adapter =
            StudyHomeCardAdapter(R.layout.item_study_home_card, cardDataList)
        findViewById<RecyclerView>(R.id.rv_list).adapter = adapter
        adapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { _, _, position ->
                currentOptionId = cardDataList[position].optionId.toString()
                newActivity(cardDataList[position].optionType)
            }
    }

    /**
     * 获取班级 教材信息
     */
    internal fun getClassInfo() {
        // The response is bound to the activity lifecycle, and only its success path is handled
        // here.
        HttpHeper.get().create(StudyService::class.java)
            .getTercharClassSub(userType, UserRequest.getInstance().user.schoolId.toString())
            .compose(getThread())
            .compose(bindToLifecycle())
            .subscribe(object : CommonCallBack<Any>(true, this@StudyHomeActivity) {
                override fun onCallBackSuccess(data: Any) {
                    // The payload arrives untyped, so it is written back to JSON and parsed again
                    // to turn it into a TeacherClassSub2Entity.
                    val gson = Gson()
                    val classSub2Entity: TeacherClassSub2Entity? =
                        gson.fromJson(gson.toJson(data), TeacherClassSub2Entity::class.java)

                    if (classSub2Entity != null) {
                        classSubEntity = classSub2Entity

                        // Always starts from the first class, its first subject and the first
                        // week's dates. This assumes each of those lists has at least one entry,
                        // or indexing throws.
                        currentClassId = classSub2Entity.classSubs[0].classId.toString()
                        currentSubId = classSub2Entity.classSubs[0].subs[0].subId.toString()
                        startDate = classSubEntity?.weeks!!.weekTimeList[0].startTime
                        stopDate = classSubEntity?.weeks!!.weekTimeList[0].overTime

                        // "1" is the same value as user_type_teacher. A class "A" with subject "B"
                        // gives the title "A(B)".
                        if (userType == "1") {
                            findViewById<TextView>(R.id.tv_titleName).text =
                                classSub2Entity.classSubs[0].className +
                                        "(" + classSub2Entity.classSubs[0].subs[0].subName + ")"
                            title_2 = findViewById<TextView>(R.id.tv_titleName).text.toString()
                        } else {
                            // Students use their first group's id. With no groups, currentGroupId
                            // keeps its earlier value, "0" at first.
                            if (classSub2Entity.classSubs[0].groups != null && classSub2Entity.classSubs[0].groups.size > 0) {
                                currentGroupId =
                                    classSub2Entity.classSubs[0].groups[0].groupId.toString()
                            }
                            Log.e("tag", "group id  $currentGroupId")
                            findViewById<TextView>(R.id.tv_titleName).text =
                                classSub2Entity.classSubs[0].groups?.firstOrNull()?.groupName
                            title_2 = findViewById<TextView>(R.id.tv_titleName).text.toString()
                        }

                        // Example: weeks 1, 2 and 3 with current week 2 give titles 第1周, 第2周 and
                        // 第3周, and currentTabIndex becomes 1. Both lists are only appended to,
                        // never cleared.
                        for (i in 0 until classSub2Entity.weeks.weekTimeList.size) {
                            tabTitles.add("第" + classSub2Entity.weeks.weekTimeList[i].week + "周")
                            tabFragments.add(StudyHomeChartFragment.newInstance())
                            if (classSub2Entity.weeks.weekTimeList[i].week == classSub2Entity.weeks.week) {
                                currentTabIndex = i
                            }
                        }
                        // tabFragments is the list given to the pager adapter in initTab, so it is
                        // notified before the tab strip is linked to the pager and moved to the
                        // current week.
                        if (tabTitles.isNotEmpty()) {
                            findViewById<ViewPager>(R.id.vp_container).adapter?.notifyDataSetChanged()
                            findViewById<SlidingTabLayout>(R.id.tab_layout)
                                .setViewPager(findViewById<ViewPager>(R.id.vp_container), tabTitles.toTypedArray())
                            findViewById<SlidingTabLayout>(R.id.tab_layout)
                                .currentTab = currentTabIndex
                        }

                        // Both requests use the currentClassId and currentSubId set above.
                        getChartInfo(classSub2Entity)
                        getCardInfo(classSub2Entity)
                    }
                }

            })
    }

    /**
     * Loads chart data for the week at currentTabIndex and the current group, then sends the same
     * options to every week fragment, not only the visible one.
     */
    internal fun getChartInfo(classSub2Entity: TeacherClassSub2Entity?) {
        HttpHeper.get().create(StudyService::class.java)
            .getHomePageData(
                currentClassId,
                currentSubId,
                UserRequest.getInstance().user.userId.toString(),
                userType.toString(),
                classSub2Entity?.weeks?.weekTimeList?.get(currentTabIndex)?.startTime,
                classSub2Entity?.weeks?.weekTimeList?.get(currentTabIndex)?.overTime,
                currentGroupId,
                UserRequest.getInstance().user.schoolId.toString()
            )
            .compose(getThread())
            .compose(bindToLifecycle())
            .subscribe(object : CommonCallBack<Any>(true, this@StudyHomeActivity) {
                override fun onCallBackSuccess(data: Any?) {
                    val gson = Gson()
                    val entity: StudyHomeChartEntity? =
                        gson.fromJson(gson.toJson(data), StudyHomeChartEntity::class.java)
                    if (entity != null) {
                        Log.e("tag", entity.toString())

                        // The cast holds because getClassInfo adds only StudyHomeChartFragment
                        // instances to tabFragments.
                        for (fragment in tabFragments) {
                            (fragment as StudyHomeChartFragment).refreshChart(entity.options)
                        }
                    }
                }
            })
    }

    /**
     * The card request does not include the week, so week changes do not reload it; only
     * getClassInfo calls this method.
     */
    internal fun getCardInfo(classSub2Entity: TeacherClassSub2Entity?) {
        HttpHeper.get().create(StudyService::class.java)
            .getEvaluateoption2(
                currentClassId,
                currentSubId,
                userType.toString(),
                UserRequest.getInstance().user.schoolId.toString()
            )
            .compose(getThread())
            .compose(bindToLifecycle())
            .subscribe(object : CommonCallBack<List<StudyHomeCardEntity>>(true, this@StudyHomeActivity) {
                override fun onCallBackSuccess(data: List<StudyHomeCardEntity>?) {
                    cardDataList.clear()
                    // A null payload makes data!! throw.
                    cardDataList.addAll(data!!)
                    findViewById<RecyclerView>(R.id.rv_list).adapter!!.notifyDataSetChanged()
                }
            })
    }


    private fun initClick() {
        findViewById<LinearLayout>(R.id.ll_title_select).setOnClickListener(StudyHomeClassPickClickListener(this))
    }

    /**
     * Packs the current class, subject, option, date range, week and user type into the
     * companion's extra keys.
     */
    fun newActivity(optionType: String) {
        val intent = Intent(this, StudyTeacherActivity::class.java)
        intent.putExtra(key_user_type, userType)
        intent.putExtra(key_class_id, currentClassId)
        intent.putExtra(key_sub_id, currentSubId)
        intent.putExtra(key_optionId, currentOptionId)
        intent.putExtra(key_date1, startDate)
        intent.putExtra(key_date2, stopDate)
        intent.putExtra(key_week, currentWeek)
        intent.putExtra(key_optionType, optionType)
        startActivity(intent)
    }

    /**
     * The pager adapter wraps tabFragments while it is still empty; getClassInfo fills it and
     * notifies the adapter.
     */
    fun initTab() {
        findViewById<ViewPager>(R.id.vp_container).adapter =
            DefaultVpAdapter(supportFragmentManager, tabFragments, null)
        // Keeps up to 24 pages on each side of the current one alive, so those fragments stay in
        // place when refreshChart is called on them.
        findViewById<ViewPager>(R.id.vp_container).offscreenPageLimit = 24
        findViewById<ViewPager>(R.id.vp_container).setPageTransformer(true, ZoomOutPageTransformer())
        findViewById<SlidingTabLayout>(R.id.tab_layout).setOnTabSelectListener(object : OnTabSelectListener {

            // Needs classSubEntity to be loaded; before that, the !! throws. It updates the
            // selected week and then fetches the chart again.
            override fun onTabSelect(position: Int) {
                currentTabIndex = position
                startDate = classSubEntity?.weeks!!.weekTimeList[position].startTime
                stopDate = classSubEntity?.weeks!!.weekTimeList[position].overTime
                currentWeek = classSubEntity?.weeks!!.weekTimeList[position].weekName
                getChartInfo(classSubEntity)
            }

            override fun onTabReselect(position: Int) {

            }
        })

        findViewById<ViewPager>(R.id.vp_container).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Does the same as onTabSelect, so a swipe also updates the dates and fetches the
            // chart again.
            override fun onPageSelected(position: Int) {
                currentTabIndex = position
                startDate = classSubEntity?.weeks!!.weekTimeList[position].startTime
                stopDate = classSubEntity?.weeks!!.weekTimeList[position].overTime
                currentWeek = classSubEntity?.weeks!!.weekTimeList[position].weekName
                getChartInfo(classSubEntity)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }


}
