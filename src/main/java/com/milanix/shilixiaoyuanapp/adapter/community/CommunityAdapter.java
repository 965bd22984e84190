/*
 * Binds community posts in three layouts: text only, several images in a grid, and one large
 * image. convert picks the layout-specific step from the item's view type, and each step ends in
 * bindCommonData, which fills the author, time, expandable body, address, delete label, likes and
 * comments. User actions are not handled here. They are passed to the CallBack with the post's
 * index in the data list, computed as the adapter position minus headerNum. Comments are shown by
 * the nested CommentAdapter and likers by LikePeopleAdapter.
 */
package com.milanix.shilixiaoyuanapp.adapter.community;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.milanix.shilixiaoyuanapp.activity.mine.PersonalActivity;
import com.milanix.shilixiaoyuanapp.activity.other.LookPicActivity;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.model.community.CommunityModel;
import com.milanix.shilixiaoyuanapp.util.ListUtils;
import com.milanix.shilixiaoyuanapp.util.StringUtils;
import com.milanix.shilixiaoyuanapp.view.CommunityImageView;
import com.milanix.shilixiaoyuanapp.view.ExpandableTextView;

import java.util.ArrayList;
import java.util.List;

public class CommunityAdapter extends BaseMultiItemQuickAdapter<CommunityModel, BaseViewHolder> {

    private Context context;
    /**
     * This is the number of header rows above the posts. Subtracting it turns an adapter position
     * into a data index; e.g. with one header, the post at adapter position 3 is reported as 2.
     */
    private int headerNum = 0;
    private CallBack callBack;

