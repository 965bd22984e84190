/*
 * Shows chosen image paths as picture tiles in a RecyclerView, followed by one add tile while
 * fewer than maxCount paths are held. Item count and view type are both derived from comparing
 * picPaths.size() with maxCount, so the add tile is always last when present. Delete clicks remove
 * a path from the shared list and notify the adapter, and add clicks go to the registered
 * OnAddPicListener.
 */
package com.milanix.shilixiaoyuanapp.adapter.community;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.milanix.shilixiaoyuanapp.R;

import java.util.ArrayList;

public class SendCirclePicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_PIC = 0;
    private static final int TYPE_ADD = 1;
    private Context context;
    private ArrayList<String> picPaths;
    private int maxCount;

    public void setListener(OnAddPicListener listener) {
        this.listener = listener;
    }

    public OnAddPicListener listener;

    public SendCirclePicAdapter(Context context, ArrayList<String> picPaths, int maxCount) {
        this.context = context;
        // The caller's list reference is stored, so deletions made here change that same list.
        this.picPaths = picPaths;
        this.maxCount = maxCount;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Both view types inflate the same layout; only the holder class differs.
        switch (i) {
            case TYPE_PIC: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_chose_pic, viewGroup, false);
                PicViewHolder viewHolder = new PicViewHolder(view);
                return viewHolder;
            }
            case TYPE_ADD: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_chose_pic, viewGroup, false);
                AddViewHolder addViewHolder = new AddViewHolder(view);
                return addViewHolder;

            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // For picture tiles the position indexes picPaths directly, which works because the add
        // tile, when shown, sits after every path.
        switch (viewHolder.getItemViewType()) {
            case TYPE_PIC:
                PicViewHolder picViewHolder = (PicViewHolder) viewHolder;
                //加载图片
                Glide.with(context).load(picPaths.get(i)).into(picViewHolder.imageView);
                break;
            case TYPE_ADD:
                AddViewHolder addViewHolder = (AddViewHolder) viewHolder;
                //加载图片
                Glide.with(context).load(R.mipmap.ic_add).into(addViewHolder.imageView);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // With maxCount 9, three paths give 4 items (three pictures plus add) and nine paths give
        // 9 items with no add tile.
        return picPaths.size() == maxCount ? picPaths.size() : picPaths.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (picPaths.size() == maxCount) {
            return TYPE_PIC;
        } else {
            // With three paths and room left, position 3 is the add tile and positions 0 to 2 are
            // pictures.
            return position == picPaths.size() ? TYPE_ADD : TYPE_PIC;
        }
    }

    class PicViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        ImageView delete;

        public PicViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            delete = itemView.findViewById(R.id.img_delete);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    // getAdapterPosition is negative while the holder has no current adapter
                    // position, so the click is ignored rather than removing a wrong index.
                    if (position < 0) {
                        return;
                    }
                    picPaths.remove(position);
                    notifyItemRemoved(position);
                    // Dropping from maxCount to maxCount - 1 makes the add tile reappear; with
                    // maxCount 9, removal leaves 8 paths and the add tile is inserted at position
                    // 8.
                    if (picPaths.size() == maxCount - 1) {
                        notifyItemInserted(picPaths.size());
                    }
                }
            });
        }
    }

    class AddViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        ImageView delete;

        public AddViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            delete = itemView.findViewById(R.id.img_delete);
            // The add tile reuses the picture layout but has nothing to delete, so its delete icon
            // is hidden.
            delete.setVisibility(View.GONE);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // No listener may have been set, in which case add clicks do nothing.
                    if (listener != null) {
                        listener.onAddClick();
                    }
                }
            });

        }
    }

    public interface OnAddPicListener {
        void onAddClick();
    }
}
