/*
 * Draws a round radar chart through the XCL-Charts RadarChart held in the chart field. Callers
 * pass category labels with either one value series (setData) or two named series (setDatas).
 * Either path fills chartData, then chartRender pushes labels, series, padding, axis limits and
 * colors into the chart, and invalidate asks for a redraw through render. maxLen and step are only
 * read inside chartRender, so they must be set before the data call. onSizeChanged keeps the
 * chart's drawing range equal to the view size.
 */
package com.milanix.shilixiaoyuanapp.view.chartView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;

import com.milanix.shilixiaoyuanapp.util.DisplayUtil;

import java.util.LinkedList;
import java.util.List;

import org.xclcharts.chart.RadarChart;
import org.xclcharts.chart.RadarData;
import org.xclcharts.renderer.XEnum;

public class RadarChartView extends DemoView {

	private String TAG = "RadarChart01View";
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

	public RadarChartView(Context context) {
		super(context);
		initView();
	}

	public RadarChartView(Context context, AttributeSet attrs){
		super(context, attrs);
		initView();
	}

	public RadarChartView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		initView();
	}

	private void initView(){
		// Every constructor ends here, so each instance uses the round radar style.
		chart.setChartType(XEnum.RadarChartType.ROUND);
	}

	/**
	 * 设置最大值
	 * @param maxLen
	 */
	public void setMaxLen(double maxLen){
		// Stored only; it takes effect on the next setData or setDatas call.
		this.maxLen = maxLen;
	}

	/**
	 * 设置步长
	 * @param step
	 */
	public void setStep(double step){
		this.step = step;
	}

	/**
	 * 设置图表数据
	 * @param names 类型名字
	 * @param doubles 数据列表
	 */
	public void setData(List<String> names, List<Double> doubles){
		// The caller's lists are kept by reference, not copied.
		this.labels = names;
		this.doubles = doubles;

		// The single series must be built before chartRender hands chartData to the chart.
		chartDataSet();
		chartRender();

		this.invalidate();
	}
	
	public void setDatas(List<String> names, String name1, List<Double> doubles1, String name2, List<Double> doubles2){
		this.labels = names;

		RadarData radarData1 = new RadarData(name1, doubles1, Color.parseColor("#FFFF6953"), XEnum.DataAreaStyle.FILL);
		radarData1.setLabelVisible(false);

		RadarData radarData2 = new RadarData(name2, doubles2, Color.parseColor("#FF33A0FF"), XEnum.DataAreaStyle.FILL);
		radarData2.setLabelVisible(false);
		
		// Clearing first makes repeated calls replace the series instead of piling them up; two
		// entries also select the wider padding branch in chartRender.
		chartData.clear();
		chartData.add(radarData1);
		chartData.add(radarData2);

		chartRender();

		this.invalidate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		chart.setChartRange(w, h);

	}
	
	private void chartRender() {
		try {

			int[] pieDefaultSpadding = getPieDefaultSpadding();
			// The second padding value is always doubled. With more than one series, the fourth
			// value also gets an extra 10 dp.
			if(chartData.size() == 1){
				chart.setPadding(pieDefaultSpadding[0], pieDefaultSpadding[1] * 2, pieDefaultSpadding[2], pieDefaultSpadding[3]);
			}else{
				chart.setPadding(pieDefaultSpadding[0], pieDefaultSpadding[1] * 2, pieDefaultSpadding[2], pieDefaultSpadding[3] + DisplayUtil.dip2px(getContext(), 10));
			}

			//标签
			chart.setCategories(labels);

			//数据集
			chart.setDataSource(chartData);
			
			chart.setApplyBackgroundColor(true);
	        chart.setBackgroundColor(Color.parseColor("#F0F8FF"));
	        // The axis tops out at maxLen with marks every step; the defaults 50 and 10 give five
	        // steps.
	        chart.getDataAxis().setAxisMax(maxLen);
	        chart.getDataAxis().setAxisSteps(step);
	        chart.getDataAxis().hideAxisLabels();
	        chart.getLabelPaint().setTextSize(DisplayUtil.sp2px(getContext(), 12));
	        chart.getLabelPaint().setColor(Color.parseColor("#333333"));

	        //网格线颜色
	        chart.getLinePaint().setColor(Color.parseColor("#B2DBFF"));

	        //隐藏图例
	        chart.getPlotLegend().hide();
			
		}catch(Exception e){
			// Errors are only logged, so the chart keeps whatever settings were applied before the
			// failure.
			Log.e(TAG, e.toString());
		}
	}

	/**
	 * 设置图表数据集合
	 */
	private void chartDataSet(){
		// The name is empty because both the legend and the point labels are hidden.
		RadarData radarData = new RadarData("", doubles, Color.parseColor("#FFFF6953"), XEnum.DataAreaStyle.FILL);
		radarData.setLabelVisible(false);
		chartData.clear();
		chartData.add(radarData);
	}

	@Override
	public void render(Canvas canvas) {
		try{
			// A drawing failure is logged instead of being thrown out of the draw pass.
			chart.render(canvas);
		} catch (Exception e){
			Log.e(TAG, e.toString());
		}
	}

}
