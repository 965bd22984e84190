/*
 * Shows one purchase request, read from the intent, either to its applicant (form 0) or to an
 * approver (any other form), and lets each act on it. init binds the event bus and calls initView.
 * initView first builds the approval progress and approver list, then picks the applicant or
 * approver layout, then copies the goods into dataModels for the list adapter. Both action buttons
 * route through action: the applicant can withdraw or urge, and the approver can reject or
 * approve, after which toNewPage reloads the screen. A rejected request can be edited, have its
 * approvers rechosen through ChosePeopleActivity, and be resubmitted through commitPurchase.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.purchase;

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
import com.milanix.shilixiaoyuanapp.adapter.tool.purchase.PurchaseShowAdapter;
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

@ActivityInfo(layout = R.layout.activity_tool_purchase_detail)
public class PurchaseDetailActivity extends BaseActivity {
    /**
     * Serves as the intent extra key for the detail model and, with 2 appended, as the tag of the
     * approver-choice event that reaches onChoseObjFinsh.
     */
    public static final String tag = "PurchaseDetailActivity";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_show_num)
    TextView tv_show_num;

    @BindView(R.id.edit_notPass)
    EditText edit_notPass;
    @BindView(R.id.tv_notPass)
    TextView tv_notPass;
    @BindView(R.id.rl_notPass)
    RelativeLayout rl_notPass;
    @BindView(R.id.ll_cancleAndGo)
    LinearLayout ll_cancleAndGo;
    @BindView(R.id.cancle)
    CustomStateText cancle;
    @BindView(R.id.toDo)
    CustomStateText toDo;

    /**
     * Set once in init from the intent extra; all view setup and requests read its id, form, goods
     * and examine steps from here.
     */
    private PurchaseDetailModel detailModel;
    @BindView(R.id.layout_chose_spr)
    RelativeLayout layoutChoseSpr;
    @BindView(R.id.tv_spr)
    TextView tvSpr;
    @BindView(R.id.tv_menoy)
    TextView tvMenoy;
    @BindView(R.id.iv_select_spr)
    ImageView iv_select_spr;
    @BindView(R.id.rlv_progress)
    RecyclerView rlv_progress;
    @BindView(R.id.tvUp)
    CustomStateText tvUp;
    /**
     * Approver candidates: loaded once from the server in choseSpr, then replaced by the latest
     * selection in onChoseObjFinsh.
     */
    private ArrayList<PeopleModel> peoples = new ArrayList<>();
    /**
     * Approver user ids sent on resubmit; initProgress fills them from each examine step after the
     * first, and onChoseObjFinsh replaces them.
     */
    List<Integer> sqrIds = new ArrayList<>();
    /**
     * Goods rows built in initView and handed to the adapter; onPriceChange totals them and
     * commitPurchase validates and serializes them.
     */
    private List<ToolSendDataModel> dataModels = new ArrayList<>();
    private PurchaseShowAdapter quickAdapter;
    /**
     * The current user's own status from their examine step, set by initProgress; it stays 0 when
     * the user has no step.
     */
    private int examineStatus;
    /**
     * Running total, recomputed from scratch on each onPriceChange call.
     */
    double allPrice = 0d;

    @Override
    protected void init() {
        // Paired with the unBind call in onDestroy.
        RxEventProcessor.get().
                bind(this);
        // Precondition: the caller put a PurchaseDetailModel under the tag key; a missing extra
        // leaves detailModel null and initView fails on its first line.
        detailModel = (PurchaseDetailModel) getIntent().getSerializableExtra(tag);
        initView();
    }

    @Override
    protected void onDestroy() {
        RxEventProcessor.get().unBind(this);
        super.onDestroy();
    }

    /**
     * Order matters: initProgress runs before initApproval, which reads the examineStatus it sets,
     * and the goods rows are filled before the adapter is attached.
     */
    private void initView() {
        tvSpr.setText(detailModel.getExamineName());
        //总金额
        tvMenoy.setText(String.valueOf(detailModel.getAggregateAmount()));
        // All action controls start hidden or inert; the status branch below reveals only what the
        // current state allows.
        layoutChoseSpr.setClickable(false);
        tvUp.setVisibility(View.GONE);
        ll_cancleAndGo.setVisibility(View.GONE);
        rl_notPass.setVisibility(View.GONE);
        initProgress();
        //不显示点击拿到焦点弹出键盘
        edit_notPass.setFocusable(false);
        edit_notPass.setFocusableInTouchMode(false);
        // Form 0 is the applicant's view; any other value gives the approver's view.
        if (detailModel.getForm() == 0) {
            initDetail();
        } else {
            initApproval();
        }


        // Keeps the character counter in step with the rejection cause; for example, 12 characters
        // show 12/100. It is added after initProgress, so any cause preloaded there had its
        // counter set by hand.
        edit_notPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tv_show_num.setText(edit_notPass.getText().toString().isEmpty() ? "0/100" : edit_notPass.getText().toString().length() + "/100");

            }
        });

        // Copies each server goods entry into a ToolSendDataModel, the shape that commitPurchase
        // serializes to JSON when resubmitting.
        List<PurchaseDetailModel.GoodsReceive> listModel = detailModel.getGoodsReceive();
        for (int j = 0; j < listModel.size(); j++) {
            PurchaseDetailModel.GoodsReceive model = listModel.get(j);
            ToolSendDataModel goodsModel = new ToolSendDataModel();
            goodsModel.setName(model.getWuPinName());
            goodsModel.setCount(model.getWuPinCount());
            goodsModel.setEstimate(model.getEstimate());
            goodsModel.setUseDepartmentName(model.getUseDepartmentName());
            goodsModel.setUseTime(model.getUseTime());
            goodsModel.setReceiveCause(model.getReceiveCause());
            dataModels.add(goodsModel);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // quickAdapter was created by initDetail or initApproval above with this same dataModels
        // list, which is now filled.
        recyclerView.setAdapter(quickAdapter);
    }

    /**
     * Applicant view: the first goods entry's status decides the page for the whole request, so at
     * least one goods entry is required. Statuses 2 and 3 show the withdraw and urge buttons, and
     * 4 is read-only. Status 5 (rejected) makes the goods editable, wires live totals, allows
     * rechoosing approvers and shows the resubmit button.
     */
    private void initDetail() {
        int goods = detailModel.getGoodsReceive().get(0).getStatus();
        switch (goods) {
            case 2:
            case 3:
                setTitle("待审批");
                quickAdapter = new PurchaseShowAdapter(dataModels, this, false);
                ll_cancleAndGo.setVisibility(View.VISIBLE);
                break;
            case 4:
                setTitle("已通过");
                quickAdapter = new PurchaseShowAdapter(dataModels, this, false);
                break;
            case 5:
                setTitle("未通过");
                quickAdapter = new PurchaseShowAdapter(dataModels, this,true);
                quickAdapter.setPriceChange(this::onPriceChange);
                layoutChoseSpr.setClickable(true);
                iv_select_spr.setVisibility(View.VISIBLE);
                tvUp.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Approver view: a goods status of 3 is replaced by this user's own examineStatus. An approver
     * who already passed (4) or rejected (5) therefore sees that result instead of the pending
     * form. If the user has no step, examineStatus is 0 and no branch applies.
     */
    private void initApproval() {
        quickAdapter = new PurchaseShowAdapter(dataModels, this, false);
        layoutChoseSpr.setVisibility(View.GONE);
        cancle.setText("未通过");
        toDo.setText("通  过");
        int goodStatus = detailModel.getGoodsReceive().get(0).getStatus();
        if (goodStatus == 3) {
            goodStatus = examineStatus;
        }
        switch (goodStatus) {
            case 2:
                break;
            case 3:
                // Only while pending is the cause box made editable and the pass/reject buttons
                // shown; yesOrNo requires this text for a rejection.
                ll_cancleAndGo.setVisibility(View.VISIBLE);
                rl_notPass.setVisibility(View.VISIBLE);
                rl_notPass.setBackgroundResource(R.drawable.et_xuxian_bg);
                edit_notPass.setTextColor(getResources().getColor(R.color.color_text_333));
                tv_notPass.setTextColor(getResources().getColor(R.color.progress_line_green));
                edit_notPass.setFocusable(true);
                edit_notPass.setFocusableInTouchMode(true);
                setTitle("待审批");
                break;
            case 4:
                setTitle("已通过");
                break;
            case 5:
                // Rejected: the cause box stays read-only and shows the reason loaded by
                // initProgress, styled in white.
                rl_notPass.setVisibility(View.VISIBLE);
                setTitle("未通过");
                rl_notPass.setBackgroundResource(R.drawable.et_xuxian_bg2);
                edit_notPass.setTextColor(getResources().getColor(R.color.color_white));
                tv_notPass.setTextColor(getResources().getColor(R.color.color_white));
                break;
        }
    }

    /**
     * Builds the horizontal approval step list. In the same pass it sets the approver names,
     * sqrIds, this user's examineStatus and any rejection reason. With no steps the list is hidden
     * and none of these are set.
     */
    private void initProgress() {
        List<ExamineModel> examines = detailModel.getExamine();
        if (examines.size() < 1) {
            rlv_progress.setVisibility(View.GONE);
            return;
        }
        int curStatus = 0;
        int lineType = 1;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlv_progress.setLayoutManager(linearLayoutManager);
        ArrayList<AskForLeaveDetailModel.ExamineDetail> details = new ArrayList<>();
        // the first entry is skipped for the approver names and ids
        String examineNames = "0";
        for (ExamineModel model : examines) {
            // Steps with sort 1 are excluded when looking up the current user's own status.
            if (model.getId() == UserRequest.getInstance().getUser().getUserId() && model.getSort() != 1) {
                examineStatus = model.getExamineStatus();
            }
            AskForLeaveDetailModel.ExamineDetail d = new AskForLeaveDetailModel.ExamineDetail();
            d.setName(model.getName());
            d.setExamineStatus(model.getStatus());
            d.setTime(model.getTime());
            d.setNotPassCause(model.getNotPassCause());
            details.add(d);
            if (examineNames.equals("0")) {
                examineNames = "";
            } else if (TextUtils.isEmpty(examineNames)) {
                examineNames = model.getName();
                sqrIds.add(model.getId());
            } else {
                examineNames = examineNames + "," + model.getName();
                sqrIds.add(model.getId());
            }
            // A rejected step's cause is shown with its counter; the TextWatcher does not exist
            // yet, so the counter is set directly.
            if (d.getExamineStatus() == 5) {
                edit_notPass.setText(TextUtils.isEmpty(d.getNotPassCause()) ? "" : d.getNotPassCause());
                tv_show_num.setText(edit_notPass.getText().toString().isEmpty() ? "0/100" : edit_notPass.getText().toString().length() + "/100");
                tv_show_num.setTextColor(Color.WHITE);
            }

        }
        tvSpr.setText(examineNames);
        // Finds the step to highlight. The first pending step (3) keeps lineType 1, and the first
        // rejected step (5) sets lineType 0. If neither occurs, the last step is used with
        // lineType 2. E.g. statuses 4,4,3 give curStatus 2 and lineType 1; 4,5,3 give curStatus 1
        // and lineType 0; 4,4 give curStatus 1 and lineType 2.
        for (int i = 0; i < details.size(); i++) {
            AskForLeaveDetailModel.ExamineDetail detail = details.get(i);
            int statu = detail.getExamineStatus();
            if (statu == 3) {
                curStatus = i;
                break;
            } else if (statu == 5) {
                edit_notPass.setText(TextUtils.isEmpty(detail.getNotPassCause()) ? "" : detail.getNotPassCause());
                tv_show_num.setText(edit_notPass.getText().toString().isEmpty() ? "0/100" : edit_notPass.getText().toString().length() + "/100");
                tv_show_num.setTextColor(Color.WHITE);
                lineType = 0;
                curStatus = i;
                break;
            } else if (i == details.size() - 1) {
                lineType = 2;
                curStatus = i;
            }

        }

        ToolProgressAdapter adapter = new ToolProgressAdapter(details, curStatus, lineType, this);
        rlv_progress.setAdapter(adapter);
    }

    /**
     * Price callback from the editable adapter in the rejected state: sums count times estimate
     * over all rows. For example, 3 at 2.5 plus 2 at 10 gives 27.5. Any exception while reading
     * rows blanks the total.
     */
    void onPriceChange() {
        try {
            allPrice = 0d;
            for (int i = 0; i < dataModels.size(); i++) {
                double m = dataModels.get(i).getCount();
                double kg = dataModels.get(i).getEstimate();
                allPrice += m * kg;
            }
            tvMenoy.setText(String.valueOf(allPrice));
        } catch (Exception e) {
            tvMenoy.setText("");
        }
    }

    @OnClick(R.id.layout_chose_spr)
    void choseSpr() {
        // Candidates are fetched from the school's common approvers only while peoples is empty,
        // then cached; both paths open the chooser with the same extras.
        if (peoples.size() == 0) {
            HttpHeper.get().toolService()
                    .getCommonSpr(UserRequest.getInstance().getUser().getSchoolId())
                    .compose(bindToLifecycle())
                    .compose(getThread())
                    .subscribe(new CommonCallBack<ArrayList<PeopleModel>>(true, this) {
                        @Override
                        public void onCallBackSuccess(ArrayList<PeopleModel> data) {
                            // Filled before opening the chooser so later clicks skip the request;
                            // an empty response leaves peoples empty, and the next click fetches
                            // again.
                            peoples.addAll(data);
                            Intent intent = new Intent(PurchaseDetailActivity.this, ChosePeopleActivity.class);
                            intent.putExtra("data", peoples);
                            intent.putExtra("action", 2);
                            intent.putExtra("tag", tag);
                            startActivity(intent);
                        }
                    });
        } else {
            Intent intent = new Intent(PurchaseDetailActivity.this, ChosePeopleActivity.class);
            intent.putExtra("data", peoples);
            intent.putExtra("action", 2);
            intent.putExtra("tag", tag);
            startActivity(intent);
        }
    }

    /**
     * Result of the approver chooser, delivered by the bus subscription tagged
     * PurchaseDetailActivity2. The name is blanked when no ids were chosen. Both lists are
     * replaced rather than merged, so the next chooser opens with this selection as its data.
     */
    void onChoseObjFinsh(String objName, List<PeopleModel> objs, List<Integer> sqrIds) {
        tvSpr.setText(sqrIds.size() == 0 ? "" : objName);
        this.sqrIds.clear();
        this.sqrIds.addAll(sqrIds);
        peoples.clear();
        peoples.addAll(objs);
    }

    /**
     * Both buttons share this handler; form decides whether they mean withdraw/urge or
     * reject/approve.
     */
    @OnClick({R.id.cancle, R.id.toDo})
    void action(View v) {
        if (detailModel.getForm() == 0) {
            cancleOrTodo(v);
        } else {
            yesOrNo(v);
        }
    }

    void cancleOrTodo(View v) {
        int status = -1;
        String msg = "";
        switch (v.getId()) {
            case R.id.cancle:
                status = 0;
                msg = "确定撤销吗？";
                break;
            case R.id.toDo:
                status = 1;
                msg = "确定催办吗？";
                break;
        }
        // Copied to a final local so the dialog lambda can capture it.
        final int fStatus = status;
        PopupDialog.create(this, null, msg, "确定",
                view -> HttpHeper.get().toolService()
                        .updateToolPurchase(detailModel.getId(), fStatus)
                        .compose(getThread()).compose(bindToLifecycle()).subscribe(new CommonCallBack<String>(true, PurchaseDetailActivity.this) {
                    @Override
                    public void onCallBackSuccess(String data) {
                        LoadSuccessAndFailDialog.showSuccess(PurchaseDetailActivity.this, data);
                        if (fStatus == 0)
                            finish();
                    }
                }), "取消", null, true, false, false).show();
    }

    /**
     * Approver actions: reject sends result 2 with the typed cause, and approve sends 1 with an
     * empty cause. A rejection with no cause stops at a toast and sends nothing. On success, or in
     * the callback's 1004 case once its message is confirmed, the screen reloads via toNewPage.
     */
    private void yesOrNo(View v) {
        switch (v.getId()) {
            case R.id.cancle:
                //不通过
                String causeStr = edit_notPass.getText().toString();
                if (TextUtils.isEmpty(causeStr)) {
                    showToast("如未通过，请填写未通过原因...");
                } else {
                    HttpHeper.get().toolService().updateAskForLeaveExamine(ToolType.CG.getType(),
                            2, causeStr, detailModel.getId())
                            .compose(getThread()).compose(bindToLifecycle()).subscribe(new CommonCallBack<String>() {
                        @Override
                        public void onCallBackSuccess(String data) {
                            LoadSuccessAndFailDialog.showSuccess(PurchaseDetailActivity.this, data);
                            toNewPage();
                        }

                        @Override
                        public void on1004CodeCallBack(String msg) {
                            PopupDialog.create(PurchaseDetailActivity.this, null, msg, "确定",
                                    view -> toNewPage(), null, null, true, false, false).show();
                        }
                    });
                }
                break;
            case R.id.toDo:
                HttpHeper.get().toolService().updateAskForLeaveExamine(ToolType.CG.getType(),
                        1, "", detailModel.getId())
                        .compose(getThread()).compose(bindToLifecycle()).subscribe(new CommonCallBack<String>() {
                    @Override
                    public void onCallBackSuccess(String data) {
                        LoadSuccessAndFailDialog.showSuccess(PurchaseDetailActivity.this, data);
                        toNewPage();
                    }

                    @Override
                    public void on1004CodeCallBack(String msg) {
                        PopupDialog.create(PurchaseDetailActivity.this, null, msg, "确定",
                                view -> toNewPage(), null, null, true, false, false).show();
                    }
                });
                break;
        }

    }

    /**
     * Reloads the request from the server, opens a fresh copy of this screen with it, and finishes
     * the current one. The untyped response becomes a PurchaseDetailModel through a Gson round
     * trip, to JSON and back. The id is copied over and form is forced to 1, so the new screen
     * opens in the approver view.
     */
    private void toNewPage() {
        HttpHeper.get().toolService()
                .allTypeAskForLeaveDetails(detailModel.getId(), ToolType.CG.getType())
                .compose(getThread())
                .compose(bindToLifecycle()).subscribe(new CommonCallBack<Object>() {
            @Override
            public void onCallBackSuccess(Object o) {
                Gson gs = new Gson();
                String s = gs.toJson(o);
                PurchaseDetailModel model = gs.fromJson(s, PurchaseDetailModel.class);
                Intent intent = new Intent(PurchaseDetailActivity.this, PurchaseDetailActivity.class);
                model.setId(detailModel.getId());
                model.setForm(1);
                intent.putExtra(tag, model);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Resubmits an edited rejected request. Validation stops at the first invalid field of the
     * first bad row and shows its toast. Count and estimate must each be at least 1, so a unit
     * price of 0.5 is refused. Approvers must be chosen, and their ids are joined with commas,
     * e.g. 7 and 9 become "7,9".
     */
    @OnClick(R.id.tvUp)
    void commitPurchase() {
        boolean isTrue = true;
        for (int i = 0; i < dataModels.size(); i++) {
            ToolSendDataModel good = dataModels.get(i);
            if (TextUtils.isEmpty(good.getName())) {
                isTrue = false;
                showToast("请输入物品名称");
                break;
            } else if (good.getCount() < 1) {
                isTrue = false;
                showToast("请输入采购数量");
                break;
            } else if (good.getEstimate() < 1) {
                isTrue = false;
                showToast("请输入预估单价");
                break;
            } else if (TextUtils.isEmpty(good.getUseDepartmentName())) {
                isTrue = false;
                showToast("请选择部门");
                break;
            } else if (TextUtils.isEmpty(good.getUseTime())) {
                isTrue = false;
                showToast("请输入时间");
                break;
            } else if (TextUtils.isEmpty(good.getReceiveCause())) {
                isTrue = false;
                showToast("请输入采购事由");
                break;
            }
        }
        if (!isTrue) return;
        if (sqrIds.size() < 1) {
            showToast("请选择审批人");
            return;
        }
        String sqr = "";
        for (int j = 0; j < sqrIds.size(); j++) {
            sqr = TextUtils.isEmpty(sqr) ? sqr + sqrIds.get(j) : sqr + "," + sqrIds.get(j);
        }

        // All goods rows are sent as one JSON string; on success clearFinish closes the screen.
        Gson gs = new Gson();
        String goods = gs.toJson(dataModels);
        HttpHeper.get().toolService()
                .addToolPurchase(UserRequest.getInstance().getUser().getCnname(), UserRequest.getInstance().getUser().getUserId(),
                        TimeUtils.getNowNyr(), goods, sqr, 4)
                .compose(getThread()).compose(bindToLifecycle())
                .subscribe(new CommonCallBack<String>(true, this) {
                    @Override
                    public void onCallBackSuccess(String data) {
                        LoadSuccessAndFailDialog.showSuccess(PurchaseDetailActivity.this, data);
                        clearFinish();
                    }
                });
    }


}
