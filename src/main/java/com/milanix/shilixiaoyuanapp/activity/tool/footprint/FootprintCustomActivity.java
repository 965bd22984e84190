/*
 * Lets the user add a custom entry to the activity described by the DetailModel intent extra. init
 * shows the activity name and loads a themed background for the screen from the tool service.
 * selectTime fills the deadline field from a date picker. send validates the three inputs and
 * posts them with ids taken from the detail model. After a successful add it posts
 * FootprintActivity.tag so an open footprint list reloads, shows a success dialog and closes.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.footprint;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.tool.FootprintModel;
import com.milanix.shilixiaoyuanapp.model.tool.FootprintThemeModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.TimeUtils;
import com.milanix.shilixiaoyuanapp.util.bar.StatusBarUtil;
import com.milanix.shilixiaoyuanapp.view.CustomStateText;
import com.milanix.shilixiaoyuanapp.view.LoadSuccessAndFailDialog;
import com.milanix.shilixiaoyuanapp.view.NumberEditText;
import com.milanix.shilixiaoyuanapp.view.PickerViewProvider;
import com.tkk.api.RxEventProcessor;

import java.util.Date;

@ActivityInfo(layout = R.layout.activity_tool_footprint_custom)
public class FootprintCustomActivity extends BaseActivity {

    /**
     * Assigned by FootprintCustomActivity_ViewBinding, which also routes clicks on tvEndTime to
     * selectTime and clicks on send to send.
     */
    LinearLayout ll_main;
    EditText etTheme;
    TextView tvEndTime;
    NumberEditText editContent;
    CustomStateText send;
    TextView title;

    private FootprintModel.DetailModel detailModel;

    @Override
    protected void init() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarDarkTheme(this, false);
        // The extra key is "DetailModel" with a capital D; a missing extra leaves detailModel null
        // and the next line throws.
        detailModel = (FootprintModel.DetailModel) getIntent().getSerializableExtra("DetailModel");
        title.setText(detailModel.getActiviyName());
        editContent.cancleLineBg();
        // Only onCallBackSuccess is overridden, so when this request fails ll_main is not given a
        // new background.
        HttpHeper.get().toolService().frontPage(detailModel.getSend_id(), detailModel.getAct_id())
                .compose(getThread()).compose(bindToLifecycle()).subscribe(new CommonCallBack<FootprintThemeModel>() {
            @Override
            public void onCallBackSuccess(FootprintThemeModel model) {
                Glide.with(FootprintCustomActivity.this).load(model.getBackgroundDown())
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                ll_main.setBackground(resource);
                            }

                        });
            }
        });

    }

    void selectTime() {
        PickerViewProvider.getDayTimePickerAfter2(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked date is stored as formatted text, and send later passes that text
                // unchanged as the deadline.
                String timeYMDHMS = TimeUtils.dateToStrHMS(date);
                tvEndTime.setText(timeYMDHMS);
            }
        }, TimeUtils.getNowDate()).show();
    }

    void send() {
        String strTime = tvEndTime.getText().toString();
        String strTheme = etTheme.getText().toString();
        String strContent = editContent.getText().toString();
        // The checks run in the order theme, time, content. The first empty field shows a toast
        // and stops, so at most one message appears per tap.
        if (TextUtils.isEmpty(strTheme)) {
            showToast("请输入活动主题");
            return;
        }
        if (TextUtils.isEmpty(strTime)) {
            showToast("请选择活动截止时间");
            return;
        }
        if (TextUtils.isEmpty(strContent)) {
            showToast("请输入活动内容");
            return;
        }
        // Arguments in order: activity id, theme, deadline text, content, a fixed 1, the activity
        // state and the send id.
        HttpHeper.get().toolService().addCustom(detailModel.getAct_id(), strTheme, strTime, strContent,
                1, detailModel.getActiviyState(), detailModel.getSend_id())
                .compose(getThread()).compose(bindToLifecycle())
                .subscribe(new CommonCallBack<String>(true,this) {
                    @Override
                    public void onCallBackSuccess(String strData) {
                        // Posting the tag before closing makes FootprintActivity reload through
                        // its event subscriber.
                        RxEventProcessor.get().post(FootprintActivity.tag);
                        LoadSuccessAndFailDialog.showSuccess(FootprintCustomActivity.this,strData);
                        clearFinish();
                    }
                });

    }
}
