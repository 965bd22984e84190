/*
 * Collects a meeting application form and submits it. The attendee picker and the approver picker
 * share one people list, which is fetched from the server on first use and then cached. The picker
 * screen sends its selection back through an event bus that init binds and onDestroy unbinds, and
 * the handler stores the chosen ids and replaces the cached lists. A time picker fills time, and
 * up checks each field in order before posting the form with the id lists turned into text.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.meeting;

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
import com.milanix.shilixiaoyuanapp.entity.MeetSqrAndPeopleEntity;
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
 * 申请会议
 */
@ActivityInfo(layout = R.layout.activity_apply_meeting,title = "议题",rightHint = "历史记录")
public class ApplyMeetingActivity extends BaseActivity {
    /**
     * Passed to the people picker as its tag so that its result can be routed back here.
     */
    public static final  String tag="ApplyMeetingActivity";
    /**
     * Picker codes that come back as type: 1 means attendees and 2 means approvers.
     */
    public  final  int CHOSE_YHRY=1;
    public  final  int CHOSE_SQR=2;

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
    @BindView(R.id.edit_content)
    NumberEditText editContent;

    /**
     * Ids chosen for approvers (sqr) and attendees (yhry). Each picker result empties the list and
     * refills it, so results are never merged.
     */
    List<Integer> sqrIds=new ArrayList<>();
    List<Integer> yhryIds=new ArrayList<>();
    /**
     * Set only by the time picker, so it stays null until a time is chosen; up checks for that.
     */
    String time;

    /**
     * Cached people lists from the server, null until the first fetch succeeds. Picker results
     * then update the lists in place, so reopening a picker passes it the lists as last returned.
     */
    MeetSqrAndPeopleEntity peopleEntity;

    @Override
    protected void init() {
        // Must be bound before any picker result can arrive; onDestroy undoes it.
        RxEventProcessor.get().bind(this);
        tvUserName.setText(UserRequest.getInstance().getUser().getCnname());
        tvNowDayTime.setText(TimeUtils.getNowNyr());
    }

    @Override
    protected void onRightTitleClick() {
        // Opens the history list with the fixed type codes 7 and 1014.
        CommonToolHistoryActivity__JumpCenter.builder(this).setNetToolType(7).setToolType(1014).create().go();
    }

    @OnClick(R.id.layout_chose_yhry)
    public void onLayoutChoseYhryClicked() {
        // On the first click the lists are fetched and the picker opens from the callback; later
        // clicks reuse the cache with no network call.
        if(peopleEntity==null){
            getSqrAndPeople(1);
        }else{
            ChosePeopleActivity__JumpCenter.builder(this).setTag(tag).setCode(1).setData(peopleEntity.getTeacher()).create().go();
        }
    }

    @OnClick(R.id.layout_chose_time)
    public void onLayoutChoseTimeClicked() {
        PickerViewProvider.getTimePicker(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // time keeps the formatted string that is later sent to the server unchanged.
                time=TimeUtils.dateToStrM(date);
                tvTime.setText(time);
            }
        }).show();

    }

    @OnClick(R.id.layout_chose_spr)
    public void onLayoutChoseSprClicked() {
        if(peopleEntity==null){
            getSqrAndPeople(2);
        }else{
            ChosePeopleActivity__JumpCenter.builder(this).setTag(tag).setCode(2).setData(peopleEntity.getAuditor()).create().go();
        }
    }

    /**
     * Receives the picker result: type 1 updates the attendees and any other value updates the
     * approvers. peopleEntity is non-null here, because both clicks open the picker only after it
     * has loaded.
     */
    @Recipient(tag = "ApplyMeetingActivity3")
    void onChoseObjFinsh(int type,String msg, List<PeopleEntity> people, List<Integer> ids) {
           if(type==1){
               // An empty selection blanks the label instead of showing msg.
               tvYhry.setText(ids.size()==0?"":msg);
               yhryIds.clear();
               yhryIds.addAll(ids);
               peopleEntity.getTeacher().clear();
               peopleEntity.getTeacher().addAll(people);

           }else{
               tvSpr.setText(ids.size()==0?"":msg);
               sqrIds.clear();
               sqrIds.addAll(ids);
               peopleEntity.getAuditor().clear();
               peopleEntity.getAuditor().addAll(people);
           }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxEventProcessor.get().unBind(this);
    }

    /**
     * type is captured so that the picker opened after loading matches the click that started the
     * fetch. peopleEntity is assigned only on success, so after a failed request it stays null and
     * the next click fetches again.
     */
    private void getSqrAndPeople(final int type){
        HttpHeper.get().toolService().getMeetPeople().compose(bindToLifecycle())
                .compose(getThread()).subscribe(new CommonCallBack<MeetSqrAndPeopleEntity>(this) {
            @Override
            public void onCallBackSuccess(MeetSqrAndPeopleEntity entity) {
                peopleEntity=entity;
                ChosePeopleActivity__JumpCenter.builder(ApplyMeetingActivity.this).setCode(type).setTag(tag)
                        .setData(type==1?peopleEntity.getTeacher():peopleEntity.getAuditor()).create().go();
            }
        });
    }

    @OnClick(R.id.tv_up)
    void up(){
        // Checks run in a fixed order and stop at the first failure with a single toast, so only
        // one missing field is reported per tap.
        if(yhryIds.size()==0){
            showToast("请选择与会人员");
            return;
        }
        if(TextUtils.isEmpty(time)){
            showToast("请选择会议时间");
            return;
        }
        String speechPlace = editPos.getText().toString();
        if(TextUtils.isEmpty(speechPlace)){
            showToast("请输入会议地点");
            return;
        }
        String speechTitle =editName.getText().toString();
        if(TextUtils.isEmpty(speechTitle)){
            showToast("请输入会议名称");
            return;
        }

        String body = editContent.getText();
        if(TextUtils.isEmpty(body)){
            showToast("请输入会议内容");
            return;
        }

        if(sqrIds.size()==0){
            showToast("请选择审批人");
            return;
        }

        // The id lists are sent through ArrayList.toString, so ids 3 and 5 become "[3, 5]". After
        // success the form stays filled in and only a toast is shown.
        HttpHeper.get().toolService().addMeeting(body,speechTitle,speechPlace,time,sqrIds.toString(),yhryIds.toString())
                .compose(bindToLifecycle()).compose(getThread()).subscribe(new CommonCallBack<Object>(this) {
            @Override
            public void onCallBackSuccess(Object o) {
                showToast("议题提交成功");
            }
        });
    }
}
