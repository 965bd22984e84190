/*
 * Shows image thumbnails loaded with Glide, each optionally carrying a delete button. Tapping a
 * thumbnail opens LookPicActivity at that thumbnail's index. Deleting removes the path from
 * picPaths and reports the removal, and picPaths is also the list handed to LookPicActivity.
 */
package com.milanix.shilixiaoyuanapp.adapter.community;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.other.LookPicActivity;

import java.util.ArrayList;
import java.util.List;

public class ChosePicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;
    private ArrayList<String> picPaths = new ArrayList<>();
    private boolean isCanDelete = false;

    /**
     * Here picPaths is the same list object passed to the base adapter, so a delete also shrinks
     * the displayed data and the caller's list.
     */
    public ChosePicAdapter(ArrayList<String> data, Context context, boolean isCanDelete) {
        super(R.layout.item_chose_pic, data);
        this.context = context;
        this.isCanDelete = isCanDelete;
        this.picPaths = data;
    }

    /**
     * This overload copies the paths into the adapter's own picPaths list instead of sharing data.
     */
    public ChosePicAdapter(List<String> data, Context context, boolean isCanDelete) {
        super(R.layout.item_chose_pic, data);
        this.context = context;
        this.isCanDelete = isCanDelete;
        this.picPaths.addAll(data);
    }

    public ChosePicAdapter(ArrayList<String> data, Context context) {
        this(data, context, true);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        Glide.with(context)
                .load(s)
                .placeholder(R.color.colorEEE)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.color.colorEEE)
                .dontAnimate()
                .into((ImageView) baseViewHolder.getView(R.id.imageView));
        baseViewHolder.setOnClickListener(R.id.img_delete, view -> {
            // getAdapterPosition returns a negative value when the holder is no longer bound to a
            // position, such as during a removal animation; such taps are ignored.
            int position = baseViewHolder.getAdapterPosition();
            if (position < 0) {
                return;
            }
            picPaths.remove(position);
            notifyItemRemoved(position);
        }).setVisible(R.id.img_delete, isCanDelete);
        baseViewHolder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context, LookPicActivity.class);
            // The viewer receives the whole path list and the tapped index; e.g. tapping the third
            // thumbnail sends startPos 2.
            intent.putExtra("startPos", baseViewHolder.getAdapterPosition());
            intent.putStringArrayListExtra("imgUrls",picPaths);
            context.startActivity(intent);
        });
    }
}
