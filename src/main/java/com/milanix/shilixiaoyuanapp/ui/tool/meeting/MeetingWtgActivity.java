/*
 * Shows a meeting request together with its rejection text and lets the user edit it and submit it
 * again. init reads the intent extras, registers the activity for tagged events, fills the views,
 * and seeds time, yhryIds and sqrIds from the stored record. Choosing attendees or approvers opens
 * ChosePeopleActivity, with the selectable people fetched from the server on the first tap and
 * cached in peopleEntity. The picker's result comes back as an event to onChoseObjFinsh, which
 * updates the ids and the cache. up validates the fields in order and sends them to addMeeting.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.meeting;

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
import com.milanix.shilixiaoyuanapp.entity.MeetSqrAndPeopleEntity;
import com.milanix.shilixiaoyuanapp.entity.PeopleEntity;
import com.milanix.shilixiaoyuanapp.entity.ToolMeetingDetailEntity;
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

@ActivityInfo(layout = R.layout.activity_meeting_wtg, title = "未通过")
public class MeetingWtgActivity extends BaseActivity {
    @BindView(R.id.tv_yhry)
    TextView tvYhry;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.edit_pos)
    EditText editPos;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.tv_spr)
    TextView tvSpr;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_now_day_time)
    TextView tvNowDayTime;
    /**
     * Passed to the picker as its tag and used as the base of the recipient tag; results come back
     * under tag + "3".
     */
    public static final String tag = "MeetingWtgActivity";
    @InjectParam
    ToolMeetingDetailEntity data;
    @InjectParam
    int id;

    @BindView(R.id.edit_content)
    NumberEditText editContent;
    @BindView(R.id.tv_wtg)
    TextView tvWtg;


    /**
     * Cache of selectable people, null until the first fetch. onChoseObjFinsh relies on it being
     * loaded, and this holds because the picker is opened only after the fetch succeeds.
     */
    MeetSqrAndPeopleEntity peopleEntity;
    /**
     * Codes sent to the picker and returned as type; onChoseObjFinsh treats any type other than
     * CHOSE_YHRY as the approver choice.
     */
    public final int CHOSE_YHRY = 1;
    public final int CHOSE_SQR = 2;
    /**
     * Meeting time string sent by up(). It starts from the stored datetime and is replaced by the
     * time picker.
     */
    String time;

    /**
     * These empty lists are replaced in init by the ids parsed from the stored record.
     */
    List<Integer> yhryIds = new ArrayList<>();
    List<Integer> sqrIds = new ArrayList<>();

    @Override
    protected void init() {
        MeetingWtgActivity__JumpCenter.bind(this);
        // This registration is matched by unBind in onDestroy, so events stop once the activity is
        // destroyed.
        RxEventProcessor.get().bind(this);

        tvUserName.setText(UserRequest.getInstance().getUser().getCnname());
        tvNowDayTime.setText(TimeUtils.getNowNyr());

        setViewData();

        // Seeding from the stored record lets up() resubmit unchanged values without the user
        // picking anything again.
        time = data.getDatetime();
        yhryIds = ChosePeopleActivity.getIdList(data.getTeacherName());
        sqrIds = ChosePeopleActivity.getIdList(data.getAuditor());
    }

    private void setViewData() {
        tvYhry.setText(ChosePeopleActivity.getPeoplesInfos(data.getTeacherName()));
        tvTime.setText(data.getDatetime());
        editName.setText(data.getTitle());
        editPos.setText(data.getPlace());
        editContent.setText(data.getBody());
        tvWtg.setText(data.getRefute());
        tvSpr.setText(ChosePeopleActivity.getPeoplesInfos(data.getAuditor()));
    }

    @OnClick(R.id.layout_chose_yhry)
    public void onLayoutChoseYhryClicked() {
        // First tap: load the people lists, then open the picker from the request's success
        // callback.
        if (peopleEntity == null) {
            getSqrAndPeople(CHOSE_YHRY);
        } else {
            ChosePeopleActivity__JumpCenter.builder(this)
                    .setTag(tag).setCode(CHOSE_YHRY)
                    .setData(peopleEntity.getTeacher())
                    .create().go();
        }

    }

    @OnClick(R.id.layout_chose_time)
    public void onLayoutChoseTimeClicked() {
        PickerViewProvider.getTimePicker(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date replaces time, so up() sends the picked value, not the stored
                // one.
                time = TimeUtils.dateToStrM(date);
                tvTime.setText(time);
            }
        }).show();
    }

    @OnClick(R.id.layout_chose_spr)
    public void onLayoutChoseSprClicked() {
        if (peopleEntity == null) {
            getSqrAndPeople(CHOSE_SQR);
        } else {
            ChosePeopleActivity__JumpCenter.builder(this)
                    .setTag(tag).setCode(CHOSE_SQR)
                    .setData(peopleEntity.getAuditor())
                    .create().go();
        }
    }

    @Recipient(tag = MeetingWtgActivity.tag + "3")
    void onChoseObjFinsh(int type, String arr, List<PeopleEntity> list, List<Integer> ids) {
        // Example: attendees with ids 4 and 9 arrive with type 1, so yhryIds becomes [4, 9] and
        // the label shows arr. An empty id list clears the label. The cached teacher list is
        // replaced by the returned list, so the next picker opens with these people.
        if (type == CHOSE_YHRY) {
            tvYhry.setText(ids.size() == 0 ? "" : arr);
            yhryIds.clear();
            yhryIds.addAll(ids);
            peopleEntity.getTeacher().clear();
            peopleEntity.getTeacher().addAll(list);
        } else {
            tvSpr.setText(ids.size() == 0 ? "" : arr);
            sqrIds.clear();
            sqrIds.addAll(ids);
            peopleEntity.getAuditor().clear();
            peopleEntity.getAuditor().addAll(list);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding here stops events from reaching an activity that has been destroyed.
        RxEventProcessor.get().unBind(this);
    }

    private void getSqrAndPeople(final int type) {
        HttpHeper.get().toolService().getMeetPeople()
                .compose(bindToLifecycle())
                .compose(getThread())
                .subscribe(new CommonCallBack<MeetSqrAndPeopleEntity>(this) {
                    @Override
                    public void onCallBackSuccess(MeetSqrAndPeopleEntity data) {
                        // The response is cached before the picker opens, so later taps skip the
                        // request.
                        peopleEntity = data;
                        ChosePeopleActivity__JumpCenter.builder(MeetingWtgActivity.this)
                                .setCode(type).setTag(tag)
                                .setData(type == CHOSE_YHRY ? peopleEntity.getTeacher() : peopleEntity.getAuditor())
                                .create().go();
                    }
                });
    }

    //从新申请
    @OnClick(R.id.tv_up)
    void up() {
        // Checks run in order and stop at the first failure, so only one toast shows, with the
        // attendee check first and the approver check last.
        if (yhryIds.size() == 0) {
            showToast("请选择与会人员");
            return;
        }
        if (TextUtils.isEmpty(time)) {
            showToast("请选择会议时间");
            return;
        }
        String pos = editPos.getText().toString();
        if (TextUtils.isEmpty(pos)) {
            showToast("请输入会议地点");
            return;
        }
        String name = editName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入会议名称");
            return;
        }
        // NumberEditText.getText already yields a String here, so no toString call is needed.
        String content = editContent.getText();
        if (TextUtils.isEmpty(content)) {
            showToast("请输入会议内容");
            return;
        }
        if (sqrIds.size() == 0) {
            showToast("请选择审批人");
            return;
        }
        // The ids are sent in List toString form, for example [4, 9]. No id is sent, so this
        // creates a meeting through addMeeting. The screen stays open after success.
        HttpHeper.get().toolService().addMeeting(content,name,pos,time,sqrIds.toString(),yhryIds.toString())
                .compose(bindToLifecycle())
                .compose(getThread())
                .subscribe(new CommonCallBack<Object>(this) {

                    @Override
                    public void onCallBackSuccess(Object o) {
                        showToast("议题提交成功");
                    }
                });
    }
}