    public CommunityAdapter(List<CommunityModel> data, Context context) {
        super(data);
        this.context = context;
        // View type 0 is text only, 1 is an image grid and 2 is a single picture; each item's type
        // comes from the model itself.
        addItemType(0, R.layout.item_community_text);
        addItemType(1, R.layout.item_community_common);
        addItemType(2, R.layout.item_community_one_picture);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setHeaderNum(int headerNum) {
        this.headerNum = headerNum;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityModel item) {
        // Any other view type falls through the switch and its row is not filled in.
        switch (helper.getItemViewType()) {
            case 0:
                bindCommonData(helper, item);
                break;
            case 1:
                bindMorePicData(helper, item);
                break;
            case 2:
                bindOnePicData(helper, item);
                break;
        }
    }

    //只有一张图片
    private void bindOnePicData(BaseViewHolder helper, CommunityModel item) {
        CommunityImageView imgPic = helper.getView(R.id.img_pic);
        // With no images, the picture view is hidden rather than left showing whatever a recycled
        // row loaded before.
        if (item.getImages() != null && item.getImages().size() > 0) {
            Glide.with(context).load(item.getImages().get(0))
                    .placeholder(R.color.colorEEE)
                    .error(R.color.colorEEE)
                    .into(imgPic);

            imgPic.setOnClickListener(view -> {
                // The viewer gets a one-element list holding just this picture, so it opens at
                // index 0.
                ArrayList<String> list = new ArrayList<>();
                list.add(item.getImages().get(0));
                Intent intent = new Intent(context, LookPicActivity.class);
                intent.putExtra("startPos", 0);
                intent.putStringArrayListExtra("imgUrls",list);
                context.startActivity(intent);
            });
            imgPic.setVisibility(View.VISIBLE);
        } else {
            imgPic.setVisibility(View.GONE);
        }
        bindCommonData(helper, item);
    }

    //多张图片
    private void bindMorePicData(BaseViewHolder helper, CommunityModel item) {
        RecyclerView recyclerView = helper.getView(R.id.recycer_img);
        if (item.getImages() == null || item.getImages().size() == 0) {
            recyclerView.setVisibility(View.GONE);
        } else {
            GridLayoutManager gridLayoutManager;
            // A single image uses two columns, so it renders wider than in the three-column layout
            // used for two or more images.
            if (item.getImages().size() == 1) {
                gridLayoutManager = new GridLayoutManager(context, 2);
            } else {
                gridLayoutManager = new GridLayoutManager(context, 3);
            }
            recyclerView.setLayoutManager(gridLayoutManager);
            // Delete buttons are turned off here; tapping a thumbnail still opens the image
            // viewer.
            recyclerView.setAdapter(new ChosePicAdapter(item.getImages(), context,false));
            recyclerView.setVisibility(View.VISIBLE);
        }
        bindCommonData(helper, item);
    }

    //公共部分
    private void bindCommonData(BaseViewHolder helper, CommunityModel item) {
        helper.setText(R.id.tv_name, item.getNickName())//名字
                .setText(R.id.tv_time, item.getIntime());//时间

        ExpandableTextView expandableTextView = helper.getView(R.id.tv_content);
        // The expanded state is stored on the model so it survives view recycling; it is reapplied
        // below whenever this post is rebound.
        expandableTextView.setOnExpandStateChangeListener(new ExpandableTextView.OnExpandStateChangeListener() {
            @Override
            public void onExpandStateChanged(TextView textView, boolean isExpanded) {
                item.setExpanded(isExpanded);
            }
        });
        expandableTextView.setmCollapsed(item.isExpanded());
        expandableTextView.setText(StringUtils.unicode2String(item.getBody()));

        //地址
        TextView tv_pos = helper.getView(R.id.tv_pos);
        ImageView iv_pos = helper.getView(R.id.iv_pos);
        // The location pin and text are hidden together when the address is null or empty.
        if (TextUtils.isEmpty(item.getAddress())) {
            tv_pos.setVisibility(View.GONE);
            iv_pos.setVisibility(View.GONE);
        } else {
            tv_pos.setVisibility(View.VISIBLE);
            iv_pos.setVisibility(View.VISIBLE);
            tv_pos.setText(item.getAddress());
        }

        TextView tv_class = helper.getView(R.id.tv_class);
        // Only the post's own author sees this label, which reads as a delete action. For everyone
        // else the view is GONE, so its click listener below cannot fire.
        if (UserRequest.getInstance().getUser().getUserId() == item.getUserId()) {
            tv_class.setText("删除");
            tv_class.setVisibility(View.VISIBLE);
        } else {
            tv_class.setVisibility(View.GONE);
        }
        // This callback and the two below read the position when clicked, not when bound, so a row
        // that moved since binding reports its current index.
        helper.getView(R.id.tv_class).setOnClickListener(view -> {
            if (callBack != null) {
                callBack.delete(item.getId(), helper.getAdapterPosition() - headerNum);
            }
        });
        //头像
        ImageView imgHead = helper.getView(R.id.img_head);
        imgHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PersonalActivity.class);
                intent.putExtra("id", item.getUserId());
                context.startActivity(intent);
            }
        });

        //老师标记
        ImageView imgIsTeacher = helper.getView(R.id.imd_teacher);
        imgIsTeacher.setVisibility(item.isTeacher() ? View.VISIBLE : View.GONE);

        //绑定头像
        Glide.with(context)
                .load(item.getHeadImg())
                .placeholder(R.drawable.men)
                .error(R.drawable.men)
                .into(imgHead);

        //点赞
        TextView tvZan = helper.getView(R.id.zan);
        // The label shows the action a tap will take: "取消" when the current user has already liked
        // the post, "赞" otherwise. The callback decides what to do with the tap.
        tvZan.setText(item.isFabulous() ? "取消" : "赞");
        helper.getView(R.id.like).setOnClickListener(view -> {
            if (callBack != null) {
                callBack.fabulous(item.getId(), helper.getAdapterPosition() - headerNum);
            }
        });

        //回复
        helper.getView(R.id.comment).setOnClickListener(view -> {
            if (callBack != null) {
                // Type 1 with no comment means a reply to the post itself. CommentAdapter sends
                // type 2 with the tapped comment for a reply to that comment.
                callBack.comment(null, helper.getAdapterPosition() - headerNum, 1);
            }
        });

        //点赞的人
        RecyclerView recyclerLikes = helper.getView(R.id.recycer_likr);
        // The adapters for likers and comments are created anew on every bind from the item's
        // current lists.
        if (item.getFabulousUser() == null || item.getFabulousUser().size() == 0) {
            recyclerLikes.setVisibility(View.GONE);
        } else {
            recyclerLikes.setLayoutManager(ChipsLayoutManager.newBuilder(context).build());
            recyclerLikes.setAdapter(new LikePeopleAdapter(item.getFabulousUser()));
            recyclerLikes.setVisibility(View.VISIBLE);
        }

        //评论
        RecyclerView recyclerComment = helper.getView(R.id.recycer_comment);
        if (item.getComment() == null || item.getComment().size() == 0) {
            recyclerComment.setVisibility(View.GONE);
        } else {
            recyclerComment.setLayoutManager(new LinearLayoutManager(context));
            // The post's data index is captured now and handed to every comment row in this list,
            // since the nested adapter has no other way to learn which post it belongs to.
            recyclerComment.setAdapter(new CommentAdapter(item.getComment(), helper.getAdapterPosition() - headerNum));
            recyclerComment.setVisibility(View.VISIBLE);
        }

        //点赞和评论
        View layoutBottom = helper.getView(R.id.layout_botton);
        // The whole likes-and-comments panel disappears only when both lists are empty.
        if (ListUtils.isEmpty(item.getComment()) && ListUtils.isEmpty(item.getFabulousUser())) {
            layoutBottom.setVisibility(View.GONE);
        } else {
            layoutBottom.setVisibility(View.VISIBLE);
        }

        //竖条
        View linDig = helper.getView(R.id.lin_dig);
        // The divider between likers and comments appears only when both lists are present; if
        // either is empty there is nothing to separate.
        if (ListUtils.isEmpty(item.getComment()) || ListUtils.isEmpty(item.getFabulousUser())) {
            linDig.setVisibility(View.GONE);
        } else {
            linDig.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives user actions from post rows. The positions are data indexes with headerNum already
     * subtracted.
     */
    public interface CallBack {

        void comment(CommunityModel.Comment comment, int position, int type);

        void fabulous(int id, int pos);

        void delete(int id, int pos);
    }

    /**
     * Lists one post's comments, each row a single styled line. Tapping a row calls back with that
     * comment, the owning post's index and type 2.
     */
    class CommentAdapter extends BaseQuickAdapter<CommunityModel.Comment, BaseViewHolder> {

        /**
         * This is the data index of the post these comments belong to, fixed when the outer row
         * was bound.
         */
        int pos;

        public CommentAdapter(List<CommunityModel.Comment> data, int pos) {
            super(R.layout.item_community_comment, data);
            this.pos = pos;
        }

        @Override
        protected void convert(BaseViewHolder helper, CommunityModel.Comment item) {
            View view = helper.getView(R.id.img_mark);
            // Only the first comment row shows the marker. Later rows keep its space with
            // INVISIBLE so all the text lines up.
            if (helper.getAdapterPosition() == 0) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.INVISIBLE);
            }

            helper.setText(R.id.tv_content, getStr(item));
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callBack != null) {
                        callBack.comment(item, pos, 2);
                    }
                }
            });

        }

        /**
         * Builds the line with coloured names. For type 1 the text is "name:comment" and one span
         * covers the name and the colon; name "Li" gives a span from 0 to 3 over "Li:". Otherwise
         * the text is "name回复user:comment". The first span covers the name alone, and the second
         * starts after the two-character 回复 and runs past the colon. With "Li" and "Wang" the text
         * is "Li回复Wang:…" and the spans are 0 to 2 and 4 to 9, covering "Li" and "Wang:".
         */
        private SpannableString getStr(CommunityModel.Comment comment) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // The comment text is decoded with StringUtils.unicode2String, the same way as the
            // post body.
            String str = StringUtils.unicode2String(comment.getComment());
            if (comment.getType() == 1) {
                SpannableString spannableString = new SpannableString(comment.getNickName() + ":" + str);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0056A0")), 0, comment.getNickName().length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                return spannableString;
            } else {
                SpannableString spannableString = new SpannableString(comment.getNickName() + "回复" + comment.getCommentUser() + ":" + str);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0056A0")), 0, comment.getNickName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0056A0")), comment.getNickName().length() + 2, comment.getNickName().length() + 3 + comment.getCommentUser().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                return spannableString;
            }
        }
    }
}
