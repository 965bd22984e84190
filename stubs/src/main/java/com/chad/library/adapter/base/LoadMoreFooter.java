/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), not served by any registry: only the members this app calls. */
package com.chad.library.adapter.base;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/** The last row a BaseQuickAdapter shows while load more is on: one line of text telling the state. */
final class LoadMoreFooter extends TextView {

    static final int STATUS_DEFAULT = 1;
    static final int STATUS_LOADING = 2;
    static final int STATUS_FAIL = 3;
    static final int STATUS_END = 4;

    LoadMoreFooter(Context context) {
        super(context);
        int pad = Math.round(14 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setGravity(Gravity.CENTER);
        setTextColor(Color.GRAY);
        setTextSize(14);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    void show(int status) {
        switch (status) {
            case STATUS_FAIL:
                setText("加载失败，请点我重试");
                break;
            case STATUS_END:
                setText("没有更多数据了");
                break;
            default:
                setText("正在加载中...");
                break;
        }
    }
}
