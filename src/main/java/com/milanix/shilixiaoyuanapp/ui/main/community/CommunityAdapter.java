/*
 * Shows community posts in a recycled list, with nested lists for likes, images and comments
 * inside each post. Each bind fills the name, content, avatar (loaded with Glide) and teacher
 * badge. It then gives each nested list a new adapter, or clears the adapter when that data is
 * null or empty. Tapping the comment icon opens a popup window. Two inner adapters render the
 * nested rows: comments with colored names, and liker names separated by commas.
 */
package com.milanix.shilixiaoyuanapp.ui.main.community;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.entity.CommunityEntity;
import com.milanix.shilixiaoyuanapp.adapter.community.ChosePicAdapter;
import com.milanix.shilixiaoyuanapp.view.popwindow.CommunityCommentPWindow;

import java.util.ArrayList;
import java.util.List;

public class CommunityAdapter extends BaseMultiItemQuickAdapter<CommunityEntity, BaseViewHolder> {

    /**
     * Used for Glide loading, the nested layout managers and the comment popup.
     */
    private Context context;

    public CommunityAdapter(List<CommunityEntity> data, Context context) {
        super(data);
        this.context = context;
        // Only view type 1 has a layout, and convert fills only that type.
        addItemType(1, R.layout.item_community_common);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityEntity item) {
        if (helper.getItemViewType() == 1) {
            bindCommonData(helper, item);
        }
    }

    private void bindCommonData(BaseViewHolder helper, CommunityEntity item) {
        helper.setText(R.id.tv_name, item.getName()).setText(R.id.tv_content, item.getContent());
        ImageView heaImg = (ImageView) helper.getView(R.id.img_head);
        ImageView teaImg = (ImageView) helper.getView(R.id.imd_teacher);
        View botton = helper.getView(R.id.layout_botton);
        // GONE rather than INVISIBLE, so a non-teacher row reserves no space for the badge.
        teaImg.setVisibility(item.isTeacher() ? View.VISIBLE : View.GONE);
        View comment_layout = helper.getView(R.id.lin_dig);
        Glide.with(context).load(item.getHeadRes()).into(heaImg);

        // Null and empty are both treated as no likes; the visibility of lin_dig here depends only
        // on the like list, not on comments.
        if (item.getThumbsUpNames() != null && item.getThumbsUpNames().size() != 0) {
            RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recycer_likr);
            ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(context)
                    .build();
            recyclerView.setLayoutManager(chipsLayoutManager);
            // the empty first entry is shown as the like icon
            List<String> likeNames = new ArrayList<>(item.getThumbsUpNames());
            // Inserts into a copy so the entity's own list is not changed; for example, ["A","B"]
            // becomes ["","A","B"].
            likeNames.add(0, "");
            recyclerView.setAdapter(new LikePeopleAdapter(likeNames));
            comment_layout.setVisibility(View.VISIBLE);
        } else {
            // Clearing the adapter stops a recycled row from still showing another post's likes;
            // each branch below does the same for its list.
            comment_layout.setVisibility(View.GONE);
            ((RecyclerView) helper.getView(R.id.recycer_likr)).setAdapter(null);
        }

        if (item.getImgs() != null && item.getImgs().size() != 0) {
            RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recycer_img);
            // A single image gets a 2-column grid, so it fills half the width; four images use 3
            // columns and wrap to two rows.
            recyclerView.setLayoutManager(new GridLayoutManager(context, item.getImgs().size() == 1 ? 2 : 3));
            recyclerView.setAdapter(new ChosePicAdapter(item.getImgs(), context, false));
        } else {
            ((RecyclerView) helper.getView(R.id.recycer_img)).setAdapter(null);
        }

        if (item.getConments() != null && item.getConments().size() != 0) {
            RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recycer_comment);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(new CommentAdapter(item.getConments()));
        } else {
            ((RecyclerView) helper.getView(R.id.recycer_comment)).setAdapter(null);
        }

        // The listener is set again on every bind, and each tap builds a new popup shown with the
        // tapped view.
        helper.getView(R.id.img_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new CommunityCommentPWindow(context).show(view);
            }
        });
    }

    /**
     * 评论
     */
    class CommentAdapter extends BaseQuickAdapter<CommunityEntity.Conment, BaseViewHolder> {

        public CommentAdapter(@Nullable List<CommunityEntity.Conment> data) {
            super(R.layout.item_community_comment, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommunityEntity.Conment item) {
            helper.setText(R.id.tv_content, getStr(item));
        }

        /**
         * Without a reply target the text is "Li:hi", and span 0..3 colors "Li:". With one it is
         * "Li回复Wang:hi": span 0..2 colors "Li", and span 4..9 colors "Wang:", skipping the
         * two-character "回复".
         */
        private SpannableString getStr(CommunityEntity.Conment item) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // isEmpty treats both null and "" as no reply target.
            if (TextUtils.isEmpty(item.getTwoName())) {
                SpannableString spannableString = new SpannableString(item.getOneName() + ":" + item.getContent());
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#0056A0"));
                spannableString.setSpan(foregroundColorSpan, 0, item.getOneName().length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                return spannableString;
            } else {
                SpannableString spannableString = new SpannableString(item.getOneName() + "回复" + item.getTwoName() + ":" + item.getContent());
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#0056A0"));
                spannableString.setSpan(foregroundColorSpan, 0, item.getOneName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#0056A0"));
                spannableString.setSpan(foregroundColorSpan, item.getOneName().length() + 2, item.getOneName().length() + 3 + item.getTwoName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                return spannableString;
            }
        }
    }

    /**
     * 点赞
     */
    class LikePeopleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public LikePeopleAdapter(@Nullable List<String> data) {
            super(R.layout.item_like_people, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView name = (TextView) helper.getView(R.id.tv_name);
            ImageView img = (ImageView) helper.getView(R.id.img_like);
            // Position 0 is the placeholder added by the outer adapter, so it shows only the like
            // icon.
            if (helper.getAdapterPosition() == 0) {
                name.setVisibility(View.GONE);
                img.setVisibility(View.VISIBLE);
            } else {
                name.setVisibility(View.VISIBLE);
                img.setVisibility(View.GONE);
            }
            // Every entry except the last gets a full-width comma. For ["","A","B"] the rows read
            // "，" (hidden), "A，" and "B".
            helper.setText(R.id.tv_name, helper.getAdapterPosition() != getData().size() - 1 ? item + "，" : item);
        }
    }
}
