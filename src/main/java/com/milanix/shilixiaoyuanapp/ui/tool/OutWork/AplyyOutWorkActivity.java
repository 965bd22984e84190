/*
 * Form for filing an out-work request. The user types place, duration and reason, picks start and
 * end times, and chooses approvers on a separate chooser screen whose result comes back as an
 * event tagged tag + 3. upData checks each field in turn, stops at the first gap with a toast, and
 * otherwise posts the request through toolService().addOutWork. The approver list is fetched on
 * the first chooser click and cached for later clicks. init registers with RxEventProcessor and
 * onDestroy unregisters, so chooser events arrive only while the activity lives.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.OutWork;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.entity.PeopleEntity;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.activity.other.ChosePeopleActivity__JumpCenter;
import com.milanix.shilixiaoyuanapp.ui.tool.common.CommonToolHistoryActivity__JumpCenter;
import com.milanix.shilixiaoyuanapp.util.TimeUtils;
import com.milanix.shilixiaoyuanapp.view.NumberEditText;
import com.milanix.shilixiaoyuanapp.view.PickerViewProvider;
import com.tkk.api.RxEventProcessor;
import com.tkk.api.annotation.Recipient;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 出差申请
 */

@ActivityInfo(layout = R.layout.activity_aplyy_outwork, title = "出差",rightHint = "历史记录")
public class AplyyOutWorkActivity extends BaseActivity {
    /**
     * Used as the chooser's tag. With 3 appended it also forms "AplyyOutWorkActivity3", the event
     * tag that onChoseObjFinsh listens for.
     */
    public static final String tag = "AplyyOutWorkActivity";
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_spr)
    TextView tvSpr;
    @BindView(R.id.edit_day)
    EditText editDay;
    @BindView(R.id.edit_where)
    EditText editWhere;
    @BindView(R.id.edit_content)
    NumberEditText editContent;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_now_day_time)
    TextView tvNowDayTime;

    /**
     * Set only by the time pickers, formatted by TimeUtils.dateToStrM. It stays null until a time
     * is picked, and upData rejects that case.
     */
    private String startTime;
    private String endTime;
    /**
     * Null until the first approver fetch succeeds. After that it is reused for each chooser
     * launch and refilled in place by onChoseObjFinsh.
     */
    private ArrayList<PeopleEntity> peopleEntities;

    /**
     * Ids of the chosen approvers; upData refuses to submit while this list is empty.
     */
    List<Integer> sqrIds = new ArrayList<>();

    @Override
    protected void init() {
        RxEventProcessor.get().bind(this);
        tvUserName.setText(UserRequest.getInstance().getUser().getCnname());
        tvNowDayTime.setText(TimeUtils.getNowNyr());
    }

    @Override
    protected void onRightTitleClick() {
        // Opens CommonToolHistoryActivity with the fixed type values 5 and 1012 when the right
        // title hint is tapped.
        CommonToolHistoryActivity__JumpCenter.builder(this)
                .setNetToolType(5)
                .setToolType(1012)
                .create().go();
    }

    @OnClick(R.id.tv_up)
    void upData() {
        String where = editWhere.getText().toString();
        if (TextUtils.isEmpty(where)) {
            showToast("请输入出差地点");
            return;
        }
        if (TextUtils.isEmpty(startTime)) {
            showToast("请选择开始时间");
            return;
        }
        if (TextUtils.isEmpty(endTime)) {
            showToast("请选择结束时间");
            return;
        }
        String day = editDay.getText().toString();
        if (TextUtils.isEmpty(day)) {
            showToast("请输入出差时长");
            return;
        }
        // editContent is a NumberEditText whose getText returns a String directly, unlike the
        // EditText fields above.
        String text = editContent.getText();
        if (TextUtils.isEmpty(text)) {
            showToast("请输入出差事由");
            return;
        }

        if (sqrIds.size() == 0) {
            showToast("请选择审批人");
            return;
        }

        // sqrIds.toString() sends the ids in List form, for example [3, 7]. bindToLifecycle ties
        // the request to the activity's lifecycle.
        HttpHeper.get().toolService()
                .addOutWork(where, sqrIds.toString(), startTime, endTime, day, text)
                .compose(bindToLifecycle())
                .compose(getThread())
                .subscribe(new CommonCallBack<Object>(true, this) {
                    @Override
                    public void onCallBackSuccess(Object o) {
                        showToast("提交成功");
                    }
                });

    }

    /**
     * Receives the chooser's result. An empty ids list blanks tvSpr; otherwise tvSpr shows select.
     * sqrIds and the cached people list are cleared before being refilled, so a new choice
     * replaces the old one rather than adding to it.
     */
    @Recipient(tag = tag + 3)
    void onChoseObjFinsh(int objType, String select, List<PeopleEntity> peopleEntities, List<Integer> ids) {
        tvSpr.setText(ids.size() == 0 ? "" : select);
        sqrIds.clear();
        sqrIds.addAll(ids);
        this.peopleEntities.clear();
        this.peopleEntities.addAll(peopleEntities);
    }

    @OnClick(R.id.layout_chose_start_time)
    public void onLayoutChoseStartTimeClicked() {
        // The picker result overwrites startTime and its label together, so the shown text matches
        // what upData submits.
        PickerViewProvider.getTimePicker(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                startTime = TimeUtils.dateToStrM(date);
                tvStartTime.setText(startTime);
            }
        }).show();
    }

    @OnClick(R.id.layout_chose_end_time)
    public void onLayoutChoseEndTimeClicked() {
        PickerViewProvider.getTimePicker(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                endTime = TimeUtils.dateToStrM(date);
                tvEndTime.setText(endTime);
            }
        }).show();
    }

    @OnClick(R.id.layout_chose_spr)
    public void onLayoutChoseSprClicked() {
        // The first click fetches approvers from getCcSqr and opens the chooser only if that
        // succeeds. Later clicks reuse the cached list without a request.
        if (peopleEntities == null) {
            HttpHeper.get().toolService()
                    .getCcSqr()
                    .compose(bindToLifecycle())
                    .compose(getThread())
                    .subscribe(new CommonCallBack<ArrayList<PeopleEntity>>(true, this) {
                        @Override
                        public void onCallBackSuccess(ArrayList<PeopleEntity> peopleEntities) {
                            AplyyOutWorkActivity.this.peopleEntities = peopleEntities;
                            ChosePeopleActivity__JumpCenter.builder(AplyyOutWorkActivity.this)
                                    .setTag(tag)
                                    .setData(peopleEntities)
                                    .create()
                                    .go();
                        }
                    });
        } else {
            ChosePeopleActivity__JumpCenter.builder(this)
                    .setTag(tag)
                    .setData(peopleEntities)
                    .create()
                    .go();
        }
    }

    /**
     * Unbinding stops chooser events from reaching a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxEventProcessor.get().unBind(this);
    }
}
