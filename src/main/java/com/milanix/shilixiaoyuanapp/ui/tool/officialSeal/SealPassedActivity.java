/*
 * Displays an approved official seal application. On init it fills each field view from the
 * injected detail entity and the current user's name, and it offers no edit or submit actions.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.officialSeal;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.example.api.InjectParam;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.entity.ToolOfficialSealDetailEntity;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.activity.other.ChosePeopleActivity;
import com.milanix.shilixiaoyuanapp.view.NumberEditText;

@ActivityInfo(title = "已通过", layout = R.layout.activity_seal_passed)
public class SealPassedActivity extends BaseActivity {
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_now_day_time)
    TextView tvNowDayTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.tv_file_type)
    TextView tvFileType;
    @BindView(R.id.tv_seal_type)
    TextView tvSealType;
    @BindView(R.id.edit_content)
    NumberEditText editContent;
    @BindView(R.id.tv_spr)
    TextView tvSpr;
    @BindView(R.id.edit_nums)
    EditText editNums;
    @InjectParam
    int id;
    @InjectParam
    ToolOfficialSealDetailEntity data;

    @Override
    protected void init() {
        // Must run first because every following line reads the injected data field.
        SealPassedActivity__JumpCenter.bind(this);
        tvUserName.setText(UserRequest.getInstance().getUser().getCnname());
        tvNowDayTime.setText(data.getIntime());
        tvTime.setText(data.getApplytime());
        // String.valueOf turns the copy count into text. Passing a raw int to setText would be
        // read as a string resource id instead.
        editNums.setText(String.valueOf(data.getFilecopies()));
        tvFileType.setText(data.getFiletype());
        editName.setText(data.getFilename());
        tvSealType.setText(data.getType().getDName());
        editContent.setText(data.getBody());
        // The auditor list from the entity is turned into one display string by
        // ChosePeopleActivity.getPeoplesInfos.
        tvSpr.setText(ChosePeopleActivity.getPeoplesInfos(data.getAuditor()));
    }
}
