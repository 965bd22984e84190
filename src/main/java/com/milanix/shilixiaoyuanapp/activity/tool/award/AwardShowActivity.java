/*
 * Shows award materials in three sections, pending, passed and not passed, each with a count and a
 * list that can be expanded. refresh loads all three from one request, records each total and
 * builds the lists, while a failed load shows a dialog whose button closes the screen. showOrHide
 * uses the stored totals to keep an empty section from opening and leaves only the opened section
 * visible. Returning from AwardUploadActivity with result 1 triggers refresh again.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.award;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.adapter.tool.award.AwardPassAdapter;
import com.milanix.shilixiaoyuanapp.adapter.tool.award.AwardPendingAdapter;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.tool.award.AwardShowModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.view.dialog.PopupDialog;

import java.util.List;

/**
 * 获奖材料
 */
@ActivityInfo(layout = R.layout.activity_tool_award_show)
public class AwardShowActivity extends BaseActivity {

    TextView number_1;
    TextView number_2;
    TextView number_3;
    LinearLayout ll_list_1;
    LinearLayout ll_list_2;
    LinearLayout ll_list_3;
    RecyclerView rl_1;
    RecyclerView rl_2;
    RecyclerView rl_3;

    /**
     * Set by each refresh; showOrHide reads them to decide whether a section may open.
     */
    private int pendingTotal = 0;
    private int passTotal = 0;
    private int notPassTotal = 0;

    @Override
    protected void init() {
        setTitle("获奖材料");
        // The upload button opens AwardUploadActivity with request code 1, the code
        // onActivityResult checks for.
        ImageButton upload = setRightTwoIcon();
        upload.setImageResource(R.mipmap.award_upload);
        upload.setOnClickListener(v -> startActivity(AwardUploadActivity.class, 1));
        refresh();
    }

    private void refresh() {
        HttpHeper.get().toolService().getAwardAllData()
                .compose(getThread()).compose(bindToLifecycle())
                .subscribe(new CommonCallBack<AwardShowModel>(true, this) {
                    @Override
                    public void onCallBackSuccess(AwardShowModel model) {
                        // A missing section counts as 0 and, below, leaves its list untouched, so
                        // rows from an earlier load stay in place.
                        pendingTotal = model.getPending() != null ? model.getPending().getTotal() : 0;
                        passTotal = model.getPass() != null ? model.getPass().getTotal() : 0;
                        notPassTotal = model.getNotPass() != null ? model.getNotPass().getTotal() : 0;
                        number_1.setText(pendingTotal + "");
                        number_2.setText(passTotal + "");
                        number_3.setText(notPassTotal + "");
                        if (model.getPending() != null) {
                            setPendingListView(model.getPending().getData());
                        }
                        if (model.getPass() != null) {
                            setPassListView(model.getPass().getData());
                        }
                        if (model.getNotPass() != null) {
                            setNotPassListView(model.getNotPass().getData());
                        }

                    }

                    @Override
                    public void onFail(String msg) {
                        // Whatever the failure message, the dialog shows the same fixed text about
                        // the feature being open only to class teachers, and its button closes the
                        // activity.
                        PopupDialog.create(AwardShowActivity.this, null, "该功能暂时只对班主任开放", "确定", view -> {
                            finish();//无权使用则返回上一页
                        }, null, null, false, false, false).show();
                    }
                });
    }

    void showOrHide(View v) {
        switch (v.getId()) {
            case R.id.ll_show_1:
                // Opening is refused while the section's total is 0, so an empty section stays
                // collapsed.
                if (pendingTotal == 0) {
                    return;
                }
                // Opening one section hides the other two, so after this call only it is shown.
                ll_list_1.setVisibility(View.VISIBLE);
                ll_list_2.setVisibility(View.GONE);
                ll_list_3.setVisibility(View.GONE);
                break;
            case R.id.ll_show_2:
                if (passTotal == 0) {
                    return;
                }
                ll_list_2.setVisibility(View.VISIBLE);
                ll_list_1.setVisibility(View.GONE);
                ll_list_3.setVisibility(View.GONE);
                break;
            case R.id.ll_show_3:
                if (notPassTotal == 0) {
                    return;
                }
                ll_list_3.setVisibility(View.VISIBLE);
                ll_list_2.setVisibility(View.GONE);
                ll_list_1.setVisibility(View.GONE);
                break;
            // Hide targets close only their own section and need no count check.
            case R.id.ll_hide_1:
                ll_list_1.setVisibility(View.GONE);
                break;
            case R.id.ll_hide_2:
                ll_list_2.setVisibility(View.GONE);
                break;
            case R.id.ll_hide_3:
                ll_list_3.setVisibility(View.GONE);
                break;
        }
    }

    private void setPendingListView(List<AwardShowModel.Item> newObject) {
        // Each call builds a new adapter and layout manager, so a refresh replaces the list
        // instead of updating the old adapter.
        AwardPendingAdapter adapter = new AwardPendingAdapter(newObject, this);
        rl_1.setNestedScrollingEnabled(false);
        rl_1.setLayoutManager(new LinearLayoutManager(this));
        rl_1.setAdapter(adapter);
    }

    private void setPassListView(List<AwardShowModel.Item> newObject) {
        AwardPassAdapter adapter = new AwardPassAdapter(newObject, this);
        rl_2.setNestedScrollingEnabled(false);
        rl_2.setLayoutManager(new LinearLayoutManager(this));
        rl_2.setAdapter(adapter);
    }

    private void setNotPassListView(List<AwardShowModel.Item> newObject) {
        // The not-passed list is drawn by the same adapter class as the passed list.
        AwardPassAdapter adapter = new AwardPassAdapter(newObject, this);
        rl_3.setNestedScrollingEnabled(false);
        rl_3.setLayoutManager(new LinearLayoutManager(this));
        rl_3.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 1; any other result leaves the screen as it is.
        if (requestCode == 1 && resultCode == 1) {//上传成功则刷新
            refresh();
        }
    }
}
