/*
 * Shows a pending official-seal request and lets the user revoke it or send a reminder. init fills
 * the read-only form from the injected data entity. The two click handlers each send one request
 * keyed by the injected id, tied to the activity lifecycle.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.officialSeal;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.api.InjectParam;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.entity.ToolOfficialSealDetailEntity;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.activity.other.ChosePeopleActivity;
import com.milanix.shilixiaoyuanapp.view.NumberEditText;

@ActivityInfo(title = "待审批", layout = R.layout.activity_seal_dsp)
public class SealDspActivity extends BaseActivity {


    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_now_day_time)
    TextView tvNowDayTime;

    @BindView(R.id.tv_time)
    TextView tvTime;//选择的时间
    @BindView(R.id.tv_file_type)
    TextView tvFileType;//文件类型
    @BindView(R.id.tv_seal_type)
    TextView tvSealType;//印章类型
    @BindView(R.id.tv_spr)
    TextView tvSpr;//审批人

    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_nums)
    EditText editNums;
    @BindView(R.id.edit_content)
    NumberEditText editContent;

    @InjectParam
    int id;
    @InjectParam
    ToolOfficialSealDetailEntity data;

    @Override
    protected void init() {
        // Runs before any read of data, since the fields below depend on the @InjectParam values
        // being set.
        SealDspActivity__JumpCenter.bind(this);
        tvUserName.setText(UserRequest.getInstance().getUser().getCnname());
        tvNowDayTime.setText(data.getIntime());
        tvTime.setText(data.getApplytime());
        // Wrapped in String.valueOf so a numeric copy count is shown as text, not passed to the
        // resource-id overload of setText.
        editNums.setText(String.valueOf(data.getFilecopies()));
        tvFileType.setText(data.getFiletype());
        editName.setText(data.getFilename());
        tvSealType.setText(data.getType().getDName());
        editContent.setText(data.getBody());
        // The auditor value is turned into display text by ChosePeopleActivity, which also turns
        // it into an id list for the reminder.
        tvSpr.setText(ChosePeopleActivity.getPeoplesInfos(data.getAuditor()));
    }


    @OnClick(R.id.tv_cx)
    void cx() {
        // Revokes the request by deleting the record with this id; bindToLifecycle drops the
        // subscription if the activity ends first.
        HttpHeper.get().toolService()
                .toolDelete("commonSeal/deleteByIdCommonSeal.do", id)
                .compose(bindToLifecycle())
                .compose(getThread())
                .subscribe(new CommonCallBack<Object>(true, this) {
                    @Override
                    public void onCallBackSuccess(Object o) {
                        showToast("撤销成功");
                        // The screen closes only on success, since the record it shows no longer
                        // exists.
                        finish();
                    }
                });
    }

    @OnClick(R.id.tv_cb)
    void cb() {
        // The auditors' id list is sent as its toString text with the request id; the screen stays
        // open afterwards.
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
