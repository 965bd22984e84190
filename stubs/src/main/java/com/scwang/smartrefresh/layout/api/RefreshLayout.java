/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), not served by any registry: only the members this app calls. */
package com.scwang.smartrefresh.layout.api;

/** What a refresh or load-more listener gets: the layout, to finish the refresh or load when the data is in. */
public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishLoadMore(boolean success);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout resetNoMoreData();

    boolean autoRefresh();
}
