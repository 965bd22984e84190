/*
 * Shows one submitted out-work request, filling its views from a ToolOutWorkDetailEntity. It
 * offers two actions on the request, deleting it and sending a cb request to its auditors, and
 * both are keyed by id. id and data come from the Intent: first through the jump helper's bind,
 * and if that leaves data null, straight from the extras.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.OutWork;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.api.InjectParam;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.entity.ToolOutWorkDetailEntity;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.activity.other.ChosePeopleActivity;
import com.milanix.shilixiaoyuanapp.view.NumberEditText;

@ActivityInfo(layout = R.layout.activity_out_work_dsp, title = "待审批")
public class OutWorkDspActivity extends BaseActivity {

    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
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
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_cb)
    TextView tvCb;

    @InjectParam
    int id;
    @InjectParam
    ToolOutWorkDetailEntity data;

    @Override
    protected void init() {
        OutWorkDspActivity__JumpCenter.bind(this);
        if (data == null) {
            // The default keeps the current id value when the extra is missing.
            id = getIntent().getIntExtra("id", id);
            data = getIntent().getParcelableExtra("data");
        }
        tvUserName.setText(UserRequest.getInstance().getUser().getCnname());
        tvNowDayTime.setText(data.getInntime());
        editWhere.setText(data.getSite());
        tvStartTime.setText(data.getStartDate());
        tvEndTime.setText(data.getEndDate());
        // TextView.setText(int) would treat the number as a resource id, so duration is turned
        // into a String first.
        editDay.setText(String.valueOf(data.getDuration()));
        editContent.setText(data.getBody());
        tvSpr.setText(ChosePeopleActivity.getPeoplesInfos(data.getAuditor()));
        // When isUrge is true, tvCb is disabled, so cb can be clicked only while it is false.
        if (data.isUrge()) {
            //催办 不可点
            tvCb.setEnabled(false);
        } else {
            tvCb.setEnabled(true);
        }
    }

    @OnClick(R.id.tv_delete)
    void delete() {
        // Posts id to the Evection delete endpoint. The toast and finish run only on success, so a
        // failed request leaves the screen open.
        HttpHeper.get()
                .toolService().toolDelete("Evection/deleteByIdAuditEvection.do", id)
                .compose(bindToLifecycle())
                .compose(getThread())
                .subscribe(new CommonCallBack<Object>(true, this) {
                    @Override
                    public void onCallBackSuccess(Object o) {
                        showToast("撤销成功");
                        finish();
                    }
                });

    }

    @OnClick(R.id.tv_cb)
    void cb() {
        // Sends the auditors' ids, in their list's string form, together with this request's id.
        HttpHeper.get().toolService()
                .cb(ChosePeopleActivity.getIdList(data.getAuditor()).toString(), id)
                .compose(bindToLifecycle())
                .compose(getThread())
                .subscribe(new CommonCallBack<Object>(true, this) {
                    @Override
                    public void onCallBackSuccess(Object o) {
                        showToast("催办成功");
                    }
                });
    }
}
