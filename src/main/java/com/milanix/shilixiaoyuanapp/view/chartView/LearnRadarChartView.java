/*
 * Shows one filled data series as a round radar chart by configuring a library RadarChart and
 * delegating drawing to it. setData stores the labels and values and rebuilds the single series.
 * It then reapplies every chart setting (padding, categories, axis max and steps, colours, hidden
 * legend) before requesting a redraw. onSizeChanged passes the view size to the chart, and render
 * hands it the canvas.
 */
package com.milanix.shilixiaoyuanapp.view.chartView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;

import java.util.LinkedList;
import java.util.List;

import org.xclcharts.chart.RadarChart;
import org.xclcharts.chart.RadarData;
import org.xclcharts.renderer.XEnum;

/**
 * 学情评价的雷达图
 */
public class LearnRadarChartView extends DemoView {

	private String TAG = "LearnRadarChartView";
	private RadarChart chart = new RadarChart();
	//标签集合
	private List<String> labels = new LinkedList<String>();
	//数据列表集合
	private List<Double> doubles = new LinkedList<Double>();
	//图表数据集合
	private List<RadarData> chartData = new LinkedList<RadarData>();
	//最大值
	private double maxLen = 50;
	//步长
	private double step = 10d;
	//背景颜色
	private int bgColor = Color.parseColor("#F0F8FF");

	public LearnRadarChartView(Context context) {
		super(context);
		initView();
	}

	public LearnRadarChartView(Context context, AttributeSet attrs){
		super(context, attrs);
		initView();
	}

	public LearnRadarChartView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		initView();
	}

	private void initView(){
		chart.setChartType(XEnum.RadarChartType.ROUND);
	}

	/**
	 * 设置最大值
	 * @param maxLen
	 */
	public void setMaxLen(double maxLen){
		// Only stores the value and does not redraw. The value reaches the chart's axis the next
		// time setData runs, so call this before setData.
		this.maxLen = maxLen;
	}

	/**
	 * 设置步长
	 * @param step
	 */
	public void setStep(double step){
		// Like setMaxLen, the step is applied only by the next setData.
		this.step = step;
	}

	/**
	 * 设置背景颜色
	 * @param color
	 */
	public void setBgColor(int color){
		this.bgColor = color;
		// Unlike the other setters, this applies to the chart at once and redraws.
		chart.setBackgroundColor(color);
		this.invalidate();
	}

	/**
	 * 设置图表数据
	 * @param names 类型名字
	 * @param doubles 数据列表
	 */
	public void setData(List<String> names, List<Double> doubles){
		// The caller's lists are kept without copying, so later changes to them show up on the
		// next render.
		this.labels = names;
		this.doubles = doubles;

		chartDataSet();
		chartRender();

		this.invalidate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		// The chart is given the new drawing area each time the view is resized.
		chart.setChartRange(w, h);

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		// The height defaults to the width, so the chart is square unless the parent fixes or
		// limits the height.
		int height = width;
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
			height = MeasureSpec.getSize(heightMeasureSpec);
		} else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
			height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
		}
		setMeasuredDimension(width, height);
	}

	private void chartRender() {
		try {

			int[] pieDefaultSpadding = getPieDefaultSpadding();
			// The top inset is doubled, leaving extra room above the plot.
			chart.setPadding(pieDefaultSpadding[0], pieDefaultSpadding[1] * 2, pieDefaultSpadding[2], pieDefaultSpadding[3]);

			//标签
			chart.setCategories(labels);

			//数据集
			chart.setDataSource(chartData);

			chart.setApplyBackgroundColor(true);
			chart.setBackgroundColor(bgColor);
			chart.getDataAxis().setAxisMax(maxLen);
			chart.getDataAxis().setAxisSteps(step);
			// Axis numbers are hidden, so the axis max and steps only shape the grid.
			chart.getDataAxis().hideAxisLabels();
			chart.getLabelPaint().setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
			chart.getLabelPaint().setColor(Color.WHITE);

			//网格线颜色
			chart.getLinePaint().setColor(Color.parseColor("#B2DBFF"));

			//隐藏图例
			chart.getPlotLegend().hide();

		}catch(Exception e){
			Log.e(TAG, e.toString());
		}
	}

	/**
	 * 设置图表数据集合
	 */
	private void chartDataSet(){
		// The list object that chartRender passes to the chart is cleared and refilled, so there
		// is always exactly one series.
		chartData.clear();
		RadarData radarData = new RadarData("", doubles, Color.parseColor("#FF33A0FF"), XEnum.DataAreaStyle.FILL);
		radarData.setLabelVisible(false);
		chartData.add(radarData);
	}

	@Override
	public void render(Canvas canvas) {
		try{
			chart.render(canvas);
		} catch (Exception e){
			Log.e(TAG, e.toString());
		}
	}

}
