/*
 * Learning-analysis screen for one class and subject. It reads the class id, subject id and title
 * from the launching intent, then sets up a three-period tab bar, a student grid, a trend line
 * chart and a radar chart. Four requests follow, and each fills its own view when it returns.
 * subId, classId, status/currentTab and, when isStu is set, a student id are shared by all
 * requests. Picking a tab rewrites status and reruns every request. init must build the charts
 * before any request, because the line chart's callback reads the LineData that initChart
 * installs.
 */
package com.milanix.shilixiaoyuanapp.activity.learn

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.RadarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.RadarData
import com.github.mikephil.charting.data.RadarDataSet
import com.github.mikephil.charting.data.RadarEntry
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.milanix.shilixiaoyuanapp.R
import com.milanix.shilixiaoyuanapp.app.UserRequest
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity
import com.milanix.shilixiaoyuanapp.model.home.class_magnifier.StuModel
import com.milanix.shilixiaoyuanapp.model.learn.LearnAnalyzeRedarEntity
import com.milanix.shilixiaoyuanapp.model.learn.LearnAnalyzeUpEntity
import com.milanix.shilixiaoyuanapp.model.learn.LearnTabDateEntity
import com.milanix.shilixiaoyuanapp.model.learn.StudyAnalyzeLineChartEntity
import com.milanix.shilixiaoyuanapp.model.learn.TeacherClassSub2Entity
import com.milanix.shilixiaoyuanapp.model.learn.formatter.XValueFormatter
import com.milanix.shilixiaoyuanapp.net.HttpHeper
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack
import com.milanix.shilixiaoyuanapp.net.service.StudyService
import com.milanix.shilixiaoyuanapp.util.DisplayUtil

import java.util.concurrent.atomic.AtomicReference

import razerdp.widget.QuickPopup

@ActivityInfo(layout = R.layout.activity_learn_analyze)
class LearnAnalyzeActivity : BaseActivity() {

    var currentClassIndex = 0
    /**
     * When isStu is true, three of the four requests send the stuId field to narrow results to one
     * student; otherwise they send null.
     */
    var isStu = false
    var stuId: String? = null


    /**
     * Bound to studentList in initAdapter; getStudent refills that same list in place and calls
     * notifyDataSetChanged.
     */
    lateinit var adapterStudents: BaseQuickAdapter<*, *>
    lateinit var studentList: ArrayList<StuModel>

    var classSubEntity: TeacherClassSub2Entity? = null
    override fun init() {
        subId = intent.getStringExtra("key_sub_id")
        classId = intent.getStringExtra("key_class_id")
        // The nullable cast yields null when the extra is absent, but a value of another type
        // throws ClassCastException.
        classSubEntity = intent.getSerializableExtra("class_data") as TeacherClassSub2Entity?
        this.findViewById<TextView>(R.id.tv_titleName).text = intent.getStringExtra("key_title")
        val user = UserRequest.getInstance().user
        // For any user type other than 1, the title arrow is hidden and the class-picker row is
        // disabled, so only type 1 can open AnalyzeClassPickClickListener.
        if (user.userType != 1) {
            this.findViewById<ImageView>(R.id.iv_title_down).visibility = View.GONE
            this.findViewById<LinearLayout>(R.id.ll_title_select).isEnabled = false
        }

        Log.e("tag", "------------------  $classId   $subId")
        // The order matters: initAdapter must set the lateinit studentList before getStudent can
        // run, and initChart must install line-chart data before initData's trend callback reads
        // it.
        initTab()
        initAdapter()
        initChart()
        initData()
        initClick()

    }

    /**
     * Fires four independent asynchronous requests; they can finish in any order because each
     * callback touches only its own views or fields.
     */
    fun initData() {
        getLineChartData_2()
        getOnWeekComparison(null)
        getStudyEvaluateContrast()
        getEvaluationAnalysis()
    }

    /**
     * Holds the three period tabs in display order; tab position maps to currentTab in initTab.
     */
    var tabList = ArrayList<CustomTabEntity>()

    var currentTab = 3// 3 本周, 2 本月, 1 本学期
    var subId = ""
    var classId = ""
    /**
     * status is the string form of currentTab and is sent by three of the requests; both start at
     * the first tab's value and are kept in step by onTabSelect.
     */
    var status = "3"


