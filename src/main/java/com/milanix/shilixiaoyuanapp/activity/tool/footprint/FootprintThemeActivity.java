/*
 * Theme page of a footprint activity, built from the DetailModel in its intent. It loads and shows
 * the theme's background, title, text, end time and colours. The start button loads the remark
 * levels once, caching them in RemarkTypeData, then loads the class's remark status and opens
 * TeacherMarkActivity with both models. The page binds to RxEventProcessor in init and unbinds in
 * onDestroy; while bound, an event carrying its tag closes it through onMarkFinish.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.footprint;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.RemarkTypeData;
import com.milanix.shilixiaoyuanapp.model.tool.FootprintModel;
import com.milanix.shilixiaoyuanapp.model.tool.FootprintThemeModel;
import com.milanix.shilixiaoyuanapp.model.tool.RemarkModel;
import com.milanix.shilixiaoyuanapp.model.tool.RemarkStatusModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.tkk.api.RxEventProcessor;
import com.tkk.api.annotation.Recipient;

import java.util.List;

/**
 * 进行中的足迹活动：活动主题页，由此进入给班级学生录入点评
 */
@ActivityInfo(layout = R.layout.activity_tool_footprint_theme)
public class FootprintThemeActivity extends BaseActivity {
    /**
     * Tag matched by the filter in FootprintThemeActivity_SUBSCRIBE_INFO. An event must carry
     * exactly this string to close the page.
     */
    public static final String tag = "FootprintThemeActivity";

    StateLayout statelayout;
    ImageView iv_mainbg;
    TextView tvTitle;
    TextView tvContent;
    TextView tv_endTip;
    TextView tvEndTime;
    TextView tvStart;

    /**
     * Arrives as a Serializable extra and is passed on unchanged to TeacherMarkActivity.
     */
    private FootprintModel.DetailModel detailModel;

    @Override
    protected void init() {
        // Binding happens first, so the finish event can reach the page for its whole lifetime.
        RxEventProcessor.get().bind(this);
        // Precondition: the intent must carry a DetailModel under this key, because its fields are
        // read immediately with no null check.
        detailModel = (FootprintModel.DetailModel) getIntent().getSerializableExtra("DetailModel");
        setTitle(detailModel.getActiviyName());
        // Is_end equal to 1 shows an entry label: "点击录入" when AddNum is 0, otherwise "继续录入". Any
        // other value shows "查看结果".
        if (detailModel.getIs_end() == 1) {//未结束
            tvStart.setText(detailModel.getAddNum() == 0 ? "点击录入" : "继续录入");
        } else {
            tvStart.setText("查看结果");
        }
        // Retry reloads only the theme data, not the remark data.
        statelayout.setOnReLoadListener(this::initThemeView);
        initThemeView();
    }

    void initThemeView() {
        HttpHeper.get().toolService().frontPage(detailModel.getSend_id(), detailModel.getAct_id())
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<FootprintThemeModel>(statelayout) {
                    @Override
                    public void onCallBackSuccess(FootprintThemeModel data) {
                        if (data == null) {
                            statelayout.showEmptyView();
                            return;
                        }
                        // The background loads with no placeholder, so the image view stays blank
                        // until it arrives.
                        Glide.with(FootprintThemeActivity.this).load(data.getBackgroundDown()).into(iv_mainbg);
                        tvTitle.setText(data.getTheme());
                        tvContent.setText(data.getContent());
                        tvEndTime.setText(data.getEnd_time());
                        // Colours apply only to non-empty strings; otherwise the layout's colours
                        // stay. The over colour is applied to both the end label and the end time.
                        if (!TextUtils.isEmpty(data.getTitleFontColor())) {
                            tvTitle.setTextColor(Color.parseColor(data.getTitleFontColor()));
                        }
                        if (!TextUtils.isEmpty(data.getOverFontColor())) {
                            tv_endTip.setTextColor(Color.parseColor(data.getOverFontColor()));
                            tvEndTime.setTextColor(Color.parseColor(data.getOverFontColor()));
                        }
                    }
                });
    }

    /**
     * 录入点评：先取点评等级（只取一次），再取班级学生的点评状态
     */
    void toMark() {
        // Once remark levels are cached in RemarkTypeData, the level request is skipped and only
        // the status request runs.
        if (RemarkTypeData.getInstance().getRemarkModel() != null) {
            getRemarkStatus();
            return;
        }
        HttpHeper.get().toolService().getRemarkType()
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<List<RemarkModel>>(true, this) {
                    @Override
                    public void onCallBackSuccess(List<RemarkModel> remarkModels) {
                        // A null or empty level list is not cached, so the next tap asks the
                        // server again.
                        if (remarkModels == null || remarkModels.isEmpty()) {
                            showToast("暂无点评等级");
                            return;
                        }
                        // The levels are cached before the status call, so if the status request
                        // fails, a retry does not fetch the levels again.
                        RemarkTypeData.getInstance().setRemarkModel(remarkModels);
                        getRemarkStatus();
                    }
                });
    }

    private void getRemarkStatus() {
        HttpHeper.get().toolService().getRemarkStatus(detailModel.getSend_id(), detailModel.getAct_id(), detailModel.getClass_id())
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<RemarkStatusModel>(true, this) {
                    @Override
                    public void onCallBackSuccess(RemarkStatusModel model) {
                        // Opens the mark screen only with usable data. studentBeans must be
                        // non-null. Type 0 also needs a non-empty studentBeans, and any other type
                        // needs a non-null activityStuAddBeans. For example, type 1 with an empty
                        // but non-null studentBeans and a non-null activityStuAddBeans still
                        // opens.
                        if (model == null || model.getStudentBeans() == null
                                || (model.getType() == 0 && model.getStudentBeans().isEmpty())
                                || (model.getType() != 0 && model.getActivityStuAddBeans() == null)) {
                            showToast("班级暂无学生");
                            return;
                        }
                        Intent intent = new Intent(FootprintThemeActivity.this, TeacherMarkActivity.class);
                        // Passing the two models as extras requires each to be Serializable or
                        // Parcelable.
                        intent.putExtra("RemarkStatusModel", model);
                        intent.putExtra("DetailModel", detailModel);
                        startActivity(intent);
                    }
                });
    }

    /**
     * 点评已发送（TeacherMarkActivity），关闭主题页
     */
    @Recipient(tag = tag)
    void onMarkFinish() {
        // Runs on the main thread, because the subscription observes on it whichever thread posted
        // the event.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unbinding before super.onDestroy stops events from reaching a destroyed activity.
        RxEventProcessor.get().unBind(this);
        super.onDestroy();
    }
}
