/*
 * Displays a meeting request awaiting approval and lets the user withdraw it or run the cb action
 * on its approvers. init binds the injected record and id, then copies the record's fields into
 * the form views. Both button handlers send the injected id to the tool service, tie the request
 * to the activity lifecycle, and apply getThread before subscribing.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.meeting;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.api.InjectParam;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.entity.ToolMeetingDetailEntity;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.activity.other.ChosePeopleActivity;
import com.milanix.shilixiaoyuanapp.view.NumberEditText;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

/**
 * 待审批
 */
@ActivityInfo(layout = R.layout.activity_meeting_dsp,title = "待审批")
public class MeetingDspActivity extends BaseActivity {
    /**
     * Meeting record that every view is filled from; init dereferences it, so it must be injected
     * before the screen opens.
     */
    @InjectParam
    ToolMeetingDetailEntity data;

    /**
     * Sent to both server calls on its own; it is not read from data.
     */
    @InjectParam
    int id;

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
    @BindView(R.id.layout_root)
    StateLayout stateLayout;
    @BindView(R.id.edit_content)
    NumberEditText editContent;
    @BindView(R.id.tv_cb)
    TextView tvCb;

    @Override
    protected void init() {
        // Must run before the next lines, which read data; moving it later leaves the injected
        // fields unset.
        MeetingDspActivity__JumpCenter.bind(this);
        tvUserName.setText(UserRequest.getInstance().getUser().getCnname());
        tvNowDayTime.setText(data.getApplyDate());
        setViewData();

    }

    private void setViewData(){
        tvYhry.setText(ChosePeopleActivity.getPeoplesInfos(data.getTeacherName()));
        tvTime.setText(data.getDatetime());
        editName.setText(data.getTitle());
        editPos.setText(data.getPlace());
        editContent.setText(data.getBody());
        tvSpr.setText(ChosePeopleActivity.getPeoplesInfos(data.getAuditor()));
        // Once the record reports isUrge, the cb button is disabled, so cb can only start while
        // that flag is false.
        tvCb.setEnabled(!data.isUrge());
    }

    @OnClick(R.id.tv_cx)
    void delete(){
        // On success the screen shows a toast and finishes.
        HttpHeper.get().toolService().toolDelete("meeting/deleteByIdMeeting.do", id)
                .compose(bindToLifecycle()).compose(getThread()).subscribe(new CommonCallBack<Object>(true,this) {
            @Override
            public void onCallBackSuccess(Object o) {
                showToast("撤销成功");
                finish();
            }
        });
    }

    @OnClick(R.id.tv_cb)
    void cb(){
        // The approvers' id list is sent as its toString text. tvCb stays enabled after success
        // because nothing here updates it.
        HttpHeper.get().toolService().cb(ChosePeopleActivity.getIdList(data.getAuditor()).toString(),id)
                .compose(bindToLifecycle()).compose(getThread()).subscribe(new CommonCallBack<Object>(true,this) {
            @Override
            public void onCallBackSuccess(Object o) {
                showToast("催办成功");
            }
        });
    }
}
