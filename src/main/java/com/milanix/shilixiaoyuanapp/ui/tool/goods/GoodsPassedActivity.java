/*
 * Shows a goods request read-only under the approved title. It fills the same layout fields in the
 * same steps as the pending screen, but has no buttons and makes no network calls. init must bind
 * the injected entity and id before it reads them.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.goods;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.example.api.InjectParam;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.other.ChosePeopleActivity;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.entity.ToolWplyDetailEntity;
import com.milanix.shilixiaoyuanapp.view.NumberEditText;

@ActivityInfo(layout = R.layout.activity_goods_passed, title = "已通过")
public class GoodsPassedActivity extends BaseActivity {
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

    @InjectParam
    ToolWplyDetailEntity data;
    @InjectParam
    int id;

    @Override
    protected void init() {
        // This fills data and id. Without it, data stays null and the data reads below would fail.
        GoodsPassedActivity__JumpCenter.bind(this);
        tvUserName.setText(UserRequest.getInstance().getUser().getCnname());
        tvNowDayTime.setText(data.getIntime());
        editName.setText(data.getGet());
        editNum.setText(data.getCount());
        tvBm.setText(data.getDepartment().getDName());
        editContent.setText(data.getBody());
        // Approver names are built from the auditor list by the shared people helper.
        tvSpr.setText(ChosePeopleActivity.getPeoplesInfos(data.getAuditor()));
    }
}
