/*
 * Shows a class's students for one subject and option, lets the user select students, give them
 * one of three score types and commit, and charts how many fall in each explain category. init
 * copies the intent extras into fields, builds the list adapters, starts the network requests,
 * sets up the chart and wires the click handlers, in that order. The score-type, week, help and
 * student requests run independently and each fills its own fields when it returns. studentList
 * and subList are the same list objects the adapters display, so every reload clears and refills
 * them in place and then notifies the adapters. Commit, week selection and the help popup are
 * handled by listener objects that receive this activity.
 */
package com.milanix.shilixiaoyuanapp.activity.learn

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.milanix.shilixiaoyuanapp.R
import com.milanix.shilixiaoyuanapp.adapter.learn.StudyStudentSubAdapter
import com.milanix.shilixiaoyuanapp.adapter.learn.StudyTeacherAdapter
import com.milanix.shilixiaoyuanapp.app.UserRequest
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity
import com.milanix.shilixiaoyuanapp.model.learn.ScoreTypeEntity
import com.milanix.shilixiaoyuanapp.model.learn.StudentsUploadEntity
import com.milanix.shilixiaoyuanapp.model.learn.StudyDetailEntity
import com.milanix.shilixiaoyuanapp.model.learn.StudyInputDetailHelpEntity
import com.milanix.shilixiaoyuanapp.model.learn.StudyWeekEntity
import com.milanix.shilixiaoyuanapp.net.HttpHeper
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack
import com.milanix.shilixiaoyuanapp.net.service.StudyService
import com.milanix.shilixiaoyuanapp.util.DateUtils

import java.util.ArrayList
import java.util.Date
import java.util.concurrent.atomic.AtomicReference

import kotlinx.android.synthetic.main.activity_study_teacher.*

import razerdp.widget.QuickPopup

@ActivityInfo(layout = R.layout.activity_study_teacher)
class StudyTeacherActivity : BaseActivity() {

    /**
     * Assigned only when the getStu3 response arrives. refreshChart and the subject click handler
     * read it, so neither should run before the first student load.
     */
    lateinit var data: StudyDetailEntity
    /**
     * Holds the getStudyHelp response and stays uninitialised until that request succeeds.
     */
    lateinit var tipData: StudyInputDetailHelpEntity

    var classId: String? = null
    /**
     * Starts from the intent and is replaced when a subject is tapped. It is sent to both getStus
     * and getStu3, so a change here takes effect only after those two requests run again.
     */
    var currentSubId: String? = null
    var optionId: String? = null
    /**
     * For userType "1" this comes from the intent. Otherwise it is today's date from
     * DateUtils.format. getWeekInfo sends "-1" instead of this value when userType is "1".
     */
    var date1: String? = null
    var date2: String? = null

    /**
     * The default is overwritten in init. The value picks the adapter branch in initAdapter and
     * changes the parameters of both the week and student requests.
     */
    var userType = "3"
    val optionTypeMonth = "1"
    val optionTypeWeek = "2"

    var currentStatus: String? = "2"
    var optionType: String? = null
    /**
     * Stays "0" until a score label is tapped, then holds that score type's scoreId.
     */
    var scoreId: String? = "0"

    var weekDataList = ArrayList<StudyWeekEntity>()

    /**
     * Null until initAdapter creates it. The same instance is handed to StudyTeacherAdapter, so it
     * must be mutated in place and never reassigned, or the adapter would keep showing the old
     * list.
     */
    var studentList: ArrayList<StudyDetailEntity.DownBean.TopBeanX.SutsBean>? = null
    var subList: ArrayList<StudyDetailEntity.DownBean.TopBeanX.SubjetBean>? = null
    /**
     * The three score labels read indexes 0, 1 and 2, which is why the score-type callback accepts
     * only responses with at least three entries.
     */
    var scoreList = ArrayList<ScoreTypeEntity>()

    lateinit var uploadList: ArrayList<StudentsUploadEntity>

    /**
     * Fields must be read from the intent before initAdapter, which branches on userType. Adapters
     * must exist before initData, because the callbacks notify them.
     */
    override fun init() {
        userType = intent.getStringExtra("key_user_type")
        classId = intent.getStringExtra("key_class_id")
        currentSubId = intent.getStringExtra("key_sub_id")//用于刷新数据
        optionId = intent.getStringExtra("key_option_id")
        date1 = if (userType == "1") {
            intent.getStringExtra("key_date1")
        } else {
            DateUtils.format(Date())
        }
        date2 = intent.getStringExtra("key_date2")
        optionType = intent.getStringExtra("key_optionType")
        tv_className.text = intent.getStringExtra("key_week")

        uploadList = ArrayList()
        initAdapter()
        initData()
        initChart()
        initClick()
    }


