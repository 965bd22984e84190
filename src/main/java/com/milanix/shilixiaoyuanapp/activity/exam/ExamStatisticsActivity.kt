/*
 * Loads and shows exam statistics for one test paper and class. It reads the ids and display names
 * from the launching intent, requests the statistics through ExamService, and fills a pie chart
 * with a hand-built legend, a bar view, a colored summary sentence and the class score figures. On
 * success, initPieChart builds the legend rows and styles the chart before setPieData assigns the
 * slices. The median text carries inline hex colors, which are stripped out and then applied in
 * order to its numeric tokens.
 */
package com.milanix.shilixiaoyuanapp.activity.exam

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.milanix.shilixiaoyuanapp.R
import com.milanix.shilixiaoyuanapp.app.UserRequest
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity
import com.milanix.shilixiaoyuanapp.model.exam.ExamStatisticsEntity
import com.milanix.shilixiaoyuanapp.net.HttpHeper
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack
import com.milanix.shilixiaoyuanapp.net.service.ExamService
import com.milanix.shilixiaoyuanapp.view.chartView.MagicBarView
import java.util.regex.Pattern

@ActivityInfo(layout = R.layout.activity_exam_statistics)
class ExamStatisticsActivity : BaseActivity() {
    /**
     * Matches a '#' followed by exactly six hex digits, such as "#FF0000"; used to collect the
     * colors embedded in the median text.
     */
    val regexColor = "#[0-9a-fA-F]{6}"
    /**
     * Matches a head count such as "12人", a decimal percentage such as "33.5%" or a whole
     * percentage such as "40%"; each match becomes one colored span.
     */
    val regexNum = "(\\d+人)|(\\d+\\.\\d+%)|(\\d+%)"

    /**
     * Intent extra keys; callers put the paper id, class id and both display names under these.
     */
    companion object {
        const val key_testpaper_id = "testPaperId"
        const val key_class_id = "classId"
        const val key_paper_name = "paperName"
        const val key_class_name = "className"
    }

    override fun init() {
        setTitle("数据统计")
        val testId = intent.getStringExtra(key_testpaper_id)
        val classId = intent.getStringExtra(key_class_id)
        findViewById<TextView>(R.id.tv_grade).text = intent.getStringExtra(key_paper_name)
        findViewById<TextView>(R.id.tv_class_name).text = intent.getStringExtra(key_class_name)
        initData(testId, classId)
    }

