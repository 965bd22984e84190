/*
 * Shows one award submission fetched by its id and lets the reviewer reject it with a written
 * reason or pass it. init reads the "awardId" extra, wires the state layout's reload to refresh,
 * then loads; refresh fills the views and shows the review controls only when the record's state
 * is 3. cancleAward and passAward are reached from the cancel and pass buttons wired in
 * AwardDetailActivity_ViewBinding, and both send awardId with the fixed value 37 and then end the
 * screen via clearFinish(1).
 */
package com.milanix.shilixiaoyuanapp.activity.tool.award;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.tool.award.AwardDetailModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.view.LoadSuccessAndFailDialog;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 奖项详情
 */
@ActivityInfo(layout = R.layout.activity_tool_award_detail)
public class AwardDetailActivity extends BaseActivity {


    /**
     * These view fields are assigned and later nulled by AwardDetailActivity_ViewBinding, so they
     * are null before binding and after unbind.
     */
    StateLayout statelayout;
    CircleImageView head;
    TextView name;
    TextView awardName;
    TextView awardLevel;
    TextView awardGrade;
    TextView awardDate;
    TextView awardType;
    ImageView awardImg;
    EditText cause;
    LinearLayout llCancleAndGo;

    /**
     * Defaults to 0 when the launching intent carries no "awardId" extra; every request in this
     * class sends it.
     */
    private int awardId;

    @Override
    protected void init() {
        setTitle("详情");
        awardId = getIntent().getIntExtra("awardId", 0);
        // A reload from the error state repeats the same request with the same awardId.
        statelayout.setOnReLoadListener(this::refresh);
        refresh();
    }

    private void refresh() {
        HttpHeper.get().toolService().getAwardDetail(awardId, 37)
                .compose(getThread()).compose(bindToLifecycle())
                .subscribe(new CommonCallBack<AwardDetailModel>(statelayout) {
                    @Override
                    public void onCallBackSuccess(AwardDetailModel model) {
                        // The reason box and the cancel/pass row share visibility: any state other
                        // than 3 hides both, so no review can be sent from the screen.
                        if (model.getState() == 3) {
                            llCancleAndGo.setVisibility(View.VISIBLE);
                            cause.setVisibility(View.VISIBLE);
                        } else {
                            llCancleAndGo.setVisibility(View.GONE);
                            cause.setVisibility(View.GONE);
                        }
                        Glide.with(AwardDetailActivity.this).load(model.getHead()).placeholder(R.color.colorEEE).
                                error(R.color.colorEEE).into(head);
                        name.setText(model.getStuName());
                        awardName.setText("奖项名称：" + model.getAwardName());
                        awardLevel.setText("奖项级别：" + model.getAwardLevel());
                        awardGrade.setText("奖项等级：" + model.getAwardGrade());
                        awardDate.setText("获奖时间：" + model.getAwardDate());
                        awardType.setText("获奖类别：" + model.getAwardType());
                        // An empty or null image address hides awardImg entirely instead of
                        // leaving a placeholder-coloured box.
                        if (TextUtils.isEmpty(model.getImage())) {
                            awardImg.setVisibility(View.GONE);
                        } else {
                            awardImg.setVisibility(View.VISIBLE);
                            Glide.with(AwardDetailActivity.this).load(model.getImage()).placeholder(R.color.colorEEE).
                                    error(R.color.colorEEE).into(awardImg);
                        }
                    }
                });
    }

    void cancleAward() {
        String not = cause.getText().toString();
        // Rejection needs a reason: an empty box shows a toast and sends nothing.
        if (TextUtils.isEmpty(not)) {
            showToast("请填写未通过原因");
            return;
        }
        HttpHeper.get().toolService().notPassAward(37, awardId, not)
                .compose(getThread()).compose(bindToLifecycle())
                .subscribe(new CommonCallBack<String>(true, this) {

                    @Override
                    public void onCallBackSuccess(String msg) {
                        LoadSuccessAndFailDialog.showSuccess(AwardDetailActivity.this, msg);
                        clearFinish(1);
                    }
                });
    }

    /**
     * Passing needs no reason, so any text typed in cause is ignored here.
     */
    void passAward() {
        HttpHeper.get().toolService().passAward(37, awardId)
                .compose(getThread()).compose(bindToLifecycle())
                .subscribe(new CommonCallBack<String>(true, this) {

                    @Override
                    public void onCallBackSuccess(String msg) {
                        LoadSuccessAndFailDialog.showSuccess(AwardDetailActivity.this, msg);
                        clearFinish(1);
                    }
                });
    }
}
