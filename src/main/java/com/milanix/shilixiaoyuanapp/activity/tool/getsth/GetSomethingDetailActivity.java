/*
 * Shows one goods-pickup request and lets the viewer act on it, either as the applicant (form 0)
 * or as an approver (any other form). init reads a PurchaseDetailModel from the intent, and
 * initView builds the approval progress strip and goods rows from it. It then picks the applicant
 * or approver layout by form and status. Button clicks call HttpHeper services. Approver actions
 * reopen the screen with freshly fetched data. Approver choices arrive through RxEventProcessor in
 * onChoseObjFinsh and are kept in sqrIds, which commitSomting sends on resubmission.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.getsth;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.other.ChosePeopleActivity;
import com.milanix.shilixiaoyuanapp.adapter.tool.ToolProgressAdapter;
import com.milanix.shilixiaoyuanapp.adapter.tool.getsth.GetSomethingShowAdapter;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.Enum.ToolType;
import com.milanix.shilixiaoyuanapp.model.tool.AskForLeaveDetailModel;
import com.milanix.shilixiaoyuanapp.model.tool.PeopleModel;
import com.milanix.shilixiaoyuanapp.model.tool.ToolSendDataModel;
import com.milanix.shilixiaoyuanapp.model.tool.common.ExamineModel;
import com.milanix.shilixiaoyuanapp.model.tool.purchase.PurchaseDetailModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.TimeUtils;
import com.milanix.shilixiaoyuanapp.view.CustomStateText;
import com.milanix.shilixiaoyuanapp.view.LoadSuccessAndFailDialog;
import com.milanix.shilixiaoyuanapp.view.dialog.PopupDialog;
import com.tkk.api.RxEventProcessor;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

@ActivityInfo(layout = R.layout.activity_tool_get_something_detail)
public class GetSomethingDetailActivity extends BaseActivity {
    /**
     * Doubles as the intent extra key for the detail model and as the tag passed to
     * ChosePeopleActivity.
     */
    public final static String tag = "GetSomethingDetailActivity";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_spr)
    TextView tvSpr;

    @BindView(R.id.layout_chose_spr)
    RelativeLayout layoutChoseSpr;

    @BindView(R.id.edit_not_pass)
    EditText edit_notPass;

    @BindView(R.id.tv_show_num)
    TextView tv_show_num;

    @BindView(R.id.tv_notPass)
    TextView tv_notPass;

    @BindView(R.id.rl_notPass)
    RelativeLayout rl_notPass;

    @BindView(R.id.ll_cancle_and_go)
    LinearLayout ll_cancleAndGo;

    @BindView(R.id.rlv_progress)
    RecyclerView rlv_progress;

    @BindView(R.id.tv_up)
    CustomStateText tvUp;

    @BindView(R.id.iv_select_spr)
    ImageView iv_select_spr;

    @BindView(R.id.cancle)
    CustomStateText cancle;

    @BindView(R.id.toDo)
    CustomStateText toDo;

    private GetSomethingShowAdapter quickAdapter;
    private PurchaseDetailModel detailModel;

    /**
     * Cache of selectable approvers: filled by the first network load in choseSpr and replaced on
     * each selection.
     */
    private ArrayList<PeopleModel> peoples = new ArrayList<>();
    /**
     * Approver user ids sent on resubmit. They are seeded from the progress list in initProgress
     * and replaced by onChoseObjFinsh.
     */
    List<Integer> sqrIds = new ArrayList<>();

    /**
     * The current user's own examine status, set in initProgress. It stays 0 if the user is not a
     * non-first entry of the examine list.
     */
    private int examineStatus;

    /**
     * Editable goods rows shown by the adapter and serialized to JSON by commitSomting.
     */
    private List<ToolSendDataModel> dataModels = new ArrayList<>();

    @Override
    protected void init() {
        // Binding comes first so approver-selection events can reach onChoseObjFinsh.
        RxEventProcessor.get().bind(this);
        detailModel = (PurchaseDetailModel) getIntent().getSerializableExtra(tag);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Releases the event subscription before the activity is torn down.
        RxEventProcessor.get().unBind(this);
        super.onDestroy();
    }

    private void initView() {
        layoutChoseSpr.setClickable(false);
        tvUp.setVisibility(View.GONE);
        ll_cancleAndGo.setVisibility(View.GONE);
        rl_notPass.setVisibility(View.GONE);

        // Must run before initApproval, because it sets examineStatus, which initApproval reads
        // for status 3.
        initProgress();

        // The reason box is read-only by default; only the approver's pending case in initApproval
        // makes it editable.
        edit_notPass.setFocusable(false);
        edit_notPass.setFocusableInTouchMode(false);

        edit_notPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updates the length counter against the 100-character cap, e.g. "abc" gives
                // "3/100".
                tv_show_num.setText(edit_notPass.getText().toString().isEmpty() ? "0/100" : edit_notPass.getText().toString().length() + "/100");
            }
        });

        if (detailModel.getForm() == 0) {
            //个人
            initDetail();
        } else {
            initApproval();
        }


        // Converts each received goods item into a ToolSendDataModel row, so the same rows can be
        // edited and resubmitted.
        List<PurchaseDetailModel.GoodsReceive> goodsReceive = detailModel.getGoodsReceive();

        for (int i = 0; i < goodsReceive.size(); i++) {
            PurchaseDetailModel.GoodsReceive receive = goodsReceive.get(i);
            ToolSendDataModel model = new ToolSendDataModel();
            model.setName(receive.getWuPinName());
            model.setCount(receive.getWuPinCount());
            model.setUseDepartmentName(receive.getUseDepartmentName());
            model.setReceiveCause(receive.getReceiveCause());
            dataModels.add(model);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(quickAdapter);
    }

    /**
     * Applicant layout: revoke/urge buttons for pending statuses 2 and 3, read-only for 4. Status
     * 5 enables row editing (adapter flag true), the approver picker, the resubmit button and the
     * rejection reason.
     */
    private void initDetail() {
        cancle.setText("撤  销");
        toDo.setText("催  办");
        switch (detailModel.getStatus()) {
            case 2://待审批
                setTitle("待审批");
                quickAdapter = new GetSomethingShowAdapter(dataModels, this, false);
                ll_cancleAndGo.setVisibility(View.VISIBLE);
                break;
            case 3://待审批
                setTitle("待审批");
                quickAdapter = new GetSomethingShowAdapter(dataModels, this, false);
                ll_cancleAndGo.setVisibility(View.VISIBLE);
                break;
            case 4:
                setTitle("已通过");
                quickAdapter = new GetSomethingShowAdapter(dataModels, this, false);
                break;
            case 5: //未通过重新提交
                setTitle("未通过");
                quickAdapter = new GetSomethingShowAdapter(dataModels, this, true);
                layoutChoseSpr.setClickable(true);
                iv_select_spr.setVisibility(View.VISIBLE);
                tvUp.setVisibility(View.VISIBLE);
                rl_notPass.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Approver layout: the approver picker is hidden and the two buttons become reject and
     * approve.
     */
    private void initApproval() {
        quickAdapter = new GetSomethingShowAdapter(dataModels, this, false);
        layoutChoseSpr.setVisibility(View.GONE);

        cancle.setText("未通过");
        toDo.setText("通  过");

        int status = detailModel.getStatus();

        // Status 3 is overall pending, so the current user's own step decides what to show.
        // Example: if examineStatus is 4, the approver sees the passed view even while others are
        // still pending. If examineStatus is 0, no branch below matches.
        if (status == 3) {
            status = examineStatus;
        }

        if (status == 5) {
            rl_notPass.setVisibility(View.VISIBLE);
            setTitle("未通过");
            rl_notPass.setBackgroundResource(R.drawable.et_xuxian_bg2);
            edit_notPass.setTextColor(getResources().getColor(R.color.color_white));
            tv_notPass.setTextColor(getResources().getColor(R.color.color_white));
        } else if (status == 3) {
            ll_cancleAndGo.setVisibility(View.VISIBLE);
            rl_notPass.setVisibility(View.VISIBLE);
            rl_notPass.setBackgroundResource(R.drawable.et_xuxian_bg);
            edit_notPass.setTextColor(getResources().getColor(R.color.color_text_333));
            tv_notPass.setTextColor(getResources().getColor(R.color.progress_line_green));
            edit_notPass.setFocusable(true);
            edit_notPass.setFocusableInTouchMode(true);
            setTitle("待审批");
        } else if (status == 4) {
            setTitle("已通过");
        }
    }

    /**
     * Builds the horizontal progress strip and the approver names and ids from the examine list.
     * An empty list hides the strip and leaves tvSpr and sqrIds untouched.
     */
    private void initProgress() {
        List<ExamineModel> examine = detailModel.getExamine();
        if (examine.size() < 1) {
            rlv_progress.setVisibility(View.GONE);
            return;
        }

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlv_progress.setLayoutManager(manager);

        ArrayList<AskForLeaveDetailModel.ExamineDetail> datas = new ArrayList<>();
        String nameString = "0";
        for (ExamineModel model : examine) {
            // Records this user's status, skipping the entry with sort 1.
            if (model.getId() == UserRequest.getInstance().getUser().getUserId() && model.getSort() != 1) {
                examineStatus = model.getExamineStatus();
            }

            AskForLeaveDetailModel.ExamineDetail detail = new AskForLeaveDetailModel.ExamineDetail();
            detail.setName(model.getName());
            detail.setExamineStatus(model.getStatus());
            detail.setTime(model.getTime());
            detail.setNotPassCause(model.getNotPassCause());
            datas.add(detail);

            // The "0" sentinel skips the first entry. Later names are comma-joined and their ids
            // collected. Example: entries A, B, C give tvSpr "B,C" and sqrIds [idB, idC].
            if (nameString.equals("0")) {
                nameString = "";
            } else {
                if (TextUtils.isEmpty(nameString)) {
                    nameString = model.getName();
                    sqrIds.add(model.getId());
                } else {
                    nameString = nameString + "," + model.getName();
                    sqrIds.add(model.getId());
                }
            }

            // A rejected entry fills the reason box and its counter, with white counter text.
            if (detail.getExamineStatus() == 5) {
                edit_notPass.setText(TextUtils.isEmpty(detail.getNotPassCause()) ? "" : detail.getNotPassCause());
                tv_show_num.setText(edit_notPass.getText().toString().isEmpty() ? "0/100" : edit_notPass.getText().toString().length() + "/100");
                tv_show_num.setTextColor(Color.WHITE);
            }
        }

        tvSpr.setText(nameString);

        // Finds where the strip stops. The first status 5 gives its index and node type 0.
        // Otherwise the first status 3 gives its index with type 1. Otherwise the last index is
        // used with type 2. Example: statuses [4,4,3,1] give index 2 and type 1; [4,4] gives index
        // 1 and type 2.
        int endNodeIndex = 0;
        int nodeType = 1;

        for (int i = 0; i < datas.size(); i++) {
            AskForLeaveDetailModel.ExamineDetail data = datas.get(i);
            if (data.getExamineStatus() == 5) {
                edit_notPass.setText(TextUtils.isEmpty(data.getNotPassCause()) ? "" : data.getNotPassCause());
                tv_show_num.setText(edit_notPass.getText().toString().isEmpty() ? "0/100" : edit_notPass.getText().toString().length() + "/100");
                tv_show_num.setTextColor(Color.WHITE);
                endNodeIndex = i;
                nodeType = 0;
                break;
            } else if (data.getExamineStatus() == 3) {
                endNodeIndex = i;
                break;
            } else if (i == datas.size() - 1) {
                endNodeIndex = i;
                nodeType = 2;
            }
        }

        rlv_progress.setAdapter(new ToolProgressAdapter(datas, endNodeIndex, nodeType, this));
    }

    /**
     * Loads the common approver list only once per screen, then opens the picker with the cached
     * list.
     */
    @OnClick({R.id.layout_chose_spr})
    void choseSpr() {
        if (peoples.size() == 0) {
            HttpHeper.get().toolService().getCommonSpr(UserRequest.getInstance().getUser().getSchoolId())
                    .compose(bindToLifecycle())
                    .compose(getThread())
                    .subscribe(new CommonCallBack<ArrayList<PeopleModel>>(true, this) {
                        @Override
                        public void onCallBackSuccess(ArrayList<PeopleModel> result) {
                            peoples.addAll(result);

                            Intent intent = new Intent(GetSomethingDetailActivity.this, ChosePeopleActivity.class);
                            intent.putExtra("data", peoples);
                            intent.putExtra("action", 2);
                            intent.putExtra("tag", tag);
                            startActivity(intent);
                        }
                    });
        } else {
            Intent intent = new Intent(GetSomethingDetailActivity.this, ChosePeopleActivity.class);
            intent.putExtra("data", peoples);
            intent.putExtra("action", 2);
            intent.putExtra("tag", tag);
            startActivity(intent);
        }
    }

    /**
     * Selection callback from the companion binder. An empty id list blanks the label. Ids and the
     * people cache are replaced, not merged.
     */
    void onChoseObjFinsh(String data, List<PeopleModel> peoples, List<Integer> ids) {
        tvSpr.setText(ids.size() == 0 ? "" : data);
        sqrIds.clear();
        sqrIds.addAll(ids);
        this.peoples.clear();
        this.peoples.addAll(peoples);
    }

    @OnClick({R.id.cancle, R.id.toDo})
    void action(View view) {
        // Form 0 is the applicant's own request, so the buttons mean revoke/urge. Any other form
        // means reject/approve.
        if (detailModel.getForm() == 0) {
            cancleOrTodo(view);
        } else {
            yesOrNo(view);
        }
    }

    /**
     * The cancel button sends 0 (revoke) and the other sends 1 (urge), only after the confirm
     * dialog. A revoke closes the screen on success.
     */
    private void cancleOrTodo(View view) {
        int finalStatus = -1;

        String dialogMessage = "";

        switch (view.getId()) {
            case R.id.cancle:
                finalStatus = 0;
                dialogMessage = "确定撤销吗？";
                break;
            case R.id.toDo:
                finalStatus = 1;
                dialogMessage = "确定催办吗？";
                break;
        }

        // An effectively final copy, needed for capture inside the dialog lambda.
        final int finalStatus1 = finalStatus;

        PopupDialog.create(this, null, dialogMessage, "确定", v -> {
            HttpHeper.get().toolService().updateToolGoodsReceive(detailModel.getId(), finalStatus1)
                    .compose(getThread())
                    .compose(bindToLifecycle())
                    .subscribe(new CommonCallBack<String>(true, this) {
                        @Override
                        public void onCallBackSuccess(String result) {
                            LoadSuccessAndFailDialog.showSuccess(GetSomethingDetailActivity.this, result);

                            if (finalStatus1 == 0) {
                                finish();
                            }
                        }
                    });
        }, "取消", null, true, false, false).show();
    }

    /**
     * Reject requires a non-empty reason and sends result 2 with it. Approve sends 1 with an empty
     * reason. Both reload the screen on success, or after the dialog shown for the
     * on1004CodeCallBack case.
     */
    private void yesOrNo(View view) {
        switch (view.getId()) {
            case R.id.cancle://未通过
                String reason = edit_notPass.getText().toString();
                if (TextUtils.isEmpty(reason)) {
                    showToast("如未通过，请填写未通过原因...");
                    return;
                }

                HttpHeper.get().toolService().updateAskForLeaveExamine(ToolType.WPLQ.getType(), 2, reason, detailModel.getId())
                        .compose(getThread())
                        .compose(bindToLifecycle())
                        .subscribe(new CommonCallBack<String>() {
                            @Override
                            public void onCallBackSuccess(String result) {
                                LoadSuccessAndFailDialog.showSuccess(GetSomethingDetailActivity.this, result);
                                toNewPage();
                            }

                            @Override
                            public void on1004CodeCallBack(String message) {
                                PopupDialog.create(GetSomethingDetailActivity.this, null, message, "确定", v -> {
                                    toNewPage();
                                }, null, null, true, false, false).show();
                            }
                        });
                break;
            case R.id.toDo://通过
                HttpHeper.get().toolService().updateAskForLeaveExamine(ToolType.WPLQ.getType(), 1, "", detailModel.getId())
                        .compose(getThread())
                        .compose(bindToLifecycle())
                        .subscribe(new CommonCallBack<String>() {
                            @Override
                            public void onCallBackSuccess(String result) {
                                LoadSuccessAndFailDialog.showSuccess(GetSomethingDetailActivity.this, result);

                                toNewPage();
                            }

                            @Override
                            public void on1004CodeCallBack(String message) {
                                PopupDialog.create(GetSomethingDetailActivity.this, null, message, "确定", v -> {
                                    toNewPage();
                                }, null, null, true, false, false).show();
                            }
                        });
                break;
        }
    }

    /**
     * Refetches the detail and restarts this activity with it. The Gson round trip turns the
     * untyped result into a PurchaseDetailModel. The id is restored, and form is forced to 1 so
     * the new screen takes the approver path.
     */
    private void toNewPage() {
        HttpHeper.get().toolService().allTypeAskForLeaveDetails(detailModel.getId(), ToolType.WPLQ.getType())
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<Object>() {
                    @Override
                    public void onCallBackSuccess(Object o) {
                        Gson gson = new Gson();
                        String json = gson.toJson(o);
                        PurchaseDetailModel model = gson.fromJson(json, PurchaseDetailModel.class);
                        Intent intent = new Intent(GetSomethingDetailActivity.this, GetSomethingDetailActivity.class);
                        model.setId(detailModel.getId());
                        model.setForm(1);
                        intent.putExtra(tag, model);
                        startActivity(intent);
                        // Closes the old instance so only the refreshed screen stays on the back
                        // stack.
                        finish();
                    }
                });
    }

    /**
     * Resubmission, reachable only in the applicant's status-5 view where tvUp is visible.
     */
    @OnClick({R.id.tv_up})
    void commitSomting() {
        boolean isPass = true;
        // Checks each row field by field and stops at the first gap with a toast, so only one
        // problem is reported at a time.
        for (int i = 0; i < dataModels.size(); i++) {
            ToolSendDataModel model = dataModels.get(i);
            if (TextUtils.isEmpty(model.getName())) {
                showToast("请输入领用物品名称");
                isPass = false;
                break;
            } else if (model.getCount() < 1) {
                showToast("请输入领用数量");
                isPass = false;
                break;
            } else if (TextUtils.isEmpty(model.getUseDepartmentName())) {
                showToast("请选择使用部门");
                isPass = false;
                break;
            } else if (TextUtils.isEmpty(model.getReceiveCause())) {
                showToast("请输入领用事由");
                isPass = false;
                break;
            }
        }

        if (!isPass) {
            return;
        }

        if (sqrIds.size() < 1) {
            showToast("请选择审批人");
            return;
        }

        String shenpirens = "";


        // Comma-joins approver ids, e.g. [7, 12] gives "7,12".
        for (int i = 0; i < sqrIds.size(); i++) {
            if (TextUtils.isEmpty(shenpirens)) {
                shenpirens = "" + String.valueOf(sqrIds.get(i));
            } else {
                shenpirens = shenpirens + "," + String.valueOf(sqrIds.get(i));
            }
        }

        Gson gson = new Gson();
        String dataJson = gson.toJson(dataModels);

        HttpHeper.get().toolService().anewSubmit(UserRequest.getInstance().getUser().getCnname(),
                UserRequest.getInstance().getUser().getUserId(),
                TimeUtils.getNowNyr(), dataJson, shenpirens, 3, 3, detailModel.getId())
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<String>(true, this) {
                    @Override
                    public void onCallBackSuccess(String result) {
                        LoadSuccessAndFailDialog.showSuccess(GetSomethingDetailActivity.this, result);

                        clearFinish();
                    }
                });
    }

}
