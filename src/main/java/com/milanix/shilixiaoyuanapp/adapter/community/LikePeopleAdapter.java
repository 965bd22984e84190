/*
 * Lists the people who liked a post as one like icon followed by their names, each name except the
 * last followed by a comma. Row 0 is always the icon, so the item count is the list size plus one
 * and row i shows data entry i − 1.
 */
package com.milanix.shilixiaoyuanapp.adapter.community;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.model.community.CommunityModel;

import java.util.List;

public class LikePeopleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<CommunityModel.FabulousUser> data;

    public LikePeopleAdapter(List<CommunityModel.FabulousUser> data) {
        this.data = data;
    }
    CommunityAdapter.CallBack callBack;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new Holder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_like_people, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        Holder holder = (Holder) viewHolder;
        holder.bindData(i);
    }

    @Override
    public int getItemCount() {
        // Two likers give three rows: the icon, "A," and "B".
        return data.size() + 1;
    }

    class Holder extends RecyclerView.ViewHolder {

        TextView tvName;
        ImageView imgLike;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            imgLike = itemView.findViewById(R.id.img_like);
        }

        public void bindData(int position) {
            // Row 0 also clears the text, since a recycled holder may still hold a name.
            if (position == 0) {
                tvName.setVisibility(View.GONE);
                imgLike.setVisibility(View.VISIBLE);
                tvName.setText("");
            } else {
                CommunityModel.FabulousUser fabulousUser = data.get(position - 1);
                tvName.setVisibility(View.VISIBLE);
                imgLike.setVisibility(View.GONE);
                // Because of the one-row offset, the last row's position equals data.size(); e.g.
                // with three likers, position 3 reads entry 2 and gets no comma.
                boolean isLast = (position == data.size());
                tvName.setText(isLast ? (fabulousUser.getName()) : (fabulousUser.getName() + ","));
            }
        }
    }
}
