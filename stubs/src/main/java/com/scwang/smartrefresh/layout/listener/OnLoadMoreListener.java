/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), not served by any registry: only the members this app calls. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Called when the user pulls up at the end of the content far enough. */
public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
