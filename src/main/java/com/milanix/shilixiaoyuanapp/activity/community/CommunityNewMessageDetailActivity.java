/*
 * Shows one class dynamic, chosen by the id passed in the intent, and lets the user delete it,
 * like it or comment on it. init fetches the details, and only on success builds a
 * CommunityAdapter over a one-item list with this activity as its callback. The adapter invokes
 * delete, fabulous and comment with a row position. Each of these updates the adapter's data in
 * place after the server answers, then redraws or removes that row. Pull-to-refresh is switched
 * off.
 */
package com.milanix.shilixiaoyuanapp.activity.community;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.adapter.community.CommunityAdapter;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.community.CommunityModel;
import com.milanix.shilixiaoyuanapp.model.community.CommuntiyDetailsModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.StringUtils;
import com.milanix.shilixiaoyuanapp.view.DividerItemDecoration;
import com.milanix.shilixiaoyuanapp.view.LoadSuccessAndFailDialog;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.milanix.shilixiaoyuanapp.view.dialog.SendCommentDialog;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

@ActivityInfo(layout = R.layout.activity__community_new_message_detail)
public class CommunityNewMessageDetailActivity extends BaseActivity implements CommunityAdapter.CallBack{

    @BindView(R.id.recycer)
    RecyclerView recycer;

    @BindView(R.id.layout_root)
    StateLayout stateLayout;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout refreshLayout;

    CommunityAdapter adapter;

    /**
     * Dynamic id from the intent; -1 when the extra is absent.
     */
    int id;

    List<CommunityModel> datas = new ArrayList<>();


    @Override
    protected void init() {
        setTitle("\u8be6\u60c5");
        id=getIntent().getIntExtra("id",-1);
        // A missing id shows the empty view.
        if (id==-1)
            stateLayout.showEmptyView();
        refreshLayout.setEnabled(false);

        recycer.setLayoutManager(new LinearLayoutManager(this));
        recycer.addItemDecoration(new DividerItemDecoration(this, 1));
        HttpHeper.get().communityService().getCommunityDetails(id)
                .compose(bindToLifecycle())
                .compose(getThread())
                .subscribe(new CommonCallBack<CommuntiyDetailsModel>(stateLayout) {
                    @Override
                    public void onCallBackSuccess(CommuntiyDetailsModel model) {
                        // The reply is wrapped as the single item of datas. The adapter is created
                        // here, so it stays null until this request succeeds, and the callback
                        // methods below can only be reached from its rows.
                        datas.add(model.getClassDynamic());
                        adapter = new CommunityAdapter(datas, CommunityNewMessageDetailActivity.this);
                        adapter.setCallBack(CommunityNewMessageDetailActivity.this);
                        recycer.setAdapter(adapter);
                    }
                });

    }

    @Override
    public void delete(int id, int pos) {
        HttpHeper.get().communityService().delectClassDynamic(1,id)
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<String>() {
                    @Override
                    public void onCallBackSuccess(String baseResult) {
                        LoadSuccessAndFailDialog.showSuccess(CommunityNewMessageDetailActivity.this,baseResult);
                        // The item is removed from the list before notifyItemRemoved, so the
                        // adapter's count already matches when the removal is announced.
                        adapter.getData().remove(pos);
                        adapter.notifyItemRemoved(pos);
                    }

                    @Override
                    public void onFail(String result) {
                        super.onFail(result);
                        LoadSuccessAndFailDialog.showFail(CommunityNewMessageDetailActivity.this,result);
                    }
                });
    }

    @Override
    public void fabulous(int id, int pos) {
        HttpHeper.get().communityService().fabulous(UserRequest.getInstance().getUser().getUserId(),id)
                .compose(bindToLifecycle())
                .compose(getThread())
                .subscribe(new CommonCallBack<String>(true,CommunityNewMessageDetailActivity.this) {
                    @Override
                    public void onCallBackSuccess(String baseResult) {
                        // Toggles the like state locally only after the server confirms, then
                        // redraws that row.
                        adapter.getData().get(pos).changeFabulous();
                        adapter.notifyItemChanged(pos);
                    }
                });
    }

    @Override
    public void comment(CommunityModel.Comment comment, int pos, int commentPos) {
        // A null comment means a top-level comment: the reply id stays 0 and the hint is just ":".
        // Otherwise the reply targets that comment, and the hint starts with its author's nick
        // name.
        String name = "";
        int replyId = 0;
        if (comment != null) {
            replyId = comment.getId();
            name = comment.getNickName();
        }
        // Copied into an effectively final local so the lambda below can capture it.
        int finalReplyId = replyId;
        SendCommentDialog.creat(text -> {
            // Emoji are filtered out of the typed text before it is sent.
            String content = StringUtils.filterEmoji(text);
            HttpHeper.get().communityService().addClassDynamicComment(UserRequest.getInstance().getUser().getUserId(),
                    adapter.getData().get(pos).getId(), content, finalReplyId)
                    .compose(bindToLifecycle())
                    .compose(getThread())
                    .subscribe(new CommonCallBack<CommunityModel.Comment>(true, CommunityNewMessageDetailActivity.this) {
                        @Override
                        public void onCallBackSuccess(CommunityModel.Comment newComment) {
                            // The nick name is set from the logged-in user before the new comment
                            // is appended to that dynamic's comment list and its row is redrawn.
                            newComment.setNickName(UserRequest.getInstance().getUser().getNickName());
                            adapter.getData().get(pos).getComment().add(newComment);
                            adapter.notifyItemChanged(pos);
                        }
                    });

        }).showHint(getSupportFragmentManager(), name + ":");
    }
}