    /**
     * Requests statistics for this paper and class, scoped to the logged-in user's school id. The
     * result arrives in the anonymous CommonCallBack below.
     */
    private fun initData(testId: String, classId: String) {
        HttpHeper.get().create(ExamService::class.java).testPaperDataStatistics(testId, classId, UserRequest.getInstance().user.schoolId.toString())
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(object : CommonCallBack<ExamStatisticsEntity?>() {
                    override fun onCallBackSuccess(data: ExamStatisticsEntity?) {
                        // Both setup calls run even when data is null: initPieChart then does
                        // nothing, and initBarChart passes null to the bar view.
                        initPieChart(data)
                        initBarChart(data)
                        if (data != null) {
                            setPieData(data.top)
                            // Worked example: "及格#FF0000 12人，占#00FF00 40%" gives colorList
                            // [#FF0000, #00FF00] and stripped text "及格 12人，占 40%". Then "12人" is
                            // colored #FF0000 and "40%" #00FF00, so the n-th number takes the n-th
                            // color.
                            if (data.median.isNotEmpty()) {
                                val colorList = mutableListOf<String>()
                                val matcherColor = Pattern.compile(regexColor).matcher(data.median)
                                while (matcherColor.find()) {
                                    colorList.add(matcherColor.group())
                                    Log.e("tag", "color =  " + matcherColor.group())
                                }
                                // Colors are removed before the numbers are matched so that the
                                // span offsets point into the text that is actually displayed.
                                for (color: String in colorList) {
                                    data.median = data.median.replace(color, "", false)
                                }
                                val builder = SpannableString(data.median)
                                val matcherNum = Pattern.compile(regexNum).matcher(data.median)
                                var i = 0
                                while (matcherNum.find()) {
                                    Log.e("tag", " " + matcherNum.group() + "  " + i + "   " + colorList.size)
                                    // Indexes colorList by match order, so the text needs at least
                                    // as many color codes as numeric tokens.
                                    builder.setSpan(ForegroundColorSpan(Color.parseColor(colorList[i])), matcherNum.start(), matcherNum.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                                    i++
                                }
                                findViewById<TextView>(R.id.tv_result).text = builder
                            }
                            // The class figures and bar data come only from down; when down is
                            // null these views keep their layout text.
                            data.down?.let {
                                findViewById<TextView>(R.id.tv_average_score).text = it.classAverAge.toString()
                                findViewById<TextView>(R.id.tv_level).text = it.classRankin.toString()
                                findViewById<TextView>(R.id.tv_max_score).text = it.classTallest.toString()
                                // Offset 8 falls right after the colon of the seven-character
                                // label, so the space and the value are drawn in blue.
                                val builderBanJiPingJunFen = SpannableString("班级平均分最高: ${it.classAverageTallest}")
                                builderBanJiPingJunFen.setSpan(ForegroundColorSpan(Color.parseColor("#33A0FF")), 8, builderBanJiPingJunFen.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                findViewById<TextView>(R.id.tv_average_max).text = builderBanJiPingJunFen
                                // Same pattern as above: this label has eight characters before
                                // its colon, which gives offset 9.
                                val builderPingJunSha = SpannableString("与最高平均分相差: ${it.averageDiscrepancy}")
                                builderPingJunSha.setSpan(ForegroundColorSpan(Color.parseColor("#33A0FF")), 9, builderPingJunSha.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                findViewById<TextView>(R.id.tv_average_differ).text = builderPingJunSha
                            }
                        }
                    }

                    override fun onFail(mes: String?) {
                        super.onFail(mes)
                        // Ends any refresh in progress as failed and turns off load-more, so the
                        // failed screen is not paged further.
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(false)
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
                    }
                })
    }

    /**
     * A null data or a null down both pass null to MagicBarView.setData.
     */
    private fun initBarChart(data: ExamStatisticsEntity?) {
        findViewById<MagicBarView>(R.id.magicBarView).setData(data?.down?.classResults)
    }

    /**
     * Appends one legend row per TopBean to ll_point: a dot tinted with the bean's color, plus its
     * name. The rows are added rather than replaced, so a second call would duplicate them. The
     * dot's background must be a GradientDrawable for the cast to succeed.
     */
    private fun initPieChart(data: ExamStatisticsEntity?) {
        if (data != null) {
            data.top?.apply {
                for (bean: ExamStatisticsEntity.TopBean in this) {
                    val view = View.inflate(this@ExamStatisticsActivity, R.layout.layout_exam_point_text, null)
                    val ivPoint = view.findViewById<ImageView>(R.id.iv_point)
                    (ivPoint.background as GradientDrawable).setColor(Color.parseColor(bean.color))
                    val tvText = view.findViewById<TextView>(R.id.tv_text)
                    tvText.text = bean.name
                    findViewById<LinearLayout>(R.id.ll_point).addView(view)
                }
            }

            val desc = findViewById<PieChart>(R.id.pieChart).description
            // 设置饼状图不显示文本描述
            desc.isEnabled = false

            val legend = findViewById<PieChart>(R.id.pieChart).legend
            // 设置饼状图不显示Legend
            legend.isEnabled = false

            // Slice labels are hidden because the ll_point rows act as the legend.
            findViewById<PieChart>(R.id.pieChart).setDrawEntryLabels(false)
            //设置中心圆的半径, 如果不需要中心圆设置为 0f
            findViewById<PieChart>(R.id.pieChart).holeRadius = 80f
            //设置饼状图是否可以手动旋转
            findViewById<PieChart>(R.id.pieChart).setRotationEnabled(false)
        }
    }

    /**
     * Builds one slice per TopBean, using its score as the value and its name as the label, and
     * adds colors in the same order so that slice i uses bean i's color.
     */
    private fun setPieData(data: MutableList<ExamStatisticsEntity.TopBean>) {
        val yVals1 = mutableListOf<PieEntry>()
        val colors = mutableListOf<Int>()
        data?.let {
            for (bean: ExamStatisticsEntity.TopBean in it) {
                yVals1.add(PieEntry(bean.score.toFloat(), bean.name))
                colors.add(Color.parseColor(bean.color))
            }
        }
        val pieDataSet = PieDataSet(yVals1, "")
        //设置饼状图每块之间的间隔
        pieDataSet.sliceSpace = 3f
        pieDataSet.colors = colors
        // Together with the two line lengths below, these settings draw value labels outside the
        // slices on connector lines.
        pieDataSet.valueLinePart1OffsetPercentage = 80f
        pieDataSet.valueLinePart1Length = 0.2f
        pieDataSet.valueLinePart2Length = 0.4f
        pieDataSet.valueTextSize = 10f
        pieDataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
        // invalidate forces a redraw so the new data appears at once.
        findViewById<PieChart>(R.id.pieChart).data = PieData(pieDataSet)
        findViewById<PieChart>(R.id.pieChart).invalidate()
    }

}