    /**
     * Fetches class-versus-year dimension scores for the current period and hands them to
     * setRadarChartData.
     */
    private fun getStudyEvaluateContrast() {
        val service = HttpHeper.get().create(StudyService::class.java)
        val user = UserRequest.getInstance().user
        service.getStudyEvaluateContrast(user.userId.toString(), subId, status, classId, if (isStu) stuId else null)
                .compose(getThread())
                .subscribe(object : CommonCallBack<LearnAnalyzeRedarEntity>(true, this) {
                    override fun onCallBackSuccess(data: LearnAnalyzeRedarEntity) {
                        setRadarChartData(data)
                    }
                })

    }

    /**
     * Sends userType as well as userId, so the server can vary the analysis text by user type; the
     * result is a list of lines.
     */
    private fun getEvaluationAnalysis() {
        val service = HttpHeper.get().create(StudyService::class.java)
        service.getEvaluationAnalysis(classId, subId,
                status, UserRequest.getInstance().user.userId.toString(),
                UserRequest.getInstance().user.userType.toString(), if (isStu) stuId else null)
                .compose(getThread())
                .subscribe(object : CommonCallBack<List<String>>(true, this) {
                    override fun onCallBackSuccess(data: List<String>) {
                        // Each entry is followed by a newline, so ["a","b"] becomes "a\nb\n", and
                        // an empty list clears the text view.
                        var builder = StringBuilder()
                        for (i in 0 until data.size) {
                            builder.append(data[i] + "\n")
                        }
                        this@LearnAnalyzeActivity.findViewById<TextView>(R.id.tv_analyze).text = builder.toString()

                    }
                })

    }

    /**
     * showList reloads the class's students on every tap rather than caching them; hideList only
     * hides the panel and keeps the loaded list.
     */
    private fun initClick() {
        this.findViewById<ImageView>(R.id.showList).setOnClickListener {
            getStudent()
        }
        this.findViewById<ImageButton>(R.id.hideList).setOnClickListener {
            this.findViewById<RelativeLayout>(R.id.rl_allList).visibility = View.GONE
        }

        this.findViewById<LinearLayout>(R.id.ll_title_select).setOnClickListener(AnalyzeClassPickClickListener(this))

        // Created once here, so every tap on the help icon is handled by one listener instance
        // that holds the same popup reference across clicks.
        val popupWindow = AtomicReference<QuickPopup?>(null)
        this.findViewById<ImageView>(R.id.iv_help).setOnClickListener(AnalyzeHelpClickListener(this, popupWindow))
    }


    /**
     * The student grid shows five items per row.
     */
    private fun initAdapter() {
        studentList = ArrayList()
        adapterStudents = AnalyzeStudentAdapter(this, R.layout.item_class_student, studentList)
        this.findViewById<RecyclerView>(R.id.rlv_list).layoutManager = GridLayoutManager(this, 5)
        this.findViewById<RecyclerView>(R.id.rlv_list).adapter = adapterStudents
    }


    /**
     * Inside this method stuId is the parameter, which shadows the field of the same name;
     * initData passes null.
     */
    fun getOnWeekComparison(stuId: String?) {
        val service = HttpHeper.get().create(StudyService::class.java)

        // This request uses the user's schoolId rather than userId, unlike the other three.
        service.getOnWeekComparison(subId, UserRequest.getInstance().user.schoolId.toString(), classId, if (isStu) stuId else null, status)
                .compose(getThread())
                .subscribe(object : CommonCallBack<LearnAnalyzeUpEntity>(true, this) {
                    override fun onCallBackSuccess(data: LearnAnalyzeUpEntity) {
                        // Cleared first so a tab change replaces the comparison chips instead of
                        // appending a second set.
                        this@LearnAnalyzeActivity.findViewById<LinearLayout>(R.id.ll_compare).removeAllViews()
                        for (i in 0 until data.data.size) {
                            val view = View.inflate(this@LearnAnalyzeActivity, R.layout.layout_learn_compare, null)
                            view.findViewById<TextView>(R.id.tv_compare_name).text = data.data[i].dimensionalityName
                            var params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                            params.leftMargin = DisplayUtil.dip2px(this@LearnAnalyzeActivity, 6f)
                            view.layoutParams = params
                            val textScore = view.findViewById<TextView>(R.id.tv_compare_num)
                            var content = "";
                            // A score above zero gets the up arrow in red, so "0.5" shows "⬆ 0.5".
                            // Zero or any negative value gets the down arrow in green, so "0"
                            // shows "⬇ 0".
                            if (data.data[i].score.toFloat() > 0) {
                                textScore.setTextColor(Color.parseColor("#FF6953"))
                                content = "⬆"
                            } else {
                                textScore.setTextColor(Color.parseColor("#5DE2C8"))
                                content = "⬇"
                            }
                            textScore.text = content + " " + data.data[i].score
                            this@LearnAnalyzeActivity.findViewById<LinearLayout>(R.id.ll_compare).addView(view)
                        }
                    }

                    override fun onError(e: Throwable) {
                        Log.e("tag", "onError  *** " + e.message + " ")
                        super.onError(e)
                    }
                })

    }

