/*
 * Shows comment notifications with the commenter's nickname, time, comment text, the user's own
 * content, an avatar and an unread dot. Tapping a row does two things. It sends a request to mark
 * the comment id as read, and it opens the detail screen for the item's main id right away. When
 * the request succeeds, the item is flagged read locally and the list is redrawn so the dot
 * disappears.
 */
package com.milanix.shilixiaoyuanapp.adapter.message;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.community.CommunityNewMessageDetailActivity;
import com.milanix.shilixiaoyuanapp.model.message.CommentModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

public class CommentFragmentAdaper extends BaseQuickAdapter<CommentModel, BaseViewHolder> {
    /**
     * Used both for the Glide avatar loads and for starting the detail activity.
     */
    private Context context;

    public CommentFragmentAdaper(Context context, List<CommentModel> data) {
        super(R.layout.item_comment_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CommentModel item) {
        helper.setText(R.id.tv_name, item.getNickName())
                .setText(R.id.tv_time, item.getCommentTime())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_myContent, item.getMyContent());
        // isRead 0 shows the dot and 1 hides it while keeping its space. Any other value leaves
        // the dot as a recycled row last set it.
        switch (item.getIsRead()) {
            case 0:
                helper.getView(R.id.isRead).setVisibility(View.VISIBLE);
                break;
            case 1:
                helper.getView(R.id.isRead).setVisibility(View.INVISIBLE);
                break;
        }
        // The boys mipmap shows while the avatar loads and stays when the load fails; dontAnimate
        // turns off Glide's transition.
        Glide.with(context)
                .load(item.getHeadImg())
                .placeholder(R.mipmap.boys)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.boys)
                .dontAnimate()
                .into((ImageView) helper.getView(R.id.iv_head));

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request runs on the io scheduler and reports on the main thread, so the
                // success callback can touch the adapter directly.
                HttpHeper.get().messageService()
                        .newsComment(item.getId())
                        .compose(observable -> observable.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()))
                        .compose(RxLifecycleAndroid.bindFragment(BehaviorSubject.create()))
                        .subscribe(new CommonCallBack<String>() {
                            @Override
                            public void onCallBackSuccess(String data) {
                                // Updating the item locally instead of reloading the list keeps it
                                // in step with the server; notifyDataSetChanged then rebinds every
                                // row.
                                item.setIsRead(1);
                                notifyDataSetChanged();
                            }
                        });
                // The detail screen starts without waiting for the request, so it opens even when
                // marking the comment read fails.
                Intent intent = new Intent(context,CommunityNewMessageDetailActivity.class);
                intent.putExtra("id",item.getMainId());
                context.startActivity(intent);
            }
        });
    }
}
