/*
 * Shows a list of picture URLs and opens a full-screen pager when one is tapped. addAllItem
 * replaces the whole list and refreshes. onBindViewHolder loads each URL with Glide, hides the
 * selection box and wires a tap to lookPhotoImage. That method builds one info record per URL and
 * starts the pager at the tapped index, unless viewing is turned off.
 */
package com.milanix.shilixiaoyuanapp.adapter.mine;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.other.ImageAndContentPagerActivity;
import com.milanix.shilixiaoyuanapp.model.other.ExtraLargeImageInfoModel;

import java.util.ArrayList;

/**
 * 图片列表adapter
 */

public class CommPictureListAdapter extends RecyclerView.Adapter<CommPictureListAdapter.PictureViewHolder> {
    private Context context;
    private ArrayList<String> list;
    /**
     * Defaults to true; setCanLookBigPic(false) makes taps do nothing, though the click listener
     * stays attached.
     */
    private boolean isCanLookBigPic = true;//是否支持查看大图
    private int imgLayout = R.layout.list_picture_item;

    public CommPictureListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
        imgLayout = R.layout.list_picture_item;
    }

    /**
     * Only isSmall true switches to the small item layout; false keeps the default layout set at
     * the field.
     */
    public CommPictureListAdapter(Context context, boolean isSmall) {
        this.context = context;
        list = new ArrayList<>();
        if (isSmall) {
            imgLayout = R.layout.list_picture_small_item;
        }
    }

    /**
     * Replaces rather than appends: old entries are cleared first, so calling twice shows only the
     * second list.
     */
    public void addAllItem(ArrayList<String> picList) {
        if (list == null) {
            return;
        }

        list.clear();
        list.addAll(picList);
        notifyDataSetChanged();
    }

    public void setCanLookBigPic(boolean isCanLookBigPic) {
        this.isCanLookBigPic = isCanLookBigPic;
    }

    @Override
    public PictureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(imgLayout, parent, false);
        return new PictureViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PictureViewHolder holder, final int position) {
        // A null URL returns before the image load, the check box reset and the click listener
        // setup for this row.
        String picStr = list.get(position);
        if (picStr == null) {
            return;
        }

        Glide.with(context)
                .load(picStr)
                .into(holder.img);

        // Hidden and unchecked on every bind, so rows from this adapter never show a selection
        // state.
        holder.cb_selector.setVisibility(View.GONE);
        holder.cb_selector.setChecked(false);
        // The position captured at bind time is the index into list that the pager will open at.
        holder.itemView.setOnClickListener(view -> lookPhotoImage(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class PictureViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.cb_selector)
        CheckBox cb_selector;

        public PictureViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 点击图片进行浏览
     */
    private void lookPhotoImage(int current_index) {
        if (!isCanLookBigPic) {
            return;
        }

        if (list == null) {
            return;
        }

        // Every record gets the tapped index as well as its own URL. For example, three URLs
        // tapped at position 1 give three records, each with index 1, and image_current_index 1.
        ArrayList<ExtraLargeImageInfoModel> imageInfos = new ArrayList<>();
        for (String media : list) {
            ExtraLargeImageInfoModel info = new ExtraLargeImageInfoModel(current_index, media);
            info.setMediaUrl(media);
            imageInfos.add(info);
        }

        Intent intent = new Intent(context, ImageAndContentPagerActivity.class);
        intent.putExtra("operate_type", 1);
        intent.putExtra("image_info", imageInfos);
        intent.putExtra("image_current_index", current_index);
        context.startActivity(intent);
    }
}
