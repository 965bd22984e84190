/*
 * Draws a bar chart of option scores in white on a transparent background, and opens an analysis
 * screen when tapped. onCreateView inflates the layout, styles the chart through initChart and
 * sets the click listener. refreshChart is called afterwards with a list of options and replaces
 * the chart's data. It depends on chartView having been assigned by initChart, so it must not run
 * before the view is created. The click handler reads the class id, subject id, title and class
 * entity from the hosting StudyHomeActivity.
 */
package com.milanix.shilixiaoyuanapp.fragment.learn

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.model.GradientColor
import com.milanix.shilixiaoyuanapp.R
import com.milanix.shilixiaoyuanapp.activity.learn.LearnAnalyzeActivity
import com.milanix.shilixiaoyuanapp.activity.learn.StudyHomeActivity
import com.milanix.shilixiaoyuanapp.app.base.RxFragment
import com.milanix.shilixiaoyuanapp.model.learn.StudyHomeChartEntity
import java.io.Serializable

/**
 * 学习首页图表Fragment
 */
class StudyHomeChartFragment : RxFragment() {


    /**
     * Assigned in initChart during onCreateView; using it earlier throws because the lateinit is
     * still uninitialised.
     */
    lateinit var chartView : BarChart

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * 初始化图表
     */
    private fun initChart(view: View) {
        chartView = view.findViewById(R.id.chartView)
        chartView.run {
            isClickable = false
            setDrawGridBackground(false)
            description.isEnabled = false
            setScaleEnabled(false)

            xAxis.run {
                position = XAxis.XAxisPosition.BOTTOM
                setDrawGridLines(false)
                setTextColor(Color.parseColor("#ffffff"))
                setAxisLineColor(Color.parseColor("#ffffff"))
            }

            // The legend is hidden, and the dataset below is given an empty label.
            legend.isEnabled = false

            axisRight.run {
                setDrawAxisLine(false)
                // The right axis is disabled, so only the left axis shows values.
                isEnabled = false
                setDrawGridLines(false)
            }

            axisLeft.run {
                setTextColor(Color.parseColor("#ffffff"))
                setAxisLineColor(Color.parseColor("#ffffff"))
                setGridColor(Color.parseColor("#ffffff"))
                setDrawZeroLine(false)
            }
        }
    }

    /**
     * 设置图表数据
     */
    fun refreshChart(entries: List<StudyHomeChartEntity.OptionsBean>?) {
        // A null or empty list returns early and leaves the previous chart content in place.
        if (entries == null || entries.isEmpty()) {
            return
        }

        val names = arrayOfNulls<String>(entries.size)
        val dataEntries = mutableListOf<BarEntry>()
        // Each option becomes one bar at x equal to its index. For example, three options give
        // bars at 0, 1 and 2, with heights equal to their scores, and names[i] holds the label for
        // bar i.
        for (index in 0 until entries.size) {
            val x = index * 1.0f
            // A null optionScore throws here through the !! operator.
            val y = entries[index].optionScore!!.toFloat()
            dataEntries.add(BarEntry(x, y))
            names[index] = entries[index].optionName
        }

        chartView.xAxis.run {
            // The formatter receives the names array, which is indexed the same way as the bars' x
            // values.
            valueFormatter = ChartXValueFormatter(names)
            // Requests one label per bar; three options ask for three labels.
            labelCount = entries.size
        }

        val dataSet = BarDataSet(dataEntries, "")
        dataSet.run {
            val dataSets = mutableListOf<BarDataSet>()
            val colors = mutableListOf<GradientColor>()
            // A single gradient, built from a translucent white and an opaque white, is applied to
            // every bar.
            Color.parseColor("#10ffffff").let { e ->
                Color.parseColor("#ffffff").let { s ->
                    colors.add(GradientColor(e, s))
                }

            }
            gradientColors = colors
            dataSets.add(this)
            val barData = BarData(dataSets)
            // Bars sit 1 unit apart on x, so a width of 0.2 leaves gaps between them.
            barData.barWidth = 0.2F
            chartView.data = barData
            // Forces a redraw so the new data appears at once.
            chartView.invalidate()
        }

    }


    companion object {
        fun newInstance() = StudyHomeChartFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_study_home_chart, container, false)
        initChart(view)
        // Tapping anywhere on the fragment's view opens LearnAnalyzeActivity. The handler casts
        // the host to StudyHomeActivity, so it throws if a different activity hosts the fragment.
        view.setOnClickListener {
            val intent = Intent(context, LearnAnalyzeActivity::class.java)
            intent.putExtra("key_class_id", (activity as StudyHomeActivity).currentClassId)
            intent.putExtra("key_sub_id", (activity as StudyHomeActivity).currentSubId)
            intent.putExtra("key_title", (activity as StudyHomeActivity).title_2)
            // The class entity is cast to Serializable so that it can be put into the intent as an
            // extra.
            intent.putExtra("class_data", (activity as StudyHomeActivity).classSubEntity as Serializable)
            startActivity(intent)
        }
        return view
    }


}
