/* Stand-in for FlycoTabLayout (com.flyco.tablayout), not served by any registry: only the members this app calls. */
package com.flyco.tablayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * A scrollable row of title tabs bound to a ViewPager: one tab per page (titles from the adapter's page titles
 * or given), tapping a tab shows its page, and page changes move the selected tab. The tabs follow the adapter's
 * notifyDataSetChanged.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout container;
    private ViewPager viewPager;
    private PagerAdapter observedAdapter;
    private String[] titles;
    private int currentTab;
    private boolean tabSpaceEqual;
    private float tabWidthDp = -1;
    private float textSizeSp = 14;
    private OnTabSelectListener listener;

    private final ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            currentTab = position;
            updateTabStyles();
            scrollToCurrentTab();
        }
    };

    /**
     * This observer is a stub addition: the library's SlidingTabLayout does not watch the adapter,
     * so there the app must call notifyDataSetChanged itself after the pages change.
     */
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        bind(viewPager, null);
    }

    public void setViewPager(ViewPager viewPager, String[] titles) {
        bind(viewPager, titles);
    }

    /**
     * A null pager, or a pager without an adapter, is accepted here and just gives no tabs; the
     * library throws IllegalStateException for both, and also for null or empty titles or titles
     * whose length differs from the page count.
     */
    private void bind(ViewPager pager, String[] titles) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(dataSetObserver);
            observedAdapter = null;
        }
        this.viewPager = pager;
        this.titles = titles;
        if (pager != null) {
            pager.addOnPageChangeListener(pageListener);
            observedAdapter = pager.getAdapter();
            if (observedAdapter != null) {
                observedAdapter.registerDataSetObserver(dataSetObserver);
            }
            currentTab = pager.getCurrentItem();
        }
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the titles given to setViewPager, else from the pager adapter's page titles. */
    public void notifyDataSetChanged() {
        container.removeAllViews();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        // With titles given, their count wins even if it differs from the adapter's page count;
        // the library would already have rejected that mismatch in setViewPager.
        int count = titles != null ? titles.length : (adapter == null ? 0 : adapter.getCount());
        for (int i = 0; i < count; i++) {
            CharSequence title = titles != null ? titles[i] : adapter.getPageTitle(i);
            View tab = TabViews.newTab(getContext(), title == null ? "" : title, textSizeSp);
            final int position = i;
            tab.setOnClickListener(v -> onTabClick(position));
            container.addView(tab, tabParams());
        }
        if (currentTab >= count) {
            currentTab = Math.max(0, count - 1);
        }
        updateTabStyles();
    }

    private LinearLayout.LayoutParams tabParams() {
        if (tabSpaceEqual) {
            return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        }
        if (tabWidthDp > 0) {
            return new LinearLayout.LayoutParams(TabViews.dp(getContext(), tabWidthDp), ViewGroup.LayoutParams.MATCH_PARENT);
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        int padding = TabViews.dp(getContext(), 16);
        lp.leftMargin = padding;
        lp.rightMargin = padding;
        return lp;
    }

    private void onTabClick(int position) {
        if (position == currentTab) {
            if (listener != null) {
                listener.onTabReselect(position);
            }
            return;
        }
        setCurrentTab(position);
        if (listener != null) {
            listener.onTabSelect(position);
        }
    }

    public void setCurrentTab(int position) {
        currentTab = position;
        // The page is changed only when the position is below the adapter's count, whereas the
        // library calls setCurrentItem without that check.
        if (viewPager != null && viewPager.getAdapter() != null && position < viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(position);
        }
        updateTabStyles();
        scrollToCurrentTab();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setTabSpaceEqual(boolean tabSpaceEqual) {
        this.tabSpaceEqual = tabSpaceEqual;
        relayoutTabs();
    }

    /** Width of each tab in dp (when the tabs do not share the space equally). */
    public void setTabWidth(float tabWidthDp) {
        this.tabWidthDp = tabWidthDp;
        relayoutTabs();
    }

    /** Title text size in sp. */
    public void setTextsize(float textSizeSp) {
        this.textSizeSp = textSizeSp;
        for (int i = 0; i < container.getChildCount(); i++) {
            TabViews.title(container.getChildAt(i)).setTextSize(textSizeSp);
        }
    }

    /** Shows a badge with num on the tab at position. */
    public void showMsg(int position, int num) {
        if (position >= 0 && position < container.getChildCount()) {
            TabViews.showMsg(container.getChildAt(position), num);
        }
    }

    /** Places the badge of the tab at position: leftPadding dp after the title, bottomPadding dp above it. */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        if (position >= 0 && position < container.getChildCount()) {
            TabViews.setMsgMargin(container.getChildAt(position), leftPadding, bottomPadding);
        }
    }

    private void relayoutTabs() {
        for (int i = 0; i < container.getChildCount(); i++) {
            container.getChildAt(i).setLayoutParams(tabParams());
        }
    }

    private void updateTabStyles() {
        for (int i = 0; i < container.getChildCount(); i++) {
            TabViews.style(container.getChildAt(i), i == currentTab);
        }
    }

    private void scrollToCurrentTab() {
        if (currentTab < container.getChildCount()) {
            View tab = container.getChildAt(currentTab);
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
    }
}
