/*
 * Mailbox home page. init only sets the title. Each onResume fetches the current user's unread and
 * draft counts and shows them beside the entries. onClick opens the write, inbox, sent or drafts
 * screen for the tapped entry.
 */
package com.milanix.shilixiaoyuanapp.activity.task.mailbox;

import android.view.View;
import android.widget.TextView;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.task.mail.MailMessageModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;

/**
 * 信箱首页：写信、收件箱（未读数）、已发送、草稿箱（草稿数）
 */
@ActivityInfo(layout = R.layout.activity_mail_box)
public class MailBoxActivity extends BaseActivity {

    TextView tvUnread;
    TextView tvDraftNum;

    @Override
    protected void init() {
        setTitle("信箱");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here rather than in init updates the counts every time the user comes back
        // from one of the mail screens.
        refresh();
    }

    private void refresh() {
        // The counts are requested for the user id held by the UserRequest singleton.
        HttpHeper.get().taskService()
                .getMailMessage(UserRequest.getInstance().getUser().getUserId())
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<MailMessageModel>() {
                    @Override
                    public void onCallBackSuccess(MailMessageModel model) {
                        // A null response leaves whatever counts are already on screen.
                        if (model == null) {
                            return;
                        }
                        // A count of zero or less clears the text. For example, unread 3 shows
                        // "3封未读" and 0 shows an empty label; drafts 2 shows "2".
                        tvUnread.setText(model.getUnread() > 0 ? model.getUnread() + "封未读" : "");
                        tvDraftNum.setText(model.getDraftsCount() > 0 ? String.valueOf(model.getDraftsCount()) : "");
                    }
                });
    }

    /**
     * Dispatches on the clicked view's id and ignores ids not listed. MailBoxActivity_ViewBinding
     * wires it to the four entry layouts.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_write:
                startActivity(SendMailActivity.class);
                break;
            case R.id.ll_in_box:
                startActivity(InBoxActivity.class);
                break;
            case R.id.ll_been_sent:
                startActivity(BeenSentMailActivity.class);
                break;
            case R.id.ll_draft_box:
                startActivity(DraftBoxActivity.class);
                break;
        }
    }
}
