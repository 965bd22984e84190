/*
 * A grid adapter for picked picture paths that shows an add tile after the last picture while
 * there are fewer than maxCount. It holds the list by reference, so the owner's additions and this
 * adapter's deletions change the same data. View type and item count are worked out from the list
 * size on every call. Tapping the add tile calls OnAddPicListener. A picture's delete icon removes
 * that picture, and the add tile comes back when the list drops below the cap.
 */
package com.milanix.shilixiaoyuanapp.ui.find;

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
    private ArrayList<String> picPaths;
    private Context context;
    /**
     * The upper bound on pictures; once the list reaches this size the add tile disappears.
     */
    private int maxCount;
    private static final int TYPE_PIC = 0;
    private static final int TYPE_ADD = 1;

    public OnAddPicListener listener;

    public void setListener(OnAddPicListener listener) {
        this.listener = listener;
    }

    public SendCirclePicAdapter(Context context, ArrayList<String> paths, int maxCount) {
        this.context = context;
        // Keeps the caller's list, not a copy.
        picPaths = paths;
        this.maxCount = maxCount;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_PIC:
                // Both types inflate the same item layout; they differ only in what is bound and
                // in the add tile hiding its delete icon.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chose_pic, parent, false);
                return new PicViewHolder(view);
            case TYPE_ADD:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chose_pic, parent, false);
                return new AddViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_PIC:
                PicViewHolder picViewHolder = (PicViewHolder) holder;
                Glide.with(context).load(picPaths.get(position)).into(picViewHolder.imageView);
                break;
            case TYPE_ADD:
                AddViewHolder addViewHolder = (AddViewHolder) holder;
                Glide.with(context).load(R.drawable.ic_add).into(addViewHolder.imageView);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Example with maxCount 9: 4 paths give 5 items, the last being the add tile; 9 paths give
        // 9 items.
        return picPaths.size() == maxCount ? picPaths.size() : picPaths.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // When full, every position is a picture; otherwise only the index equal to the list size
        // is the add tile.
        if (picPaths.size() == maxCount) {
            return TYPE_PIC;
        }
        return position == picPaths.size() ? TYPE_ADD : TYPE_PIC;
    }

    class PicViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        ImageView delete;
        public PicViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.imageView);
            delete = (ImageView) view.findViewById(R.id.img_delete);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Negative while the adapter has a pending layout update; the tap is ignored
                    // so the wrong entry is not removed.
                    int position = getAdapterPosition();
                    if (position < 0) {
                        return;
                    }
                    picPaths.remove(position);
                    notifyItemRemoved(position);
                    // True only when the list was full: going from 9 to 8 brings the add tile back
                    // at index 8.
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
        public AddViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.imageView);
            delete = (ImageView) view.findViewById(R.id.img_delete);
            delete.setVisibility(View.GONE);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks that happen before setListener is called are dropped.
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
