/*
 * Shows a horizontal row of avatar images, capped at 14, from a list of image URLs. Glide loads
 * each URL into a circular image with the same placeholder and error image. The first item has its
 * margins set to zero.
 */
package com.milanix.shilixiaoyuanapp.adapter.tool;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.milanix.shilixiaoyuanapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FootprintHeadAdapter extends RecyclerView.Adapter<FootprintHeadAdapter.ViewHolder> {
    private Context context;
    private List<String> list;

    public FootprintHeadAdapter(Context context, List<String> mList) {
        this.context = context;
        list = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View mView = LayoutInflater.from(context).inflate(R.layout.item_footprint_head, viewGroup, false);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        String headStr = list.get(i);
        // For an empty URL nothing is loaded, so the view keeps whatever drawable it already
        // holds.
        if (TextUtils.isEmpty(headStr)) {
            return;
        }
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.boys)//加载成功之前占位图
                .error(R.mipmap.boys);//加载错误之后的错误图
        Glide.with(context).load(headStr)
                .apply(requestOptions)
                .into(viewHolder.head);
        // Only position 0 has its margins zeroed; other positions keep the margins from the item
        // layout.
        if (i == 0) {
            setMargins(viewHolder.linearLayout,0,0,0,0);
        }
    }


    /**
     * This does nothing unless the view's layout params are MarginLayoutParams; requestLayout
     * makes the new margins take effect.
     */
    public void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 items. Anything over 14 is cut to 14, so 20 URLs show 14
        // avatars and 9 show 9.
        if (list == null || list.size() < 1) {
            return 0;
        }
        if (list.size() > 14) {
            return 14;
        }
        return list.size();
    }

    /**
     * Caches the row container, whose margins setMargins changes, and the circular image that
     * Glide fills.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linearLayout;
        CircleImageView head;

        public ViewHolder(View view) {
            super(view);
            linearLayout = view.findViewById(R.id.item);
            head = view.findViewById(R.id.head);
        }
    }


}
