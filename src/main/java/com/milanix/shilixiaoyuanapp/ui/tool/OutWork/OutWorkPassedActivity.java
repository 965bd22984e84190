/*
 * Shows a passed out-of-office work record as read-only text. init() first fills id and data from
 * the launch Intent, then copies the record's fields into the bound views. The one exception is
 * the user name, which comes from the logged-in user rather than the record.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.OutWork;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.example.api.InjectParam;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.entity.ToolOutWorkDetailEntity;
import com.milanix.shilixiaoyuanapp.activity.other.ChosePeopleActivity;
import com.milanix.shilixiaoyuanapp.view.NumberEditText;

@ActivityInfo(layout = R.layout.activity_out_work_passed_fragment, title = "已通过")
public class OutWorkPassedActivity extends BaseActivity {
    /**
     * Filled only by the JumpCenter bind() call in init(); it is not set anywhere else in this
     * class.
     */
    @InjectParam
    ToolOutWorkDetailEntity data;
    @InjectParam
    int id;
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

    @Override
    protected void init() {
        // Must run before the lines below, because they all read data.
        OutWorkPassedActivity__JumpCenter.bind(this);
        tvUserName.setText(UserRequest.getInstance().getUser().getCnname());
        tvNowDayTime.setText(data.getInntime());
        editWhere.setText(data.getSite());
        tvStartTime.setText(data.getStartDate());
        tvEndTime.setText(data.getEndDate());
        // The duration is turned into a String because setText(int) would treat the number as a
        // string resource id.
        editDay.setText(String.valueOf(data.getDuration()));
        editContent.setText(data.getBody());
        // The auditor value is converted into display text by the people-picker's helper.
        tvSpr.setText(ChosePeopleActivity.getPeoplesInfos(data.getAuditor()));
    }
}
