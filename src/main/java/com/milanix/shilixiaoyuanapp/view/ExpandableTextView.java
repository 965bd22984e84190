/*
 * A vertical LinearLayout holding a text view and a toggle label that folds text longer than six
 * lines. setText, setmCollapsed and clicks on the label set mRelayout and request a layout. The
 * next onMeasure then counts lines at full height and decides whether to clamp the text and show
 * the label. Between such changes, measuring goes straight to LinearLayout and keeps the last
 * chosen line limit and label visibility.
 */
package com.milanix.shilixiaoyuanapp.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可展开收起的文字：超过 6 行时折叠，下方显示“全文”/“收起”
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
    //折叠时显示的行数
    private static final int MAX_COLLAPSED_LINES = 6;

    private TextView mTv;
    private TextView mButton;
    /**
     * Set by every change that can alter the line count or the folded state, and cleared by
     * onMeasure once it has recounted.
     */
    private boolean mRelayout;
    //是否折叠
    private boolean mCollapsed = true;
    private OnExpandStateChangeListener mListener;

    public ExpandableTextView(Context context) {
        super(context);
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        mTv = new TextView(getContext());
        mTv.setTextColor(Color.parseColor("#333333"));
        mTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(mTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mButton = new TextView(getContext());
        mButton.setTextColor(Color.parseColor("#33A0FF"));
        mButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        mButton.setPadding(0, padding, padding, padding);
        mButton.setText("全文");
        mButton.setVisibility(GONE);
        mButton.setOnClickListener(this);
        addView(mButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onClick(View view) {
        // Toggles the state and asks for a recount. The listener receives the new expanded state
        // so a list can store it per item.
        mCollapsed = !mCollapsed;
        mButton.setText(mCollapsed ? "全文" : "收起");
        mRelayout = true;
        requestLayout();
        if (mListener != null) {
            mListener.onExpandStateChanged(mTv, !mCollapsed);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // While the view is GONE the flag stays set, so text set on a hidden view is counted when
        // the view next becomes visible.
        if (!mRelayout || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        mRelayout = false;

        //先不限行数量出总行数
        mButton.setVisibility(GONE);
        // getLineCount is meaningful only after a measure, so an unlimited pass runs first. For
        // example, text that wraps to 10 lines reports 10 here.
        mTv.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // At six lines or fewer, the label stays hidden and the unlimited measure stands.
        if (mTv.getLineCount() <= MAX_COLLAPSED_LINES) {
            return;
        }
        // Expanded text keeps unlimited lines, while collapsed text is limited to six, so the
        // 10-line example shows six lines plus 全文.
        if (mCollapsed) {
            mTv.setMaxLines(MAX_COLLAPSED_LINES);
        }
        mButton.setVisibility(VISIBLE);
        // Measured again because the line limit and the now visible label both change the height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setText(CharSequence text) {
        mRelayout = true;
        mTv.setText(text);
        // Null or empty text hides the whole widget, and onMeasure then skips the recount.
        setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
        requestLayout();
    }

    public CharSequence getText() {
        return mTv.getText();
    }

    /**
     * 列表复用时恢复条目记下的状态
     *
     * @param expanded 条目是否已展开（即 OnExpandStateChangeListener 回调的 isExpanded）
     */
    public void setmCollapsed(boolean expanded) {
        // Takes the expanded state, the inverse of mCollapsed, in the same sense the listener
        // reports it. It does not call the listener.
        this.mCollapsed = !expanded;
        mButton.setText(mCollapsed ? "全文" : "收起");
        mRelayout = true;
        requestLayout();
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        this.mListener = listener;
    }

    public interface OnExpandStateChangeListener {
        /**
         * @param textView   显示内容的 TextView
         * @param isExpanded 是否展开
         */
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }
}
