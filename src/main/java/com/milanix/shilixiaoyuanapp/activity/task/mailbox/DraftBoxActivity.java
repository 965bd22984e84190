/*
 * Lists the user's draft mails and lets them be opened for editing or selected and deleted
 * together. The right-title button toggles a delete-mode flag that the inline adapter reads on
 * every bind to show check images and change row padding. In that mode a tapped row adds or
 * removes its id in deleteList; otherwise it opens SendMailActivity with the draft id. The delete
 * button asks for confirmation, sends the chosen ids as one comma-joined string, and on success
 * clears the selection and reloads. Reloads also run on swipe, on the state layout's reload
 * action, and whenever a started activity returns.
 */
package com.milanix.shilixiaoyuanapp.activity.task.mailbox;

import android.content.Intent;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.task.mail.DraftMailModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.DisplayUtil;
import com.milanix.shilixiaoyuanapp.view.CustomStateText;
import com.milanix.shilixiaoyuanapp.view.ExtButton;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.milanix.shilixiaoyuanapp.view.dialog.PopupDialog;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

@ActivityInfo(layout = R.layout.activity_mail_draft_box)
public class DraftBoxActivity extends BaseActivity {
    public static String tag = "DraftBoxActivity";

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.statelayout)
    StateLayout statelayout;
    @BindView(R.id.recycer)
    RecyclerView recycer;
    @BindView(R.id.delete)
    CustomStateText delete;
    /**
     * Not bound by annotation; it is assigned in init from the view setRightTitle returns, so it
     * is null until init runs.
     */
    ExtButton edit;
    private BaseQuickAdapter adapter;
    /**
     * When true, rows show check images and taps toggle selection instead of opening the draft;
     * only setInSeleteStatu flips it.
     */
    private boolean isDeleteStatu = false;

    @Override
    protected void init() {
        setTitle("草稿箱");
        // Later setRightTitle calls in setInSeleteStatu discard their return value, so edit keeps
        // the view returned here.
        edit = setRightTitle("编辑");
        edit.setOnClickListener(v -> setInSeleteStatu());
        initView();

    }

    private void initView() {
        statelayout.setOnReLoadListener(this::refresh);
        swipeLayout.setOnRefreshListener(this::refresh);
        swipeLayout.setOnChildScrollUpCallback((parent, child) ->
                ViewCompat.canScrollVertically(recycer, -1));
        recycer.setLayoutManager(new LinearLayoutManager(this));


        adapter = new BaseQuickAdapter<DraftMailModel.Item, BaseViewHolder>(
                R.layout.item_mail_draft_box, new ArrayList()) {
            // Pixel sizes for 15 and 20 dp are computed once, when the adapter is created, not on
            // every bind.
            int dp15 = DisplayUtil.dip2px(DraftBoxActivity.this, 15f);
            int dp20 = DisplayUtil.dip2px(DraftBoxActivity.this, 20f);

            @Override
            protected void convert(BaseViewHolder helper, DraftMailModel.Item item) {
                helper.setText(R.id.date, item.getData())
                        .setText(R.id.content, item.getContent());
                ImageView check = helper.getView(R.id.img_check);
                LinearLayout ll_content = helper.getView(R.id.ll_content);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_content.getLayoutParams();
                // Both branches set visibility, padding, right margin and background, because a
                // recycled holder may still carry the other mode's settings.
                if (isDeleteStatu) {
                    check.setVisibility(View.VISIBLE);
                    ll_content.setPadding(dp15, dp15, 0, dp20);
                    params.rightMargin = 0;
                    ll_content.setBackgroundResource(R.drawable.mail_draft_bg_1);
                    // The icon shown here must match the toggle in the click handler below, which
                    // adds and removes the same ids.
                    if (deleteList.contains(item.getId())) {
                        check.setImageResource(R.mipmap.choosen_red);
                    } else {
                        check.setImageResource(R.drawable.oval_un_choose);
                    }
                } else {
                    check.setVisibility(View.GONE);
                    ll_content.setPadding(dp15, dp15, dp15, dp20);
                    params.rightMargin = dp15;
                    ll_content.setBackgroundResource(R.drawable.mail_draft_bg_1);
                }
                ll_content.setLayoutParams(params);
                // The listener checks isDeleteStatu at tap time, not at bind time.
                helper.itemView.setOnClickListener(v -> {
                    if (isDeleteStatu) {
                        if (deleteList.contains(item.getId())) {
                            // Only this row's check image is swapped, with no rebind, so the
                            // tapped row updates at once.
                            check.setImageResource(R.drawable.oval_un_choose);
                            // The cast forces List.remove(Object), which removes by value; an int
                            // argument would pick remove(int) and remove by position instead.
                            deleteList.remove((Integer) item.getId());
                        } else {
                            check.setImageResource(R.mipmap.choosen_red);
                            deleteList.add(item.getId());
                        }

                    } else {
                        Intent mirKey = new Intent(DraftBoxActivity.this,
                                SendMailActivity.class);
                        mirKey.putExtra("id", item.getId());
                        mirKey.putExtra("tag", tag);
                        // onActivityResult reloads on any result, whatever the request code, so
                        // changes made in the send screen show up on return.
                        startActivityForResult(mirKey, 1);

                    }

                });

            }

        };

        recycer.setAdapter(adapter);

        refresh();
    }

    /**
     * The adapter's rows are replaced only when drafts come back; empty, failed or errored loads
     * switch the state layout but leave the adapter data as it was.
     */
    final void refresh() {
        HttpHeper.get().taskService()
                .getDraftBox(UserRequest.getInstance().getUser().getUserId())
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<DraftMailModel>() {

                    @Override
                    public void onCallBackSuccess(DraftMailModel draftMailModel) {
                        swipeLayout.setRefreshing(false);
                        // A null model and an empty draft list both hide the delete button and
                        // make the edit button unclickable, so delete mode can't be entered with
                        // nothing to select.
                        if (draftMailModel == null) {
                            statelayout.showEmptyView();
                            delete.setVisibility(View.GONE);
                            edit.setClickable(false);
                            return;
                        }
                        List<DraftMailModel.Item> items = draftMailModel.getCaoGaoXiang();
                        if (items == null || items.size() < 1) {
                            statelayout.showEmptyView();
                            delete.setVisibility(View.GONE);
                            edit.setClickable(false);
                        } else {
                            edit.setClickable(true);
                            adapter.setNewData(items);
                            statelayout.showContentView();
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        swipeLayout.setRefreshing(false);
                        // A failure reported by the server is shown as an empty box, while thrown
                        // network errors below can show the error view.
                        statelayout.showEmptyView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeLayout.setRefreshing(false);
                        if (e instanceof SocketTimeoutException) {
                            statelayout.showErrorView();
                        } else if (e instanceof ConnectException) {
                            statelayout.showErrorView();
                        } else {
                            statelayout.showEmptyView();
                        }
                    }
                });
    }

    /**
     * Ids of drafts chosen for deletion, in tap order. It is cleared when delete mode is left and
     * after a successful delete, and refresh does not touch it.
     */
    List<Integer> deleteList = new ArrayList<>();

    /**
     * Toggles delete mode. Leaving it discards the selection and hides the delete button; entering
     * it shows the button. The final notify makes every row rebind under the new mode.
     */
    public void setInSeleteStatu() {

        if (isDeleteStatu) {
            deleteList.clear();
            setRightTitle("编辑");
            isDeleteStatu = false;
            delete.setVisibility(View.GONE);
        } else {
            setRightTitle("取消");
            isDeleteStatu = true;
            delete.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.delete)
    void deleteClick() {
        int size = deleteList.size();
        // With nothing selected, no dialog is shown.
        if (size < 1) {
            return;
        }
        PopupDialog.create(this, null,
                "确定删除这" + size + "条草稿？", "确定", view -> {
            // Joins the selected ids with commas for deleteMail, e.g. ids 12, 7 and 30 give
            // "12,7,30". The isEmpty test finds the first id, since param stays empty only until
            // one is added.
            String param = "";
            for (Integer i : deleteList) {
                if (TextUtils.isEmpty(param)) {
                    param = "" + i;
                } else {
                    param = param + "," + i;
                }
            }

            HttpHeper.get().taskService().deleteMail(param)
                    .compose(getThread())
                    .compose(bindToLifecycle())
                    .subscribe(new CommonCallBack<String>() {
                        @Override
                        public void onCallBackSuccess(String s) {
                            // The selection is cleared before the reload, while isDeleteStatu
                            // stays true, so the activity remains in delete mode with nothing
                            // checked.
                            deleteList.clear();
                            showToast(s);
                            refresh();
                        }

                        @Override
                        public void onFail(String error) {
                            // On failure the selection is kept, so the user can confirm again.
                            showToast(error);
                        }
                    });
        }, "取消", null, true, false, false).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after every returning activity, whatever the request or result code.
        refresh();
    }
}
