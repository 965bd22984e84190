/*
 * Base view for the bar and donut views, adding default padding helpers on top of the chart
 * library's ChartView.
 */
package com.milanix.shilixiaoyuanapp.view.chartView;

import android.content.Context;
import android.util.AttributeSet;

import org.xclcharts.common.DensityUtil;
import org.xclcharts.view.ChartView;

public class DemoView extends ChartView {

	public DemoView(Context context) {
		super(context);
	}

	public DemoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DemoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	
	//柱形图/折线图的边距
	protected int[] getBarLnDefaultSpadding()
	{
		// Returns four equal 20dp values in pixels, which callers read as left, top, right,
		// bottom. A new array is built on each call.
		return new int[]{DensityUtil.dip2px(getContext(), 20),DensityUtil.dip2px(getContext(), 20),DensityUtil.dip2px(getContext(), 20),DensityUtil.dip2px(getContext(), 20)}; 
	}

	//饼图/环图的边距
	protected int[] getPieDefaultSpadding()
	{
		// Returns the same four 20dp values as getBarLnDefaultSpadding.
		return new int[]{DensityUtil.dip2px(getContext(), 20),DensityUtil.dip2px(getContext(), 20),DensityUtil.dip2px(getContext(), 20),DensityUtil.dip2px(getContext(), 20)}; 
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}
}
