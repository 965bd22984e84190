/*
 * Lists people to choose as recipients, built on the letter-sidebar library's sorting adapter,
 * with two kinds of row: group headings and selectable person rows. Each PeopleModel's getItemType
 * picks the row kind. onCreateViewHolder inflates the matching layout, and onBindViewHolder passes
 * the model at that position to the holder's bind. Tapping a person row flips that model's check
 * flag in place, so the selection lives in the list that getData returns.
 */
package com.milanix.shilixiaoyuanapp.adapter.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.model.tool.PeopleModel;

import java.util.ArrayList;
import java.util.Map;

import me.zhouzhuo.zzletterssidebar.adapter.BaseSortRecyclerViewAdapter;
import me.zhouzhuo.zzletterssidebar.viewholder.BaseRecyclerViewHolder;

public class SendObjAdapter extends BaseSortRecyclerViewAdapter<PeopleModel, BaseRecyclerViewHolder> {

    /**
     * onCreateViewHolder handles only these two types; for any other type it returns null.
     */
    public static final int TYPE_LEVEL_0 = 1;
    public static final int TYPE_PERSON = 2;
    private Map<String, Integer> mapLetter;

    Context context;
    ArrayList<PeopleModel> data;

    public SendObjAdapter(Context context, ArrayList<PeopleModel> data) {
        super(context, data);
        this.context = context;
        this.data = data;
    }


    @Override
    public BaseRecyclerViewHolder getViewHolder(View itemView, int viewType) {
        // Here every nonzero view type, including TYPE_LEVEL_0, gets a PeopleViewHolder; only 0
        // gets a GroupViewHolder.
        if (viewType != 0) {
            return new PeopleViewHolder(itemView);
        }
        return new GroupViewHolder(itemView);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_chose_people;
    }

    @Override
    public int getHeaderLayoutId() {
        return R.layout.item_chose_obj_head;
    }

    @Override
    public int getFooterLayoutId() {
        return 0;
    }

    public ArrayList<PeopleModel> getData() {
        return data;
    }

    /**
     * Only this class's field changes and no change notification is sent, so the list on screen
     * refreshes only after a notify call.
     */
    public void setData(ArrayList<PeopleModel> data) {
        this.data = data;
    }


    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder holder = null;
        switch (viewType) {
            case TYPE_LEVEL_0: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chose_obj_head, parent, false);
                holder = new GroupViewHolder(view);
            }
            break;
            case TYPE_PERSON: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chose_people, parent, false);
                holder = new PeopleViewHolder(view);
            }
            break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        // The switch uses the type the holder was created with, so each cast matches the holder
        // class that onCreateViewHolder built for that type.
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                ((GroupViewHolder) holder).bind(position, getData().get(position));
                break;
            case TYPE_PERSON:
                ((PeopleViewHolder) holder).bind(position, getData().get(position));
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The model decides the row kind: a model returning 1 gets the heading layout, and one
        // returning 2 gets the person layout.
        return getData().get(position).getItemType();
    }

    @Override
    public int getItemCount() {

        // The count comes from the same data field that binding and getItemViewType index, so
        // every position maps into that list.
        return data.size();
    }


    class GroupViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        View itemView;

        public GroupViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position, PeopleModel person) {
            tvName.setText(person.getName());
        }
    }

    class PeopleViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.img_head)
        ImageView imgCheck;
        @BindView(R.id.img_user)
        ImageView imgUser;
        View itemView;

        public PeopleViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);

        }

        public void bind(int position, PeopleModel person) {
            tvName.setText(person.getName());
            // Glide shows the men drawable when the image url is null (fallback) or when loading
            // fails (error).
            Glide.with(context)
                    .load(person.getImg())
                    .error(R.drawable.men)
                    .fallback(R.drawable.men)
                    .into(imgUser);
            imgCheck.setImageResource(person.isCheck() ? R.mipmap.ic_checked : R.mipmap.ic_un_checked);
            // The listener is replaced on every bind, so it always acts on the person currently
            // bound. A tap changes the model and the icon directly, without notifying the adapter.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    person.setCheck(!person.isCheck());
                    imgCheck.setImageResource(person.isCheck() ? R.mipmap.ic_checked : R.mipmap.ic_un_checked);
                }
            });
        }
    }


}
