/*
 * Shows the detail of one mail for either the inbox or the sent box. init reads the mail id and
 * source tag from the launching intent, sets the title, then calls refresh. refresh fetches the
 * detail and fills the sender, date, content and first image. The state layout's reload hook runs
 * the same refresh again.
 */
package com.milanix.shilixiaoyuanapp.activity.task.mailbox;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.task.mail.MailDetailModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

/**
 * 邮件详情（收件箱、已发送）
 */
@ActivityInfo(layout = R.layout.activity_mail_in_box_detail)
public class InBoxDetailActivity extends BaseActivity {

    StateLayout statelayout;
    TextView tvName;
    TextView tvDate;
    TextView tvContent;
    ImageView ivPic;

    private int mailId;
    private boolean isSent;

    @Override
    protected void init() {
        // A missing "id" extra gives 0, and 0 is still sent to the server.
        mailId = getIntent().getIntExtra("id", 0);
        // Calling equals on the constant means a missing tag extra (null) does not throw; it
        // selects inbox mode.
        isSent = BeenSentMailActivity.tag.equals(getIntent().getStringExtra("tag"));
        setTitle(isSent ? "已发送" : "收件箱");
        // Retry reuses refresh, so it repeats the same request for the same mailId.
        statelayout.setOnReLoadListener(this::refresh);
        refresh();
    }

    private void refresh() {
        HttpHeper.get().taskService()
                .getMailDetail(mailId)
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<MailDetailModel>(statelayout) {
                    @Override
                    public void onCallBackSuccess(MailDetailModel model) {
                        if (model == null) {
                            statelayout.showEmptyView();
                            return;
                        }
                        // The sender line is hidden in sent mode and when the name is null or
                        // empty. For example, an inbox mail with sender name "A" shows "发件人：A".
                        if (isSent || TextUtils.isEmpty(model.getAddresser_name())) {
                            tvName.setVisibility(View.GONE);
                        } else {
                            tvName.setText("发件人：" + model.getAddresser_name());
                        }
                        tvDate.setText(model.getDataStr());
                        tvContent.setText(model.getContent());
                        // Only the first image path is used. A null list, an empty list or an
                        // empty first path hides the image view instead.
                        if (model.getImg_path() != null && model.getImg_path().size() > 0
                                && !TextUtils.isEmpty(model.getImg_path().get(0))) {
                            ivPic.setVisibility(View.VISIBLE);
                            // Glide ties the load to this activity. The grey colour fills the view
                            // while loading and stays there if the load fails.
                            Glide.with(InBoxDetailActivity.this).load(model.getImg_path().get(0))
                                    .placeholder(R.color.colorEEE).error(R.color.colorEEE).into(ivPic);
                        } else {
                            ivPic.setVisibility(View.GONE);
                        }
                    }
                });
    }
}
