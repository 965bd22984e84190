/*
 * Shows one official seal application, which arrives as a serialized GetOneSealApplyModel under
 * the tag key. Form 0 shows it to the applicant and any other form to an approver. initView first
 * builds the approval progress from the auditors, which also fills the approver ids, their names
 * and the current user's own review status. Only then does it apply the applicant or approver
 * layout, which reads that status. The apply rows are copied into OfficialSealModel items for the
 * list adapter, editable only when an applicant's request was rejected. Button clicks then
 * withdraw, urge, approve, reject or resubmit through the tool service, and approver choices come
 * back through the event bus into onChoseObjFinsh.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.officialSeal;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.other.ChosePeopleActivity;
import com.milanix.shilixiaoyuanapp.adapter.tool.OfficialSealAdaper;
import com.milanix.shilixiaoyuanapp.adapter.tool.ToolProgressAdapter;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.Enum.ToolType;
import com.milanix.shilixiaoyuanapp.model.tool.AskForLeaveDetailModel;
import com.milanix.shilixiaoyuanapp.model.tool.GetOneSealApplyModel;
import com.milanix.shilixiaoyuanapp.model.tool.OfficialSealModel;
import com.milanix.shilixiaoyuanapp.model.tool.PeopleModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.TimeUtils;
import com.milanix.shilixiaoyuanapp.view.CustomStateText;
import com.milanix.shilixiaoyuanapp.view.ExtButton;
import com.milanix.shilixiaoyuanapp.view.LoadSuccessAndFailDialog;
import com.milanix.shilixiaoyuanapp.view.dialog.PopupDialog;
import com.tkk.api.RxEventProcessor;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

@ActivityInfo(layout = R.layout.activity_official_seal_detial)
public class OfficialSealDetialActivity extends BaseActivity {
    /**
     * Key under which the detail model travels in the intent, and the tag handed to
     * ChosePeopleActivity; toNewPage uses the same key to relaunch this screen.
     */
    public static final String tag = "OfficialSealDetialActivity";
    @BindView(R.id.ibtn_title_bar_left)
    ImageButton ibtnTitleBarLeft;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.btn_title_bar_right)
    ExtButton btnTitleBarRight;
    @BindView(R.id.ll_title_bar)
    LinearLayout llTitleBar;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_show_num)
    TextView tv_show_num;
    @BindView(R.id.edit_notPass)
    EditText edit_notPass;
    @BindView(R.id.tv_spr)
    TextView tvSpr;
    @BindView(R.id.iv_select_spr)
    ImageView ivSelectSpr;
    @BindView(R.id.layout_chose_spr)
    RelativeLayout layoutChoseSpr;
    @BindView(R.id.rlv_progress)
    RecyclerView rlv_progress;
    @BindView(R.id.rl_notPass)
    RelativeLayout rl_notPass;
    @BindView(R.id.tv_notPass)
    TextView tv_notPass;
    @BindView(R.id.cancle)
    CustomStateText cancle;
    @BindView(R.id.toDo)
    CustomStateText toDo;
    @BindView(R.id.ll_cancle_and_go)
    LinearLayout llCancleAndGo;
    @BindView(R.id.tv_up)
    CustomStateText tvUp;
    @BindView(R.id.tv_type6)
    TextView tvType6;


    private String members = "";
    private String sprNmae = "";
    private OfficialSealAdaper adapter;
    /**
     * Rows shown by the seal list: filled from the apply details in initView, grown by the add
     * button and serialized to JSON on resubmission.
     */
    private ArrayList<OfficialSealModel> data=new ArrayList<>();
    /**
     * Cached approver candidates handed to the chooser; fetched from the server only while empty,
     * then replaced by the last selection in onChoseObjFinsh.
     */
    private ArrayList<PeopleModel> peoples=new ArrayList<>();
    /**
     * Ids of the chosen approvers: starts as every auditor after the first and is replaced by
     * chooser results; resubmission needs at least one.
     */
    private List<Integer> sqrIds=new ArrayList<>();
    /**
     * JSON of data, built just before commitSealApply.
     */
    private String details;
    /**
     * Required intent extra; initView reads it and its auditor and detail lists without null
     * checks, so the caller must supply them.
     */
    private GetOneSealApplyModel detailModel;
    /**
     * The current user's own status taken from the auditors in initProgress; stays 0 when the user
     * is not listed or is only the sort-1 entry.
     */
    private int examineStatus;
    /**
     * Passed to the adapter; set true only for an applicant whose request was rejected (state 5).
     */
    private boolean canEdit;

    @Override
    protected void init() { RxEventProcessor.get().bind(this);
    // Generic title; the state branches in initDetail and initApproval overwrite it for the states
    // they know.
    setTitle("公章");
        detailModel= (GetOneSealApplyModel) getIntent().getSerializableExtra(OfficialSealDetialActivity.tag);
        initView();
    }

    private void initView() {
        // Every action area starts hidden; the state branches reveal only what the current state
        // allows.
        llAdd.setVisibility(View.GONE);
        tvUp.setVisibility(View.GONE);
        llCancleAndGo.setVisibility(View.GONE);
        rl_notPass.setVisibility(View.GONE);

        edit_notPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps the counter as length/100, e.g. 12 typed characters show 12/100 and an
                // empty field shows 0/100.
                tv_show_num.setText(edit_notPass.getText().toString().isEmpty()?"0/100":edit_notPass.getText().toString().length()+"/100");
            }
        });

        // Must run before initApproval, which reads the examineStatus set here.
        initProgress();

        // Form 0 is the applicant's view; every other value gets the approver view.
        if (detailModel.getForm() == 0) {//申请
            initDetail();
        } else {//审批
            initApproval();
        }

        //用印详情
        List<GetOneSealApplyModel.ApplyDetailBean> applyDetail = detailModel.getApplyDetail();
        // Copies each server row into a list model field by field, keeping the server order.
        for (int i=0;i<applyDetail.size();i++){
            GetOneSealApplyModel.ApplyDetailBean bean = applyDetail.get(i);
            OfficialSealModel model=new OfficialSealModel();
            model.setUseDate(bean.getUseDate());
            model.setFileName(bean.getFileName());
            model.setFileCount(bean.getFileCount());
            model.setFileType(bean.getFileType());
            model.setSealType(bean.getSealType());
            model.setUseSealCase(bean.getUseSealCase());
            data.add(model);
        }
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new OfficialSealAdaper(data, this);
        // The adapter gets canEdit as already set by the state branches above, so this has to come
        // after them.
        adapter.setDetial(data,canEdit);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Applicant view: states 2 (urged) and 3 (pending) show the withdraw and urge buttons, 4
     * (passed) is read-only, and 5 (rejected) allows editing and adding rows, choosing approvers
     * and resubmitting. Any other state keeps the hidden defaults with canEdit false.
     */
    private void initDetail() {
        cancle.setText("撤  销");
        toDo.setText("催  办");
        switch (detailModel.getApplyData().getState()){
            case 2:
                setTitle("已催办");
                llCancleAndGo.setVisibility(View.VISIBLE);
                setCanNotEdit();
                break;
            case 3:
                setTitle("待审批");
                llCancleAndGo.setVisibility(View.VISIBLE);
                setCanNotEdit();
                break;
            case 4:
                setTitle("已通过");
                setCanNotEdit();
                break;
            case 5:
                setTitle("未通过");
                tvUp.setVisibility(View.VISIBLE);
                setCanEdit();
                llAdd.setVisibility(View.VISIBLE);
                ivSelectSpr.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Approver view: starts read-only and hides the approver chooser, then shows the reason box
     * and buttons according to the state worked out below.
     */
    private void initApproval() {
        setCanNotEdit();
        layoutChoseSpr.setVisibility(View.GONE);

        cancle.setText("未通过");
        toDo.setText("通  过");
        int state = detailModel.getApplyData().getState();
        // While the whole request is pending (3) this user may already have decided, so their own
        // status takes over; e.g. overall 3 with own status 4 shows 已通过 and no buttons. If the
        // user is not among the auditors, examineStatus is 0 and no branch below matches.
        if (state == 3){
            state=examineStatus;
        }
        // Rejected: shows the stored reason read-only, in white text on the et_xuxian_bg2
        // background.
        if (state == 5){
            rl_notPass.setVisibility(View.VISIBLE);
            setTitle("未通过");

            rl_notPass.setBackgroundResource(R.drawable.et_xuxian_bg2);
            edit_notPass.setTextColor(getResources().getColor(R.color.color_white));
            tv_notPass.setTextColor(getResources().getColor(R.color.color_white));
        }
        else if (state == 3){
            // Pending for this user: shows the pass/reject buttons and makes the reason field
            // focusable again after setCanNotEdit disabled it at the top.
            llCancleAndGo.setVisibility(View.VISIBLE);
            rl_notPass.setVisibility(View.VISIBLE);
            setTitle("待审批");

            rl_notPass.setBackgroundResource(R.drawable.et_xuxian_bg);
            edit_notPass.setTextColor(getResources().getColor(R.color.color_text_333));
            tv_notPass.setTextColor(getResources().getColor(R.color.progress_line_green));
            edit_notPass.setFocusable(true);
            edit_notPass.setFocusableInTouchMode(true);
        }
        else if (state == 4){
            setTitle("已通过");
        }
    }

    /**
     * Builds the horizontal approval timeline from the auditors and, in the same pass, collects
     * the approver names and ids and the current user's status. With no auditors the timeline is
     * hidden and sqrIds and the approver text stay empty.
     */
    private void initProgress() {
        List<GetOneSealApplyModel.AuditorsBean> auditors = detailModel.getAuditors();
        if (auditors.size()<1){
            rlv_progress.setVisibility(View.GONE);
        }
        else {
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rlv_progress.setLayoutManager(manager);

            ArrayList<AskForLeaveDetailModel.ExamineDetail> list = new ArrayList<>();
            // Sentinel that skips the first auditor: for auditors A, B, C the loop turns "0" into
            // "", then "B", then "B,C", and sqrIds gets only B's and C's ids.
            String names = "0";// 第一位不计入审批人
            for (GetOneSealApplyModel.AuditorsBean bean:auditors){
                // Excludes the sort-1 entry, so a user who appears only there keeps examineStatus
                // 0.
                if (bean.getId()==UserRequest.getInstance().getUser().getUserId() && bean.getSort()!=1){
                    examineStatus=bean.getExamineStatus();
                }
                AskForLeaveDetailModel.ExamineDetail detail = new AskForLeaveDetailModel.ExamineDetail();
                detail.setName(bean.getName());
                detail.setExamineStatus(bean.getExamineStatus());
                detail.setTime(bean.getTime());
                detail.setNotPassCause(bean.getNotPassCause());
                list.add(detail);

                if (names.equals("0")){
                    names="";
                }
                else if (TextUtils.isEmpty(names)){
                    names=bean.getName();
                    sqrIds.add(bean.getId());
                }
                else {
                    names=names+","+bean.getName();
                    sqrIds.add(bean.getId());
                }

                // Every rejecting auditor overwrites the reason, so after this loop it holds the
                // last rejection's cause; the counter turns white to match the rejected styling.
                if (detail.getExamineStatus()==5){
                    edit_notPass.setText(TextUtils.isEmpty(detail.getNotPassCause())?"":detail.getNotPassCause());
                    tv_show_num.setText(edit_notPass.getText().toString().isEmpty()?"0/100":edit_notPass.getText().toString().length()+"/100");
                    tv_show_num.setTextColor(Color.WHITE);
                }
            }
            tvSpr.setText(names);


            //判断格式
            int position = 1;
            int type = 0;// 1：停在待审批  0：停在未通过  2：到最后一位
            // Finds where the timeline stops: the first entry that is pending (type 1) or rejected
            // (type 0), or else the last entry (type 2). E.g. statuses 4,3,0 give position 1 type
            // 1, statuses 4,4 give position 1 type 2, and 5,3 give position 0 type 0.
            for (int i=0;i<list.size();i++){
                AskForLeaveDetailModel.ExamineDetail detail = list.get(i);
                if (detail.getExamineStatus() == 3){
                    position=i;
                    type=1;
                    break;
                }
                if (detail.getExamineStatus() == 5){
                    // Resets the reason to this earliest rejection, replacing the last-rejection
                    // text the first loop left.
                    edit_notPass.setText(TextUtils.isEmpty(detail.getNotPassCause())?"":detail.getNotPassCause());
                    tv_show_num.setText(edit_notPass.getText().toString().isEmpty()?"0/100":edit_notPass.getText().toString().length()+"/100");
                    tv_show_num.setTextColor(Color.WHITE);
                    position=i;
                    type=0;
                    break;
                }
                if (i==list.size()-1){
                    position=i;
                    type=2;
                    break;
                }
            }

            rlv_progress.setAdapter(new ToolProgressAdapter(list,position,type,this));
        }
    }

    /**
     * Only sets the flag; the reason field keeps whatever focus settings it has.
     */
    private void setCanEdit() {    //可编辑
        canEdit=true;
    }

    /**
     * Makes the reason field read-only and clears canEdit for the adapter.
     */
    private void setCanNotEdit() {
        edit_notPass.setFocusable(false);
        edit_notPass.setFocusableInTouchMode(false);
        canEdit=false;
    }

    @OnClick({R.id.cancle,R.id.toDo,R.id.ll_add, R.id.layout_chose_spr,R.id.tv_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add:
                // Adds a blank row for the applicant to fill; the submit checks reject it until
                // every field is set.
                data.add(new OfficialSealModel());
                adapter.notifyDataSetChanged();
                break;
            case R.id.cancle:
                if (detailModel.getForm() == 1){
                    String edit = edit_notPass.getText().toString();
                    // A rejection needs a reason; an empty field stops here with a toast and
                    // nothing is sent.
                    if (TextUtils.isEmpty(edit)){
                        showToast("如未通过，请填写未通过原因...");
                        return;
                    }
                    //未通过
                    HttpHeper.get().toolService().updateAskForLeaveExamine(ToolType.GZ.getType(),2,edit,detailModel.getApplyData().getId())
                            .compose(getThread()).compose(bindToLifecycle())
                            .subscribe(new CommonCallBack<String>() {
                                // On success the page reloads through toNewPage, so the new review
                                // state drives the layout.
                                @Override
                                public void onCallBackSuccess(String s) {
                                    LoadSuccessAndFailDialog.showSuccess(OfficialSealDetialActivity.this,s);
                                    toNewPage();
                                }

                                // A 1004 result shows its message in a dialog whose confirm also
                                // reloads the page.
                                @Override
                                public void on1004CodeCallBack(String s) {
                                    PopupDialog.create(OfficialSealDetialActivity.this,null,s,"确定",
                                            view1 -> toNewPage(),null,null,true,false,false).show();
                                }
                            });
                    return;
                }
                // Applicant withdrawal: asks for confirmation, cancels on the server, then closes
                // this screen.
                PopupDialog.create(this,null,"确定撤销申请吗","确定",view1 -> {
                    HttpHeper.get().toolService().cancleSealApply(detailModel.getApplyData().getId())
                            .compose(getThread()).compose(bindToLifecycle())
                            .subscribe(new CommonCallBack<String>(true,this) {
                                @Override
                                public void onCallBackSuccess(String s) {
                                    finish();
                                }
                            });
                },"取消",null,true,false,false).show();
                break;
            case R.id.toDo:
                if (detailModel.getForm() == 1){
                    //通过
                    HttpHeper.get().toolService().updateAskForLeaveExamine(ToolType.GZ.getType(),1,"",detailModel.getApplyData().getId())
                            .compose(getThread()).compose(bindToLifecycle())
                            .subscribe(new CommonCallBack<String>() {
                                @Override
                                public void onCallBackSuccess(String s) {
                                    LoadSuccessAndFailDialog.showSuccess(OfficialSealDetialActivity.this,s);
                                    toNewPage();
                                }

                                @Override
                                public void on1004CodeCallBack(String s) {
                                    PopupDialog.create(OfficialSealDetialActivity.this,null,s,"确定",
                                            view1 -> toNewPage(),null,null,true,false,false).show();
                                }
                            });
                    return;
                }
                // Applicant urge: asks for confirmation, sends the reminder and stays on this
                // screen.
                PopupDialog.create(this,null,"确定催办申请吗","确定",view1 -> {
                    HttpHeper.get().toolService().postSealUrgeTip(detailModel.getApplyData().getId())
                            .compose(getThread()).compose(bindToLifecycle())
                            .subscribe(new CommonCallBack<String>(true,this) {
                                @Override
                                public void onCallBackSuccess(String s) {
                                    LoadSuccessAndFailDialog.showSuccess(OfficialSealDetialActivity.this,s);
                                }
                            });
                },"取消",null,true,false,false).show();
                break;
            case R.id.tv_up:
                // Checks the rows in order and stops at the first missing field, naming the row
                // from 1; e.g. a second row without a file name shows 请输入文件名称2.
                boolean can = true;
                //列表数据是否存在为空
                for (int i=0;i<data.size();i++){
                    OfficialSealModel model = data.get(i);
                    if (TextUtils.isEmpty(model.getUseDate())){
                        can=false;
                        showToast("请选择用印日期"+(i+1));
                        break;
                    }
                    else if (TextUtils.isEmpty(model.getFileName())){
                        can=false;
                        showToast("请输入文件名称"+(i+1));
                        break;
                    }
                    else if (model.getFileCount()<1){
                        can=false;
                        showToast("请输入文件份数"+(i+1));
                        break;
                    }
                    else if (model.getFileType()==0){
                        can=false;
                        showToast("请选择文件类别"+(i+1));
                        break;
                    }
                    else if (model.getSealType()==0){
                        can=false;
                        showToast("请选择印章类别"+(i+1));
                        break;
                    }
                    else if (TextUtils.isEmpty(model.getUseSealCase())){
                        can=false;
                        showToast("请输入用印理由"+(i+1));
                        break;
                    }
                }
                if (!can){
                    return;
                }

                Gson gson = new Gson();
                details = gson.toJson(data);
                // Row checks run first, so an incomplete row is reported before a missing
                // approver.
                if (sqrIds.size()==0){
                    showToast("请选择审批人");
                    return;
                }
                // Submits as the current user with today's date; the approver ids go as the list's
                // toString text, e.g. [12, 34].
                HttpHeper.get().toolService().commitSealApply(UserRequest.getInstance().getUser().getUserId(),
                        UserRequest.getInstance().getUser().getCnname(), TimeUtils.getNowNyr(),9,
                        details,sqrIds.toString())
                        .compose(getThread()).compose(bindToLifecycle())
                        .subscribe(new CommonCallBack<String>(true,this) {
                            @Override
                            public void onCallBackSuccess(String s) {
                                LoadSuccessAndFailDialog.showSuccess(OfficialSealDetialActivity.this,s);
                                clearFinish();
                            }
                        });
                break;
            case R.id.layout_chose_spr:
                // Common approvers for the user's school are fetched only while the cache is
                // empty; later taps reuse the cached or last chosen list.
                if (peoples.size() == 0) { //获取常用审批人
                    HttpHeper.get().toolService().getCommonSpr(UserRequest.getInstance().getUser().getSchoolId()).compose(bindToLifecycle()).compose(getThread())
                            .subscribe(new CommonCallBack<ArrayList<PeopleModel>>(true, this) {
                                @Override
                                public void onCallBackSuccess(ArrayList<PeopleModel> list) {
                                    // A null or empty reply still opens the chooser, with whatever
                                    // peoples already holds.
                                    if (list != null && list.size() != 0) {
                                        peoples.addAll(list);
                                    }
                                    Intent intent = new Intent(OfficialSealDetialActivity.this, ChosePeopleActivity.class);
                                    intent.putExtra("data", peoples);
                                    intent.putExtra("action", 2);
                                    intent.putExtra("tag", tag);
                                    startActivity(intent);
                                }
                            });
                    return;
                }
                // The chooser's answer comes back as a bus event handled by onChoseObjFinsh, not
                // as an activity result.
                Intent intent = new Intent(this, ChosePeopleActivity.class);
                intent.putExtra("data", peoples);
                intent.putExtra("action", 2);
                intent.putExtra("tag", tag);
                startActivity(intent);
                break;
        }
    }

    /**
     * Reloads the application from the server and replaces this screen with a new one showing it.
     * The reply arrives as a plain Object, so Gson writes it back to JSON and reads it as
     * GetOneSealApplyModel. Form is forced to 1, so the new screen always uses the approver view.
     */
    private void toNewPage() {
        HttpHeper.get().toolService().allTypeAskForLeaveDetails(detailModel.getApplyData().getId(), ToolType.GZ.getType())
                .compose(getThread()).compose(bindToLifecycle())
                .subscribe(new CommonCallBack<Object>() {
                    @Override
                    public void onCallBackSuccess(Object o) {
                        Gson gson = new Gson();
                        GetOneSealApplyModel model = gson.fromJson(gson.toJson(o), GetOneSealApplyModel.class);

                        Intent intent = new Intent(OfficialSealDetialActivity.this, OfficialSealDetialActivity.class);
                        model.setForm(1);
                        intent.putExtra(OfficialSealDetialActivity.tag, model);
                        startActivity(intent);
                        finish();
                    }
                });
    }

    /**
     * Called by the event binder in this package with the chooser's result. An empty id list
     * blanks the approver text whatever names holds. Both lists are replaced in place, so the next
     * chooser launch starts from this selection.
     */
    void onChoseObjFinsh(String names, List<PeopleModel> peoples,List<Integer> sqrIds) {
        tvSpr.setText(sqrIds.size()==0?"":names);

        this.sqrIds.clear();
        this.sqrIds.addAll(sqrIds);
        this.peoples.clear();
        this.peoples.addAll(peoples);
    }

    @Override
    protected void onDestroy() {
        // Undoes the bind from init so the event subscription does not outlive the activity.
        RxEventProcessor.get().unBind(this);
        super.onDestroy();
    }


}