    /**
     * Starts four requests without waiting for any of them, so their callbacks can arrive in any
     * order.
     */
    fun initData() {
        HttpHeper.get().create(StudyService::class.java)
                .getScoreType(UserRequest.getInstance().user.schoolId.toString())
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(object : CommonCallBack<List<ScoreTypeEntity>>(true, this) {

                    override fun onCallBackSuccess(data: List<ScoreTypeEntity>?) {
                        // A short response, for example two types, is ignored entirely. scoreList
                        // and the labels keep their previous values.
                        if (data == null || data.size < 3) return
                        scoreList.clear()
                        scoreList.addAll(data)
                        //设置分数值
                        tv_item1.text = data[0].score
                        tv_item2.text = data[1].score
                        tv_item3.text = data[2].score
                    }
                })

        getWeekInfo()

        HttpHeper.get().create(StudyService::class.java)
                .getStudyHelp(optionId, UserRequest.getInstance().user.schoolId.toString())
                .compose(getThread())
                .compose(bindToLifecycle<StudyInputDetailHelpEntity>())
                .subscribe(object : CommonCallBack<StudyInputDetailHelpEntity>(true, this) {

                    override fun onCallBackSuccess(data: StudyInputDetailHelpEntity?) {
                        Log.e("tag", "------------- " + data)
                        tipData = data!!
                    }
                })

        getStusInfo()
    }

    /**
     * 0.初始化班级信息
     */
    fun getWeekInfo() {
        // For userType "1" the date sent is "-1" rather than date1.
        HttpHeper.get().create(StudyService::class.java)
                .getStus(classId,
                        currentSubId,
                        optionId,
                        if (userType == "1") "-1" else date1,
                        UserRequest.getInstance().user.schoolId.toString())
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(object : CommonCallBack<List<StudyWeekEntity>>(true, this) {

                    override fun onCallBackSuccess(data: List<StudyWeekEntity>?) {
                        weekDataList.clear()
                        weekDataList.addAll(data!!)

                        if (userType == "1") {
                            if (weekDataList.isEmpty()) return
                            //判断status返回的值为对号
                            for ((index, _) in weekDataList[0].weeks!!.withIndex()) {
                                when {
                                    weekDataList[0].weeks?.get(index)?.weekStatus == 1 -> {
                                        tv_className.text = weekDataList[0].weeks!![index].weekName
                                    }
                                }
                            }
                            tv_date.text = data[0].gradeName
                        } else {
                            //日期转换成周
                            tv_className.text = DateUtils.dateToWeek(DateUtils.format(Date()))
                            tv_date.text = DateUtils.format(Date())
                        }
                    }
                })
    }

    /**
     * 1.获取学生信息
     */
    fun getStusInfo() {
        HttpHeper.get().create(StudyService::class.java)
                .getStu3(date1,
                        date2,
                        classId,
                        currentSubId,
                        userType,
                        optionId,
                        UserRequest.getInstance().user.userId.toString(),
                        UserRequest.getInstance().user.schoolId.toString())
                .compose(getThread())
                .compose(bindToLifecycle<StudyDetailEntity>())
                .subscribe(object : CommonCallBack<StudyDetailEntity>(true, this) {

                    override fun onCallBackSuccess(d: StudyDetailEntity?) {
                        data = d!!
                        //更新学生列表数据
                        studentList?.clear()
                        studentList?.addAll(data.down.top.suts)

                        if (userType == "3") {//班主任 有更新组数据用于切换
                            //更新多学科列表数据
                            subList?.clear()
                            subList?.addAll(data.down.top.subjet)
                            //设置选中状态
                            for (index in 0 until data.down.top.subjet.size) {
                                if (data.down.top.subjet?.get(index)?.subjetId.toString() == currentSubId) {
                                    data.down.top.subjet?.get(index)?.isSelected = true
                                }
                            }
                            rv_sub.adapter?.notifyDataSetChanged()
                        }

                        rv_list.adapter.notifyDataSetChanged()

                        refreshChart()

                        //动态添加
                        ll_label_state.removeAllViews()
                        data.top.explain.forEach {
                            val view1Item = View.inflate(this@StudyTeacherActivity, R.layout.item_study_label_state, null)
                            view1Item.findViewById<TextView>(R.id.tv_state).text = it.explainName
                            // The cast throws if iv_state's background is not a GradientDrawable.
                            // Color.parseColor throws IllegalArgumentException for an unparseable
                            // explainColor.
                            view1Item.findViewById<ImageView>(R.id.iv_state).background
                                    .let { it as GradientDrawable }
                                    .setColor(Color.parseColor(it.explainColor))

                            ll_label_state.addView(view1Item)
                        }


                    }
                })
    }

