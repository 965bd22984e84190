/*
 * Shows a rejected official seal application, including its rejection reason, pre-filled from the
 * injected detail entity, and lets the user edit and resubmit it. Shared state in time, sealTypeId
 * and sqrIds starts from the old application and is changed by the pickers and the approver
 * chooser. Seal types and auditors are fetched once through getTypeAndAuditor and cached in
 * choseData before a picker or the chooser opens. The chooser's result returns through
 * RxEventProcessor to the recipient method. upData validates every field and posts the record with
 * the approver ids.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.officialSeal;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.example.api.InjectParam;
import com.google.gson.Gson;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.entity.ToolOfficialSealDetailEntity;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.entity.BasePickerTypeEntity;
import com.milanix.shilixiaoyuanapp.entity.PeopleEntity;
import com.milanix.shilixiaoyuanapp.entity.ToolOfficialSealChoseEntity;
import com.milanix.shilixiaoyuanapp.entity.commitdata.OfficialSealCommitData;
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

@ActivityInfo(title = "未通过", layout = R.layout.activity_seal_wtg)
public class SealWtgActivity extends BaseActivity {

    /**
     * Sent to the chooser as its tag; the recipient listens on tag + 3, which is
     * "SealWtgActivity3".
     */
    public static final String tag = "SealWtgActivity";
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_file_type)
    TextView tvFileType;
    @BindView(R.id.tv_seal_type)
    TextView tvSealType;
    @BindView(R.id.tv_spr)
    TextView tvSpr;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_now_day_time)
    TextView tvNowDayTime;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_nums)
    EditText editNums;
    @BindView(R.id.edit_content)
    NumberEditText editContent;
    @BindView(R.id.tv_wtg)
    TextView tvWtg;
    @InjectParam
    ToolOfficialSealDetailEntity data;
    @InjectParam
    int id;

    /**
     * Approver ids to submit: replaced in init and again by each chooser result. An empty list
     * blocks upData.
     */
    List<Integer> sqrIds = new ArrayList<>();
    private String time;
    /**
     * Null until the first successful fetch, so it doubles as the "already loaded" flag for both
     * pickers.
     */
    ToolOfficialSealChoseEntity choseData;
    /**
     * People list handed to the chooser: filled from the fetched auditors, then replaced by
     * whatever the chooser returns.
     */
    private ArrayList<PeopleEntity> peopleEntities = new ArrayList<>();

    private int fileTypeId = -1;
    /**
     * -1 means no seal type is chosen, and upData refuses to submit in that state.
     */
    private int sealTypeId = -1;

    @Override
    protected void init() {
        // Binding lets the @Recipient method below receive chooser results; onDestroy undoes it.
        RxEventProcessor.get().bind(this);
        SealWtgActivity__JumpCenter.bind(this);

        tvUserName.setText(UserRequest.getInstance().getUser().getCnname());
        tvNowDayTime.setText(data.getIntime());
        tvTime.setText(data.getApplytime());
        editNums.setText(String.valueOf(data.getFilecopies()));
        tvFileType.setText(data.getFiletype());
        editName.setText(data.getFilename());
        tvSealType.setText(data.getType().getDName());
        editContent.setText(data.getBody());
        tvWtg.setText(data.getRefute());
        tvSpr.setText(ChosePeopleActivity.getPeoplesInfos(data.getAuditor()));


        // Seeding time and sealTypeId from the old application lets an unchanged form pass
        // validation without re-picking.
        time = data.getApplytime();
        sealTypeId = data.getType().getDId();

        // Only ids are seeded here; peopleEntities stays empty until getChoseData succeeds.
        sqrIds = ChosePeopleActivity.getIdList(data.getAuditor());
    }

    @OnClick(R.id.tv_up)
    void upData() {
        // This local data shadows the injected field of the same name.
        OfficialSealCommitData data = new OfficialSealCommitData();

        // Checks run in form order; the first missing value shows a toast and returns before any
        // request is made.
        if (TextUtils.isEmpty(time)) {
            showToast("请选择时间");
            return;
        }
        data.setApplytime(time);

        String name = editName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入文件名称");
            return;
        }
        data.setFilename(name);

        String nums = editNums.getText().toString();
        if (TextUtils.isEmpty(nums)) {
            showToast("请输入文件份数");
            return;
        }
        data.setFilecopies(nums);

        // The file type is taken from the label text, so both the pre-filled value and a picked
        // value pass.
        String fileType = tvFileType.getText().toString();
        if (TextUtils.isEmpty(fileType)) {
            showToast("请选择文件类型");
            return;
        }
        data.setFiletype(fileType);

        if (sealTypeId == -1) {
            showToast("请选择印章类型");
            return;
        }
        data.setType(String.valueOf(sealTypeId));

        String text = editContent.getText();
        if (TextUtils.isEmpty(text)) {
            showToast("请输入会议内容");
            return;
        }

        data.setBody(text);


        if (sqrIds.size() == 0) {
            showToast("请选择审批人");
            return;
        }
        // The single record is wrapped in a list so Gson emits a JSON array with one object.
        // sqrIds.toString() sends ids like [3, 7] in ArrayList's format.
        List<OfficialSealCommitData> mD = new ArrayList<>();

        Gson gson = new Gson();

        mD.add(data);
        String json = gson.toJson(mD);
        HttpHeper.get().toolService().commitOfficialSeal(json, sqrIds.toString()).compose(bindToLifecycle()).compose(getThread()).subscribe(new CommonCallBack<Object>(true, this) {
            @Override
            public void onCallBackSuccess(Object o) {
                // Only the success path shows a toast here; the form stays open with its values.
                SealWtgActivity.this.showToast("提交成功");
            }
        });
    }

    @OnClick(R.id.layout_chose_time)
    public void onLayoutChoseTimeClicked() {
        PickerViewProvider.getTimePicker(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked date is stored as text for upData and also shown on screen.
                time = TimeUtils.dateToStrM(date);
                tvTime.setText(time);
            }
        }).show();
    }

    @OnClick(R.id.layout_chose_file_type)
    public void onLayoutChoseFileTypeClicked() {
        List<BasePickerTypeEntity> typeEntityList = new ArrayList<>();
        // The options are fixed; options1 is the index into this list, so choosing 0 shows the
        // first entry.
        typeEntityList.add(new BasePickerTypeEntity("原件"));
        typeEntityList.add(new BasePickerTypeEntity("复印件"));
        PickerViewProvider.getCommonPicker(this, typeEntityList, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvFileType.setText(typeEntityList.get(options1).getName());
            }
        }).show();
    }

    @OnClick(R.id.layout_chose_seal_type)
    public void onLayoutChoseSealTypeClicked() {

        // The first tap fetches the data, and the callback opens the picker; later taps reuse the
        // cached choseData.
        if (choseData == null) {
            getChoseData(1);
        } else {
            showTypePicker(choseData.getType());
        }


    }

    private void showTypePicker(List<ToolOfficialSealChoseEntity.TypeEntity> list) {
        PickerViewProvider.getCommonPicker(this, list, (options1, option2, options3, v) -> {
            // Label and sealTypeId are set together so what is shown matches what is submitted.
            tvSealType.setText(list.get(options1).getName());
            sealTypeId = list.get(options1).getId();
        }).show();
    }


    /**
     * type 1 opens the seal type picker afterwards, any other value the approver chooser
     */
    private void getChoseData(int type) {
        HttpHeper.get().toolService().getTypeAndAuditor().compose(bindToLifecycle()).compose(getThread()).subscribe(new CommonCallBack<ToolOfficialSealChoseEntity>(true, this) {
            @Override
            public void onCallBackSuccess(ToolOfficialSealChoseEntity choseData) {
                SealWtgActivity.this.choseData = choseData;
                // Appends the server's auditors; later chooser results clear and replace this
                // list.
                peopleEntities.addAll(SealWtgActivity.this.choseData.getAuditor());
                // Argument 1 came from the seal type tap and 2 from the approver tap, so the
                // callback resumes the action that triggered the fetch.
                if (type == 1) {
                    showTypePicker(SealWtgActivity.this.choseData.getType());
                } else {
                    gotoChosePeople();
                }
            }
        });
    }

    @OnClick(R.id.layout_chose_spr)
    public void onLayoutChoseSprClicked() {
        // Same lazy pattern as the seal type tap, passing 2 so the fetch ends in the chooser.
        if (choseData == null) {
            getChoseData(2);
        } else {
            gotoChosePeople();
        }

    }

    private void gotoChosePeople() {
        // The chooser gets the current people and the tag; its result arrives later in
        // onChoseObjFinsh, not as a return value.
        ChosePeopleActivity__JumpCenter.builder(this).setData(peopleEntities).setTag(tag).create().go();
    }

    @Recipient(tag = tag + 3)
    void onChoseObjFinsh(int requestCode, String content, List<PeopleEntity> peopleEntities, List<Integer> ids) {
        // When no ids are returned the label is cleared, and the now-empty sqrIds makes upData ask
        // for an approver.
        tvSpr.setText(ids.size() == 0 ? "" : content);

        // Both lists are cleared and refilled rather than reassigned, so the chooser next opens
        // with this selection.
        this.sqrIds.clear();
        this.sqrIds.addAll(ids);
        this.peopleEntities.clear();
        this.peopleEntities.addAll(peopleEntities);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy stops chooser events from reaching a destroyed activity.
        RxEventProcessor.get().unBind(this);
    }
}
