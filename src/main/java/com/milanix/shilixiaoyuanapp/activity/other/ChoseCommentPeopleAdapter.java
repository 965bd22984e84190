/*
 * Turns the grouped list from the choose activity into rows. getItemViewType asks each model for
 * its type, onCreateViewHolder inflates a header layout for TYPE_LEVEL_0 or a person layout for
 * TYPE_PERSON, and onBindViewHolder fills the matching holder. The adapter keeps the caller's list
 * reference, so person rows toggle isCheck on the same model objects that the activity scans on
 * confirm.
 */
package com.milanix.shilixiaoyuanapp.activity.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.model.tool.CommentPeopleModel;

import java.util.ArrayList;
import java.util.Map;

import me.zhouzhuo.zzletterssidebar.adapter.BaseSortRecyclerViewAdapter;
import me.zhouzhuo.zzletterssidebar.viewholder.BaseRecyclerViewHolder;

public class ChoseCommentPeopleAdapter extends BaseSortRecyclerViewAdapter<CommentPeopleModel, BaseRecyclerViewHolder> {
    Context context;
    /**
     * The same list object the activity sorted and grouped, so positions here match the activity's
     * list.
     */
    ArrayList<CommentPeopleModel> data;


    private Map<String, Integer> mapLetter;
    /**
     * These values are compared with what CommentPeopleModel.getItemType returns, and that result
     * picks the layout and holder.
     */
    public static final int TYPE_LEVEL_0 = 1;
    public static final int TYPE_PERSON = 2;

    public ChoseCommentPeopleAdapter(Context context, ArrayList<CommentPeopleModel> data) {
        super(context, data);
        this.context = context;
        this.data = data;


    }


    @Override
    public BaseRecyclerViewHolder getViewHolder(View itemView, int viewType) {
        BaseRecyclerViewHolder holder;
        if (viewType == 0) {
            holder = new GroupViewHolder(itemView);
        } else {
            holder = new PeopleViewHolder(itemView);
        }
        return holder;
    }

    public ArrayList<CommentPeopleModel> getData() {
        return data;
    }

    /**
     * Only swaps the reference used by getItemCount and binding; it does not refresh the list on
     * its own.
     */
    public void setData(ArrayList<CommentPeopleModel> data) {
        this.data = data;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Header rows use item_chose_obj_head and person rows use item_chose_people; any other
        // type gets no holder.
        switch (viewType) {
            case TYPE_LEVEL_0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chose_obj_head, parent, false);
                return new GroupViewHolder(view);

            case TYPE_PERSON:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chose_people, parent, false);
                return new PeopleViewHolder(view);

        }
        return null;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        // Dispatches on the holder's own view type, which RecyclerView took from getItemViewType
        // for this position.
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                GroupViewHolder group = (GroupViewHolder) holder;
                group.bind(position, data.get(position));
                break;
            case TYPE_PERSON:
                PeopleViewHolder p = (PeopleViewHolder) holder;
                p.bind(position, data.get(position));
                break;

        }

    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getItemType();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getFooterLayoutId() {
        return 0;
    }

    @Override
    public int getHeaderLayoutId() {
        return R.layout.item_chose_obj_head;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_chose_people;
    }


    class GroupViewHolder extends BaseRecyclerViewHolder {
        TextView tvName;
        View itemView;

        public GroupViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

        /**
         * Header rows only show the key stored as the model's name and have no click handling, so
         * headers are never checked through this adapter.
         */
        public void bind(int position, CommentPeopleModel model) {
            tvName.setText(model.getUserName());
        }
    }

    class PeopleViewHolder extends BaseRecyclerViewHolder {
        TextView tvName;
        ImageView imgCheck;
        ImageView imgUser;

        View itemView;

        public PeopleViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

        /**
         * Sets the icon from the current flag, then installs a click listener that replaces any
         * from an earlier bind of this recycled view, so a click always toggles the person now
         * shown. The toggle writes straight into the model, so the selection survives scrolling
         * and is what the activity's confirm handler reads.
         */
        public void bind(int position, CommentPeopleModel person) {
            tvName.setText(person.getUserName());
            imgCheck.setImageResource(person.isCheck() ? R.mipmap.ic_checked : R.mipmap.ic_un_checked);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    person.setCheck(!person.isCheck());
                    imgCheck.setImageResource(person.isCheck() ? R.mipmap.ic_checked : R.mipmap.ic_un_checked);
                }
            });
        }
    }


}