    /**
     * Categories with a zero count are skipped, and their colour is skipped with them, so colours
     * stay aligned with slices. Counts [3, 0, 5] give two slices coloured with the first and third
     * colours. Each slice label is the raw count.
     */
    private fun refreshChart() {
        //图表数据更新
        val list = data.top.explain
        val entries = ArrayList<PieEntry>()
        val colors = ArrayList<Int>()
        for (i in 0 until list.size) {
            if (list[i].count > 0) {
                entries.add(PieEntry(list[i].count.toFloat(), list[i].count.toString()))
                colors.add(Color.parseColor(list[i].explainColor))
            }
        }

        val dataSet = PieDataSet(entries, "")
        dataSet.selectionShift = 8f
        dataSet.colors = colors

        // Values are drawn outside the slices. Because initChart turns on percent values, these
        // show as percentages.
        dataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE

        val pieData = PieData(dataSet)
        pieData.setDrawValues(true)

        chart.data = pieData
        chart.invalidate()
    }

    /**
     * The three score labels share the same logic and differ only by the scoreList index they use.
     */
    private fun initClick() {

        tv_item1.setOnClickListener {
            if (scoreList.isEmpty()) return@setOnClickListener
            // Marks the tapped label as selected, clears the other two, shows the commit button
            // and hides the score row.
            setCommitVisible(true, tv_item1, tv_item2, tv_item3)

            scoreId = scoreList[0].scoreId

            //将选中的颜色更新一下
            for (i in 0 until studentList!!.size) {
                if (studentList!![i].isSelected) {
                    studentList!![i].readyColor = scoreList[0].color
                    studentList!![i].isRedyCommit = true
                }
            }
            rv_list.adapter.notifyDataSetChanged()
        }

        tv_item2.setOnClickListener {
            if (scoreList.isEmpty()) return@setOnClickListener
            setCommitVisible(true, tv_item2, tv_item1, tv_item3)

            scoreId = scoreList[1].scoreId

            //将选中的颜色更新一下
            for (i in 0 until studentList!!.size) {
                if (studentList!![i].isSelected) {
                    studentList!![i].readyColor = scoreList[1].color
                    studentList!![i].isRedyCommit = true
                }
            }
            rv_list.adapter.notifyDataSetChanged()
        }

        tv_item3.setOnClickListener {
            if (scoreList.isEmpty()) return@setOnClickListener
            setCommitVisible(true, tv_item3, tv_item1, tv_item2)

            scoreId = scoreList[2].scoreId

            //将选中的颜色更新一下
            for (i in 0 until studentList!!.size) {
                if (studentList!![i].isSelected) {
                    studentList!![i].readyColor = scoreList[2].color
                    studentList!![i].isRedyCommit = true
                }
            }
            rv_list.adapter.notifyDataSetChanged()
        }

        tv_commit.setOnClickListener(StudyCommitClickListener(this))
        //周选择
        ll_select_week.setOnClickListener(StudyWeekClickListener(this))
        //帮助弹窗
        val helpPop = AtomicReference<QuickPopup?>(null)

        tv_help.setOnClickListener(StudyHelpClickListener(this, helpPop))
    }

    /**
     * With true, the tapped label is selected and the commit button is enabled, shown and blue.
     * With false, all three labels are cleared and the button is disabled, hidden and grey. Both
     * paths hide the score row.
     */
    fun setCommitVisible(isVisible: Boolean, clickItem: View, item2: View, item3: View) {
        if (isVisible) {//显示提交
            clickItem.isSelected = true
            item2.isSelected = false
            item3.isSelected = false
            tv_commit.isEnabled = true
            tv_commit.visibility = View.VISIBLE
            tv_commit.setBackgroundResource(R.drawable.shape_bg_solid_blue_radius)
            ll_item.visibility = View.GONE
        } else {
            clickItem.isSelected = false
            item2.isSelected = false
            item3.isSelected = false
            tv_commit.isEnabled = false
            tv_commit.visibility = View.GONE
            tv_commit.setBackgroundResource(R.drawable.shape_bg_solid_gray_radius)
            ll_item.visibility = View.GONE

        }
    }

