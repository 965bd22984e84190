/*
 * Shows a rejected out-of-office work request, including the rejection reason, and lets the user
 * edit and resubmit it. init() fills id and data from the launch Intent, registers with
 * RxEventProcessor, and seeds the views, the times and the approver ids from the record. Start and
 * end times come from a date picker. The approver list is fetched on the first tap, then passed to
 * the people-picker screen under this class's tag. The picker's choice returns as an event tagged
 * tag + "3", which onChoseObjFinsh receives. Submitting checks each field in order and posts the
 * values with addOutWork.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.OutWork;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.example.api.InjectParam;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.entity.PeopleEntity;
import com.milanix.shilixiaoyuanapp.entity.ToolOutWorkDetailEntity;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.activity.other.ChosePeopleActivity;
import com.milanix.shilixiaoyuanapp.activity.other.ChosePeopleActivity__JumpCenter;
import com.milanix.shilixiaoyuanapp.util.TimeUtils;
import com.milanix.shilixiaoyuanapp.view.NumberEditText;
import com.milanix.shilixiaoyuanapp.view.PickerViewProvider;
import com.tkk.api.RxEventProcessor;
import com.tkk.api.annotation.Recipient;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@ActivityInfo(layout = R.layout.activity_outwork_wtg, title = "未通过")
public class OutWorkWtgActivity extends BaseActivity {


    /**
     * Sent to the picker as its tag; with "3" appended it is also the event tag this screen
     * listens for.
     */
    public static final String tag = "OutWorkWtgActivity";
    @InjectParam
    int id;
    @InjectParam
    ToolOutWorkDetailEntity data;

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
    @BindView(R.id.tv_wtg)
    TextView tvWtg;

    /**
     * Approver ids sent on submit; List.toString produces the bracketed form, e.g. [3, 7].
     */
    List<Integer> sqrIds = new ArrayList<>();
    /**
     * The chosen times are stored apart from the TextViews; the record seeds them and the pickers
     * replace them.
     */
    private String startTime;
    private String endTime;
    /**
     * Null until the first approver fetch succeeds; after that it caches the list handed to the
     * picker.
     */
    private ArrayList<PeopleEntity> peopleEntities;

    @Override
    protected void init() {
        // Must come before the reads of data below.
        OutWorkWtgActivity__JumpCenter.bind(this);
        // Registers onChoseObjFinsh for picker results; onDestroy undoes this with unBind.
        RxEventProcessor.get().bind(this);
        tvUserName.setText(UserRequest.getInstance().getUser().getCnname());
        tvNowDayTime.setText(data.getInntime());
        editWhere.setText(data.getSite());
        tvStartTime.setText(data.getStartDate());
        tvEndTime.setText(data.getEndDate());
        editDay.setText(String.valueOf(data.getDuration()));
        editContent.setText(data.getBody());
        tvSpr.setText(ChosePeopleActivity.getPeoplesInfos(data.getAuditor()));
        tvWtg.setText(data.getRefute());
        startTime = data.getStartDate();
        endTime = data.getEndDate();
        // The approvers are preloaded from the record, so a resubmit passes the empty-approver
        // check without opening the picker.
        sqrIds = ChosePeopleActivity.getIdList(data.getAuditor());
    }

    @OnClick(R.id.bt_submit)
    void upData() {
        // The checks run in screen order. The first failing one shows a toast and returns, so
        // nothing is sent until all of them pass.
        String site = editWhere.getText().toString();
        if (TextUtils.isEmpty(site)) {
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
        String content = editContent.getText();
        if (TextUtils.isEmpty(content)) {
            showToast("请输入出差事由");
            return;
        }
        if (sqrIds.size() == 0) {
            showToast("请选择审批人");
            return;
        }
        // bindToLifecycle ties the request to the activity's lifecycle, so a result that arrives
        // after the screen is gone is not delivered.
        HttpHeper.get().toolService().addOutWork(site, sqrIds.toString(), startTime, endTime, day, content)
                .compose(bindToLifecycle())
                .compose(getThread())
                .subscribe(new CommonCallBack<Object>(true, this) {
                    @Override
                    public void onCallBackSuccess(Object o) {
                        // On success the screen only shows a toast; it stays open with the edited
                        // values.
                        OutWorkWtgActivity.this.showToast("提交成功");
                    }
                });
    }

    @Recipient(tag = tag + "3")
    void onChoseObjFinsh(int position, String names, List<PeopleEntity> peoples, List<Integer> peopleIds) {
        // With no ids chosen, the approver text is cleared rather than showing stale names.
        tvSpr.setText(peopleIds.size() == 0 ? "" : names);
        sqrIds.clear();
        sqrIds.addAll(peopleIds);
        // After this, the cached list holds only the chosen people, and that is what the next
        // picker opening receives.
        peopleEntities.clear();
        peopleEntities.addAll(peoples);
    }

    @OnClick(R.id.layout_chose_start_time)
    public void onLayoutChoseStartTimeClicked() {
        // The picked Date is formatted by TimeUtils.dateToStrM; that string is both stored for
        // submit and shown.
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
        // Same flow as the start time, writing endTime.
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
        // The first tap fetches candidates and opens the picker from the success callback. Later
        // taps reuse the cache and open it at once.
        if (null == peopleEntities) {
            HttpHeper.get().toolService().getCcSqr()
                    .compose(bindToLifecycle())
                    .compose(getThread())
                    .subscribe(new CommonCallBack<ArrayList<PeopleEntity>>(true, this) {
                        @Override
                        public void onCallBackSuccess(ArrayList<PeopleEntity> peopleEntities1) {
                            peopleEntities = peopleEntities1;
                            ChosePeopleActivity__JumpCenter.builder(OutWorkWtgActivity.this)
                                    .setTag(tag)
                                    .setData(peopleEntities)
                                    .create()
                                    .go();
                        }
                    });
        } else {
            ChosePeopleActivity__JumpCenter.builder(OutWorkWtgActivity.this)
                    .setTag(tag)
                    .setData(peopleEntities)
                    .create()
                    .go();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding stops event delivery to this destroyed activity.
        RxEventProcessor.get().unBind(this);
    }
}
