/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), not served by any registry: only the members this app calls. */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.MaterialHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Wraps one content view. Pulling down when the content is at its top shows the header; released past the
 * header's height (or on autoRefresh) it stays open and calls OnRefreshListener.onRefresh until finishRefresh.
 * Pulling up at the content's end likewise calls OnLoadMoreListener.onLoadMore until finishLoadMore.
 * Load more is off until a load-more listener is set or setEnableLoadMore(true); resetNoMoreData puts the
 * footer back to its "pull up" state.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private View header;
    private final TextView footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore;
    private boolean enableLoadMoreSet;
    private boolean refreshing;
    private boolean loading;
    private int offset;
    private float downY;
    private boolean dragging;
    private ValueAnimator animator;
    private final int touchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new MaterialHeader(context);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, dp(60)));
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setTextColor(0xFF999999);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, dp(50)));
        updateFooterText();
        applyOffset(0);
    }

    public RefreshLayout setRefreshHeader(View refreshHeader) {
        int index = indexOfChild(header);
        removeView(header);
        header = refreshHeader;
        addView(header, Math.max(0, index), new LayoutParams(LayoutParams.MATCH_PARENT, dp(60)));
        applyOffset(offset);
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        if (!enableLoadMoreSet) {
            // A null listener switches load more back off in this stub while it was not set by
            // hand; the library only turns it on from a listener and never off.
            enableLoadMore = listener != null;
        }
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        this.enableLoadMore = enabled;
        this.enableLoadMoreSet = true;
        return this;
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        // This stub keeps no no-more-data state, so this only rewrites the footer text, unlike the
        // library, which also clears the state set by finishLoadMoreWithNoMoreData.
        updateFooterText();
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (refreshing || loading) {
            return false;
        }
        post(() -> {
            if (!refreshing && !loading) {
                startRefresh();
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        // The success flag is ignored in this stub; the library passes it on to the header so it
        // can show a failed refresh.
        if (refreshing) {
            refreshing = false;
            animateTo(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        // The success flag is ignored in this stub; the library passes it on to the footer, which
        // can then show that loading failed.
        if (loading) {
            loading = false;
            updateFooterText();
            animateTo(0);
        }
        return this;
    }

    private void startRefresh() {
        refreshing = true;
        animateTo(headerHeight());
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        loading = true;
        updateFooterText();
        animateTo(-footer.getMeasuredHeight());
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        View content = content();
        if (content != null) {
            content.measure(widthMeasureSpec, heightMeasureSpec);
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                width = content.getMeasuredWidth();
            }
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                height = content.getMeasuredHeight();
            }
        }
        int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        header.measure(exactWidth, MeasureSpec.makeMeasureSpec(header.getLayoutParams().height, MeasureSpec.EXACTLY));
        footer.measure(exactWidth, MeasureSpec.makeMeasureSpec(footer.getLayoutParams().height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        View content = content();
        if (content != null) {
            content.layout(0, 0, width, content.getMeasuredHeight());
        }
        header.layout(0, -header.getMeasuredHeight(), width, 0);
        footer.layout(0, height, width, height + footer.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (refreshing || loading) {
                    break;
                }
                float dy = ev.getY() - downY;
                View content = content();
                if (dy > touchSlop && !canScroll(content, -1)) {
                    dragging = true;
                } else if (dy < -touchSlop && enableLoadMore && !canScroll(content, 1)) {
                    dragging = true;
                }
                if (dragging) {
                    downY = ev.getY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (refreshing || loading) {
                    return true;
                }
                dragging = true;
                int pulled = (int) ((ev.getY() - downY) / 2);
                if (pulled < 0 && !enableLoadMore) {
                    pulled = 0;
                }
                int max = headerHeight() * 2;
                applyOffset(Math.max(-footer.getMeasuredHeight() * 2, Math.min(max, pulled)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging && !refreshing && !loading) {
                    if (offset >= headerHeight() && headerHeight() > 0) {
                        startRefresh();
                    } else if (offset <= -footer.getMeasuredHeight() && footer.getMeasuredHeight() > 0) {
                        startLoadMore();
                    } else {
                        animateTo(0);
                    }
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /** True when the view or a shown view inside it can still scroll that way (-1 up, 1 down). */
    private static boolean canScroll(View view, int direction) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private int headerHeight() {
        int measured = header.getMeasuredHeight();
        return measured > 0 ? measured : header.getLayoutParams().height;
    }

    private void animateTo(int target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(a -> applyOffset((Integer) a.getAnimatedValue()));
        animator.start();
    }

    private void applyOffset(int value) {
        offset = value;
        View content = content();
        if (content != null) {
            content.setTranslationY(value);
        }
        header.setTranslationY(Math.max(0, value));
        footer.setTranslationY(Math.min(0, value));
        header.setVisibility(value > 0 ? VISIBLE : INVISIBLE);
        footer.setVisibility(value < 0 ? VISIBLE : INVISIBLE);
    }

    private void updateFooterText() {
        footer.setText(loading ? "正在加载..." : "上拉加载更多");
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