    /**
     * Builds the student adapter, and for userType "3" also the subject adapter. Any other
     * userType leaves studentAdapter null.
     */
    private fun initAdapter() {
        var studentAdapter: BaseQuickAdapter<*, *>? = null
        // One decoration instance adds a 10dp bottom gap and is shared by both lists.
        val itemDecoration = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect?, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect?.bottom = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).toInt()
            }
        }

        when (userType) {
            "3" -> {//班主任
                ll_sub.visibility = View.VISIBLE
                studentList = ArrayList()
                subList = ArrayList()

                studentAdapter = StudyTeacherAdapter(R.layout.item_study_student, studentList)

                val serialAdapter = StudyStudentSubAdapter(R.layout.item_text_select_blue, subList)
                rv_sub.adapter = serialAdapter
                rv_sub.addItemDecoration(itemDecoration)

                serialAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
                    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                        // The tapped position sets currentSubId, and every entry is then reflagged
                        // so that only those with that id are selected. Week and student data are
                        // reloaded for the new subject.
                        if (data.down.top.subjet != null && data.down.top.subjet.isNotEmpty()) {
                            currentSubId = data.down.top.subjet?.get(i)?.subjetId.toString()
                            for (index in 0 until data.down.top.subjet.size) {
                                data.down.top.subjet[index].isSelected =
                                        data.down.top.subjet?.get(index)?.subjetId.toString() == currentSubId
                            }
                            adapter.notifyDataSetChanged()
                            getWeekInfo()
                            getStusInfo()
                        }


                    }
                }
            }
            "1" -> {//老师
                ll_sub.visibility = View.GONE
                studentList = ArrayList()
                studentAdapter = StudyTeacherAdapter(R.layout.item_study_student, studentList)
            }
        }

        //学生列表
        studentAdapter?.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, i: Int) {

                // Tapping toggles the student. Deselecting also drops any pending score and
                // restores the student's original colour from color.
                studentList!![i].isSelected = !studentList!![i].isSelected

                if (!studentList!![i].isSelected) {//选中才显示评分
                    studentList!![i].isRedyCommit = false
                    studentList!![i].readyColor = studentList!![i].color
                }

                // Counts selections across the whole list. If A and B are selected and B is
                // tapped, the count falls to 1 and the score row stays visible.
                var selectCount = 0
                for (j in 0 until studentList!!.size) {
                    if (studentList!![j].isSelected) {
                        selectCount++
                    }
                }

                Log.e("tag", selectCount.toString())

                // With nothing selected, the commit button is shown but grey and disabled, and the
                // score row is hidden.
                if (selectCount == 0) {
                    ll_item.visibility = View.GONE
                    tv_commit.visibility = View.VISIBLE
                    tv_commit.isEnabled = false
                    tv_commit.setBackgroundResource(R.drawable.shape_bg_solid_gray_radius)
                } else {
                    // When no score types have loaded, this returns before notifyDataSetChanged,
                    // so the score row stays hidden.
                    if (scoreList.isEmpty()) return
                    ll_item.visibility = View.VISIBLE
                    tv_commit.visibility = View.GONE
                }
                adapter?.notifyDataSetChanged()

            }
        }

        rv_list.adapter = studentAdapter
        rv_list.addItemDecoration(itemDecoration)
    }

    /**
     * Sets up the chart's appearance only. Its data is supplied later by refreshChart. The
     * built-in legend is disabled because getStusInfo builds its own legend rows in
     * ll_label_state.
     */
    fun initChart() {

        chart.setUsePercentValues(true)
        chart.description.isEnabled = false
        chart.setExtraOffsets(5f, 10f, 5f, 5f)

        chart.isRotationEnabled = false

        chart.description.isEnabled = false

        chart.setDrawEntryLabels(true)
        chart.setEntryLabelTextSize(6f)

        chart.highlightValues(null)
        chart.legend.isEnabled = false

    }

}
