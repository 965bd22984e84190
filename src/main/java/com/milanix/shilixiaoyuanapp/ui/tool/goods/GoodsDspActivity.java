/*
 * Shows a pending goods request and lets the user withdraw it or urge its approvers. The request
 * entity and its id arrive as injected parameters, and init binds them through the jump helper
 * before any field is read. It then fills the read-only views from the entity and from the current
 * user's name. Both button handlers send the id to the tool service, tied to the activity
 * lifecycle and to the threading set by getThread. A withdrawal closes the screen on success,
 * while an urge only shows a toast.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.goods;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.api.InjectParam;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.other.ChosePeopleActivity;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.entity.ToolWplyDetailEntity;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.view.NumberEditText;

/**
 * 待审批
 */
@ActivityInfo(layout = R.layout.activity_goods_dsp, title = "待审批")
public class GoodsDspActivity extends BaseActivity {
    @BindView(R.id.tv_spr)
    TextView tvSpr;
    @BindView(R.id.tv_bm)
    TextView tvBm;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_num)
    EditText editNum;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_now_day_time)
    TextView tvNowDayTime;
    @BindView(R.id.edit_content)
    NumberEditText editContent;
    @BindView(R.id.tv_cb)
    TextView tvCb;

    @InjectParam
    ToolWplyDetailEntity data;
    @InjectParam
    int id;

    @Override
    protected void init() {
        // This must run first because it fills data and id, which the lines below and both click
        // handlers read.
        GoodsDspActivity__JumpCenter.bind(this);
        tvUserName.setText(UserRequest.getInstance().getUser().getCnname());
        tvNowDayTime.setText(data.getIntime());
        editName.setText(data.getGet());
        editNum.setText(data.getCount());
        tvBm.setText(data.getDepartment().getDName());
        editContent.setText(data.getBody());
        // Approver names are built from the auditor list by the shared people helper, and cb later
        // turns the same list into ids.
        tvSpr.setText(ChosePeopleActivity.getPeoplesInfos(data.getAuditor()));
        //已催办过的不能再催办
        tvCb.setEnabled(!data.isUrge());
    }

    //撤销申请
    @OnClick(R.id.tv_cx)
    void delete() {
        // This sends the request id to the delete endpoint path. On success the screen finishes,
        // so the withdrawn request is no longer shown.
        HttpHeper.get().toolService()
                .toolDelete("goods/deleteByIdGoods.do", id)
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

    //催办
    @OnClick(R.id.tv_cb)
    void cb() {
        // The auditors' id list is sent as its toString text, together with the request id. The
        // button is disabled in init when the request was already urged. Success here only shows a
        // toast and leaves the button enabled, so it can still be pressed again on this screen.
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