    /**
     * Applies static styling once. It disables touch, drag and scaling on the line chart and hides
     * the right axis, legend and description. Radar labels on the value axis are hidden.
     */
    private fun initChart() {

        this.findViewById<LineChart>(R.id.lineChart).description.isEnabled = false
        this.findViewById<LineChart>(R.id.lineChart).legend.isEnabled = false
        this.findViewById<LineChart>(R.id.lineChart).setTouchEnabled(false)
        this.findViewById<LineChart>(R.id.lineChart).isDragEnabled = false
        this.findViewById<LineChart>(R.id.lineChart).setScaleEnabled(false)
        this.findViewById<LineChart>(R.id.lineChart).setDrawGridBackground(false)
        this.findViewById<LineChart>(R.id.lineChart).xAxis.setDrawGridLines(false)
        this.findViewById<LineChart>(R.id.lineChart).xAxis.setDrawAxisLine(false)
        this.findViewById<LineChart>(R.id.lineChart).xAxis.position = XAxis.XAxisPosition.BOTTOM
        this.findViewById<LineChart>(R.id.lineChart).axisRight.isEnabled = false
        this.findViewById<LineChart>(R.id.lineChart).axisLeft.setDrawAxisLine(false)
        this.findViewById<LineChart>(R.id.lineChart).axisLeft.setDrawZeroLine(false)



        // Placeholder data with one empty set, so the chart's data is non-null when
        // setLineChartData later reads it and calls clearValues.
        val set1 = LineDataSet(null, "")
        val data = LineData(set1)

        this.findViewById<LineChart>(R.id.lineChart).data = data




        this.findViewById<RadarChart>(R.id.radarChart).setBackgroundColor(Color.WHITE)
        this.findViewById<RadarChart>(R.id.radarChart).description.isEnabled = false
        this.findViewById<RadarChart>(R.id.radarChart).webLineWidth = 1f
        this.findViewById<RadarChart>(R.id.radarChart).webColor = Color.GRAY
        this.findViewById<RadarChart>(R.id.radarChart).webLineWidthInner = 1f
        this.findViewById<RadarChart>(R.id.radarChart).webColorInner = Color.GRAY
        this.findViewById<RadarChart>(R.id.radarChart).webAlpha = 100
        val xAxis = this.findViewById<RadarChart>(R.id.radarChart).xAxis
        xAxis.textSize = 9f
        xAxis.yOffset = 0f
        xAxis.xOffset = 0f
        xAxis.textColor = Color.BLACK

        val yAxis = this.findViewById<RadarChart>(R.id.radarChart).yAxis
        // The 0 to 2 range matches the +1 shift in setRadarChartData, which maps raw scores from
        // -1 to 1 onto a non-negative radius.
        yAxis.setLabelCount(5, false)
        yAxis.textSize = 9f
        yAxis.axisMinimum = 0f
        yAxis.axisMaximum = 2f
        yAxis.setDrawLabels(false)
        this.findViewById<RadarChart>(R.id.radarChart).legend.isEnabled = false
    }

    /**
     * Builds two overlaid, filled radar series, blue for classDate and salmon for yearDate, and
     * labels the spokes with classDate's option names.
     */
    fun setRadarChartData(data: LearnAnalyzeRedarEntity) {
        val classDateEntry = ArrayList<RadarEntry>()
        val yearDateEntry = ArrayList<RadarEntry>()
        val names = ArrayList<String>()

        for (i in 0 until data.classDate.list.size) {
            names.add(data.classDate.list[i].optionName)
            // Each score is shifted by +1: -0.5 plots at 0.5 and 1 plots at 2, the axis maximum.
            classDateEntry.add(RadarEntry(data.classDate.list[i].score.toFloat() + 1f))
        }

        // yearDate supplies no names and is matched to the spokes by index, so its list must be in
        // the same option order as classDate's.
        for (i in 0 until data.yearDate.list.size) {
            yearDateEntry.add(RadarEntry(data.yearDate.list[i].score.toFloat() + 1f))
        }
        var set1 = RadarDataSet(classDateEntry, "")
        set1.color = Color.rgb(111, 188, 255)
        set1.fillColor = set1.color
        set1.setDrawFilled(true)
        set1.fillAlpha = 180
        set1.lineWidth = 2f
        set1.isDrawHighlightCircleEnabled = true
        set1.setDrawHighlightIndicators(false)

        var set2 = RadarDataSet(yearDateEntry, "")
        set2.color = Color.rgb(255, 149, 134)
        set2.fillColor = set2.color
        set2.setDrawFilled(true)
        set2.fillAlpha = 180
        set2.lineWidth = 2f
        set2.isDrawHighlightCircleEnabled = true
        set2.setDrawHighlightIndicators(false)


        var sets = ArrayList<IRadarDataSet>()
        sets.add(set1)
        sets.add(set2)

        val cd = RadarData(sets)
        cd.setValueTextSize(8f)
        // Point values are not drawn, so the text size and color set beside this call have no
        // visible effect.
        cd.setDrawValues(false)
        cd.setValueTextColor(Color.BLACK)

        this.findViewById<RadarChart>(R.id.radarChart).xAxis.valueFormatter = XValueFormatter(names)

        this.findViewById<RadarChart>(R.id.radarChart).data = cd
        this.findViewById<RadarChart>(R.id.radarChart).invalidate()

    }

