/*
 * Screen for a goods requisition that came back as not passed ("未通过"). It shows the rejected
 * request with its values filled in and lets the user edit and submit it again. init takes id and
 * data from the launching Intent, registers for events, fills the views and sets sqrIds and
 * bmTypeId from the entity. The department and approver choices need a WplySqrandBmEntity fetched
 * from the server and cached in choseData; each click handler fetches it on first use and then
 * opens the picker or the people chooser. The chosen approvers come back as an event to
 * onChoseObjFinsh, and upData checks every field before it sends addWply.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.goods;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.api.InjectParam;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.entity.PeopleEntity;
import com.milanix.shilixiaoyuanapp.entity.ToolWplyDetailEntity;
import com.milanix.shilixiaoyuanapp.entity.WplySqrandBmEntity;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.activity.other.ChosePeopleActivity;
import com.milanix.shilixiaoyuanapp.activity.other.ChosePeopleActivity__JumpCenter;
import com.milanix.shilixiaoyuanapp.view.NumberEditText;
import com.milanix.shilixiaoyuanapp.view.PickerViewProvider;
import com.tkk.api.RxEventProcessor;
import com.tkk.api.annotation.Recipient;

import java.util.ArrayList;
import java.util.List;

@ActivityInfo(layout = R.layout.activity_goods_wtg, title = "未通过")
public class GoodsWtgActivity extends BaseActivity {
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
    @BindView(R.id.tv_wtg)
    TextView tvWtg;

    /**
     * Set from the Intent by GoodsWtgActivity__JumpCenter.bind at the start of init, so it is read
     * only after that call.
     */
    @InjectParam
    ToolWplyDetailEntity data;

    @InjectParam
    int id;


    /**
     * Null until the first getWplySqr response arrives, and the click handlers treat null as a
     * sign that a fetch is still needed.
     */
    WplySqrandBmEntity choseData;

    public static final String tag = "GoodsWtgActivity";
    /**
     * Ids of the chosen approvers. upData sends them as the list's toString, so ids 3 and 7 go to
     * the server as "[3, 7]".
     */
    List<Integer> sqrIds = new ArrayList<>();
    /**
     * The value -1 means no department, and upData refuses to submit it; init replaces it with the
     * department id of the loaded entity.
     */
    private int bmTypeId = -1;//使用部门id

    /**
     * Candidates handed to the people chooser, then replaced by the chooser's selection in
     * onChoseObjFinsh.
     */
    private ArrayList<PeopleEntity> peopleEntities = new ArrayList<>();

    @Override
    protected void init() {
        // Must come before the reads of data below, because the field stays null until it is
        // bound.
        GoodsWtgActivity__JumpCenter.bind(this);
        // Registers this activity so the matching events reach onChoseObjFinsh; onDestroy undoes
        // it.
        RxEventProcessor.get().bind(this);

        tvUserName.setText(UserRequest.getInstance().getUser().getCnname());
        tvNowDayTime.setText(data.getIntime());
        editName.setText(data.getGet());
        editNum.setText(data.getCount());
        tvBm.setText(data.getDepartment().getDName());
        editContent.setText(data.getBody());

        // The label and sqrIds both come from the same auditor list, so the shown approvers and
        // the submitted ids start out matching.
        tvSpr.setText(ChosePeopleActivity.getPeoplesInfos(data.getAuditor()));
        tvWtg.setText(data.getRefute());
        sqrIds = ChosePeopleActivity.getIdList(data.getAuditor());
        bmTypeId = data.getDepartment().getDId();
    }

    @OnClick(R.id.tv_up)
    void upData() {
        // The checks run in screen order and stop at the first missing value with a toast, so no
        // request is sent until every one passes.
        String name = editName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入领用物品名称");
            return;
        }

        String num = editNum.getText().toString();
        if (TextUtils.isEmpty(num)) {
            showToast("请输入领用物品数量");
            return;
        }

        if (bmTypeId == -1) {
            showToast("请选择使用部门");
            return;
        }
        String content = editContent.getText();
        if (TextUtils.isEmpty(content)) {
            showToast("请输入领用事由");
            return;
        }

        if (sqrIds.size() == 0) {
            showToast("请选择审批人");
            return;
        }

        HttpHeper.get().toolService().addWply(name, sqrIds.toString(), bmTypeId, num, content)
                .compose(bindToLifecycle())
                .compose(getThread())
                .subscribe(new CommonCallBack<Object>(true, this) {
                    @Override
                    public void onCallBackSuccess(Object o) {
                        showToast("提交成功");
                    }
                });
    }


    /**
     * One fetch serves both buttons: type 1 continues to the department picker, and any other
     * value opens the approver chooser.
     */
    private void getChoseData(int type) {
        HttpHeper.get().toolService().getWplySqr()
                .compose(bindToLifecycle())
                .compose(getThread())
                .subscribe(new CommonCallBack<WplySqrandBmEntity>(true, this) {
                    @Override
                    public void onCallBackSuccess(WplySqrandBmEntity choseData) {
                        GoodsWtgActivity.this.choseData = choseData;
                        // The fetched auditors are appended to the candidates that gotoChosePeople
                        // passes to the chooser.
                        peopleEntities.addAll(choseData.getAuditorVo());
                        if (type == 1) {
                            showTypePicker(choseData.getDepartment());
                        } else {
                            gotoChosePeople();
                        }
                    }
                });
    }

    @OnClick(R.id.layoout_bumen)
    public void onLayoutChoseBmClicked() {
        if (choseData == null) {
            getChoseData(1);
            return;
        }
        showTypePicker(choseData.getDepartment());
    }

    private void showTypePicker(List<WplySqrandBmEntity.DepartmentEntity> typeList) {
        // options1 is the index picked in typeList, and the label and bmTypeId are set from the
        // same entry so they stay consistent.
        PickerViewProvider.getCommonPicker(this, typeList, (options1, options2, options3, v) -> {
            tvBm.setText(typeList.get(options1).getDName());
            bmTypeId = typeList.get(options1).getDId();
        }).show();
    }

    private void gotoChosePeople() {
        ChosePeopleActivity__JumpCenter.builder(this)
                .setData(peopleEntities)
                .setTag(tag)
                .create()
                .go();
    }

    @OnClick(R.id.layout_chose_spr)
    public void onLayoutChoseSprClicked() {
        if (choseData == null) {
            getChoseData(2);
            return;
        }
        gotoChosePeople();
    }


    /**
     * The tag must equal the string that GoodsWtgActivity_SUBSCRIBE_INFO filters on, and the
     * parameters arrive in the event's positional order.
     */
    @Recipient(tag = "GoodsWtgActivity3")
    void onChoseObjFinsh(int type, String names, List<PeopleEntity> data, List<Integer> ids) {
        // With no ids selected the label is cleared and not set to the names string.
        tvSpr.setText(ids.size() == 0 ? "" : names);
        // Both lists are replaced, not appended to, so they always match the latest selection, and
        // the next chooser launch starts from it.
        sqrIds.clear();
        sqrIds.addAll(ids);
        peopleEntities.clear();
        peopleEntities.addAll(data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxEventProcessor.get().unBind(this);
    }
}