    /**
     * Parallel lists filled by the trend callback: index i of lineChartColors and
     * lineChartTypeName describes series i, and lineChartData maps each typeName to its score
     * strings.
     */
    var lineChartColors = ArrayList<String>()
    var lineChartXLabel = ArrayList<String>()
    var lineChartTypeName = ArrayList<String>()
    var lineChartData = HashMap<String, ArrayList<String>>()
    /**
     * Rebuilds the line chart from the four lineChart fields, drawing one filled series per type,
     * colored by its matching entry in lineChartColors.
     */
    fun setLineChartData() {

        Log.e("tag", "       setLineChartData        ${lineChartData.size}     ${lineChartXLabel.size}   ${lineChartColors.size}  ${lineChartTypeName.size} ")
        // An empty response returns here before clearValues, so the lines from the previous period
        // stay on screen.
        if (lineChartData.isEmpty()) {
            return
        }

        val dataSets = ArrayList<ILineDataSet>()
        val data: LineData = this.findViewById<LineChart>(R.id.lineChart).data
        data.clearValues()
        for (i in 0 until lineChartData.size) {
            val values = ArrayList<Entry>()
            // Iterates by map size but looks up by lineChartTypeName. If typeNames repeat, the map
            // holds one list per name, so fewer series are drawn than names received.
            val nameList = lineChartData.get(lineChartTypeName[i])
            Log.e("tag", "   ${lineChartTypeName[i]}        ")
            for (j in 0 until nameList!!.size) {
                Log.e("tag", " namelist   ${nameList[j]}        ")
                // The x value is the point's index and y is the parsed score: ["0.2","-0.4"] gives
                // points (0, 0.2) and (1, -0.4).
                values.add(Entry(j * 1.0f, nameList[j].toFloat()))
            }
            val d = LineDataSet(values, "")
            d.color = Color.parseColor(lineChartColors[i])
            d.fillColor = d.color
            d.circleColor = d.color
            d.setDrawFilled(true)
            d.setDrawValues(false)
            dataSets.add(d)
        }
        this.findViewById<LineChart>(R.id.lineChart).axisLeft.labelCount = 4
        // The y axis is fixed from -1 to 1, so scores outside that range are drawn beyond the
        // visible area.
        this.findViewById<LineChart>(R.id.lineChart).axisLeft.axisMinimum = -1f
        this.findViewById<LineChart>(R.id.lineChart).axisLeft.axisMaximum = 1f
        this.findViewById<LineChart>(R.id.lineChart).xAxis.granularity = 1f;
        // With granularity 1 and one label per x label, each integer index gets the matching name
        // from lineChartXLabel.
        this.findViewById<LineChart>(R.id.lineChart).xAxis.labelCount = lineChartXLabel.size
        this.findViewById<LineChart>(R.id.lineChart).xAxis.valueFormatter = (XValueFormatter(lineChartXLabel))
        this.findViewById<LineChart>(R.id.lineChart).data = LineData(dataSets)
        this.findViewById<LineChart>(R.id.lineChart).invalidate()
    }


    /**
     * Position 0 maps to currentTab 3, position 1 to 2, and position 2 to 1. The compare caption
     * changes to match.
     */
    fun initTab() {

        tabList.add(LearnTabDateEntity("本周"))
        tabList.add(LearnTabDateEntity("本月"))
        tabList.add(LearnTabDateEntity("本学期"))

        this.findViewById<CommonTabLayout>(R.id.tab_layout).setTabData(tabList)
        this.findViewById<CommonTabLayout>(R.id.tab_layout).setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                when (position) {
                    0 -> {
                        currentTab = 3
                        this@LearnAnalyzeActivity.findViewById<TextView>(R.id.tv_compare_type).text = "同比上周"
                    }
                    1 -> {
                        currentTab = 2
                        this@LearnAnalyzeActivity.findViewById<TextView>(R.id.tv_compare_type).text = "同比上月"
                    }
                    2 -> {
                        currentTab = 1
                        this@LearnAnalyzeActivity.findViewById<TextView>(R.id.tv_compare_type).text = "同比上学期"
                    }
                }
                // status is updated before initData so the reloaded requests carry the new period.
                status = currentTab.toString()
                initData()
            }

            // Left empty, so tapping the already-selected tab does not reload.
            override fun onTabReselect(position: Int) {

            }
        })

    }

    /**
     * Sends currentTab rather than status; the two hold the same value after any tab change.
     */
    private fun getLineChartData_2() {
        val service = HttpHeper.get().create(StudyService::class.java)
        service.getEvaluationTrend(UserRequest.getInstance().user.userId.toString(), subId, classId, currentTab.toString(), if (isStu) stuId else null)
                .compose(getThread())
                .subscribe(object : CommonCallBack<StudyAnalyzeLineChartEntity>(true, this) {
                    override fun onCallBackSuccess(data: StudyAnalyzeLineChartEntity) {
                        // All four lineChart fields and the legend row are reset before refilling,
                        // so a reload never mixes periods.
                        lineChartColors.clear()
                        lineChartXLabel.clear()
                        lineChartTypeName.clear()
                        lineChartData.clear()
                        this@LearnAnalyzeActivity.findViewById<LinearLayout>(R.id.ll_trend).removeAllViews()
                        for (i in 0 until data.data.size) {
                            val view = View.inflate(this@LearnAnalyzeActivity, R.layout.layout_learn_state, null)
                            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                            // Only items after the first get a 6dp left gap, so the row starts
                            // flush.
                            if (i > 0) {
                                params.leftMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, resources.displayMetrics).toInt()
                            }
                            view.layoutParams = params
                            view.findViewById<TextView>(R.id.tv_state).text = data.data[i].typeName
                            // The icon's background must be a GradientDrawable or this cast
                            // throws. typeColor must be a string Color.parseColor accepts, such as
                            // "#RRGGBB".
                            val drawable = (view.findViewById<ImageView>(R.id.iv_state).background) as GradientDrawable
                            drawable.setColor(Color.parseColor(data.data[i].typeColor))
                            this@LearnAnalyzeActivity.findViewById<LinearLayout>(R.id.ll_trend).addView(view)
                            lineChartColors.add(data.data[i].typeColor)
                            lineChartTypeName.add(data.data[i].typeName)
                            var list = ArrayList<String>()

                            for (j in 0 until data.data[i].typeScore.size) {
                                // X-axis labels come only from the first type's scores. Later
                                // types are assumed to have the same number of points in the same
                                // order.
                                if (i == 0) {
                                    Log.e("tag", "   for        ${data.data[i].typeScore[j].name}     ")
                                    lineChartXLabel.add(data.data[i].typeScore[j].name)
                                }
                                list.add(data.data[i].typeScore[j].score.toString())
                                Log.e("tag", "   for        ${data.data[i].typeScore[j].score}     ")
                            }
                            // typeName is the key, so a repeated typeName replaces the earlier
                            // list.
                            lineChartData.put(data.data[i].typeName, list)
                        }
                        // Called after all series are parsed, so the chart is redrawn once per
                        // response.
                        setLineChartData()
                    }

                    override fun onError(e: Throwable) {
                        Log.e("tag", "         onError  ${e.message}        ")
                        super.onError(e)
                    }

                    override fun onFail(mes: String?) {
                        Log.e("tag", "         onFail  $mes        ")
                        super.onFail(mes)
                    }
                })

    }


    /**
     * 获取学生信息
     */
    private fun getStudent() {
        // classId must parse as an Int, or toInt throws NumberFormatException before the request
        // starts.
        HttpHeper.get().toolService().getStudentBean(classId.toInt()).compose(getThread())
                .subscribe(object : CommonCallBack<List<StuModel>>(true, this) {
                    override fun onCallBackSuccess(data: List<StuModel>) {
                        // Replaces the contents rather than the list object, so the adapter keeps
                        // the list it was built with; the panel is shown only after data arrives.
                        studentList.clear()
                        studentList.addAll(data)
                        adapterStudents.notifyDataSetChanged()
                        this@LearnAnalyzeActivity.findViewById<RelativeLayout>(R.id.rl_allList).visibility = View.VISIBLE
                    }
                })

    }

}
