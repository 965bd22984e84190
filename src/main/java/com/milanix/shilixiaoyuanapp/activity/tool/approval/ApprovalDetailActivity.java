package com.milanix.shilixiaoyuanapp.activity.tool.approval;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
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
import com.milanix.shilixiaoyuanapp.adapter.community.ChosePicAdapter;
import com.milanix.shilixiaoyuanapp.adapter.tool.ToolProgressAdapter;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.Enum.ToolType;
import com.milanix.shilixiaoyuanapp.model.tool.AskForLeaveDetailModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.view.LoadSuccessAndFailDialog;
import com.milanix.shilixiaoyuanapp.view.dialog.PopupDialog;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;

@ActivityInfo(layout = R.layout.activity_tool_approval_for_leave_detail)
public class ApprovalDetailActivity extends BaseActivity {
    public static final String TAG = "ApprovalDetailActivity";
    @BindView(R.id.recyc_pic)
    RecyclerView recycerPic;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_type)
    ImageView iv_type;
    @BindView(R.id.rl_notPass)
    RelativeLayout rl_notPass;
    @BindView(R.id.tv_notPass)
    TextView tv_notPass;
    @BindView(R.id.edit_notPass)
    EditText edit_notPass;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.iv_start_time)
    ImageView iv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.iv_end_time)
    ImageView iv_end_time;
    @BindView(R.id.iv_chose_pic)
    ImageView iv_chose_pic;
    @BindView(R.id.tv_jjr)
    TextView tv_jjr;
    @BindView(R.id.iv_select_jjr)
    ImageView iv_select_jjr;
    @BindView(R.id.edit_day)
    EditText editDay;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.ll_action)
    LinearLayout ll_action;
    @BindView(R.id.tv_show_num)
    TextView tv_show_num;
    @BindView(R.id.rlv_progress)
    RecyclerView rlv_progress;

    @BindView(R.id.layout_chose_type)
    RelativeLayout layout_chose_type;
    @BindView(R.id.layout_chose_start_time)
    RelativeLayout layout_chose_start_time;
    @BindView(R.id.layout_chose_end_time)
    RelativeLayout layout_chose_end_time;
    @BindView(R.id.layout_chose_pic)
    RelativeLayout layout_chose_pic;
    @BindView(R.id.layout_chose_jjr)
    RelativeLayout layout_chose_jjr;
    @BindView(R.id.layout_chose_spr)
    RelativeLayout layout_chose_spr;
    @BindView(R.id.v_spr_line)
    View v_spr_line;
    /**
     * Required: initView uses it without a null check, so the activity must be started with this
     * serializable extra under the key "ApprovalDetailActivity".
     */
    private AskForLeaveDetailModel askForLeaveDetailModel;
    /**
     * Sent with each approve or reject call and reused when reloading; it is -1 when the intent
     * has no "applyForId".
     */
    private int applyForId;
    /**
     * Starts empty and is replaced by the model's image list only when that list is non-null, so
     * the picture grid never gets a null list.
     */
    ArrayList<String> picPaths = new ArrayList<>();
    private ChosePicAdapter chosePicAdapter;

    /**
     * The current user's own review status on this request, copied from the matching step; it
     * stays 0 when no step matches.
     */
    private int examineStatus;

    @Override
    protected void init() {
        askForLeaveDetailModel = (AskForLeaveDetailModel) getIntent().getSerializableExtra("ApprovalDetailActivity");
        applyForId = getIntent().getIntExtra("applyForId", -1);
        initView();
    }

    private void initView() {
        // Hides every picker arrow and makes every chooser row unclickable before data is shown,
        // since this screen never edits the request itself.
        setCanNotEdit();
        if (askForLeaveDetailModel.getImg() != null)
            picPaths = askForLeaveDetailModel.getImg();
        String type = askForLeaveDetailModel.getType();
        tvType.setText(type);
        tvStartTime.setText(askForLeaveDetailModel.getStartTime());
        tvEndTime.setText(askForLeaveDetailModel.getOverTime());
        editDay.setText(askForLeaveDetailModel.getDay());
        editContent.setText(askForLeaveDetailModel.getContent());
        tv_jjr.setText(ChosePeopleActivity.getPeoplesInfos(askForLeaveDetailModel.getSuccessor()));
        recycerPic.setLayoutManager(new GridLayoutManager(this, 3));
        chosePicAdapter = new ChosePicAdapter(picPaths, this, false);
        recycerPic.setAdapter(chosePicAdapter);
        ll_action.setVisibility(View.GONE);
        rl_notPass.setVisibility(View.GONE);
        int status = askForLeaveDetailModel.getStatus();
        ArrayList<AskForLeaveDetailModel.ExamineDetail> examineDetails = askForLeaveDetailModel.getExamineDetails();
        if (examineDetails != null) {
            for (AskForLeaveDetailModel.ExamineDetail examineDetail : examineDetails) {
                // Steps with sort 1 are skipped. Among the rest, the last step whose id equals the
                // logged-in user's id decides examineStatus, because later matches overwrite
                // earlier ones.
                if (examineDetail.getSort()!=1) {
                    if (examineDetail.getId() == UserRequest.getInstance().getUser().getUserId())
                        examineStatus = examineDetail.getExamineStatus();
                }
            }
        }
        // An overall status of 3 is narrowed to this user's own step status. For example, overall
        // 3 with the user's step at 4 takes the 4 branch below. If no step matched, status becomes
        // 0 and none of the branches apply.
        if(status==3){
            status=examineStatus;
        }
        // The reason box starts read-only; only the status 3 branch below makes it editable again.
        edit_notPass.setFocusable(false);
        edit_notPass.setFocusableInTouchMode(false);
        edit_notPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows typed characters out of 100, e.g. "ok" gives 2/100 and an
                // empty box gives 0/100.
                tv_show_num.setText(edit_notPass.getText().toString().isEmpty() ? "0/100" : edit_notPass.getText().toString().length() + "/100");
            }
        });
        // Status 5 shows the stored reason in white on the alternate background; 3 shows the
        // action buttons and an editable reason box; 4 only sets the title.
        if (status == 5) {
            rl_notPass.setVisibility(View.VISIBLE);
            setTitle("未通过");
            rl_notPass.setBackgroundResource(R.drawable.et_xuxian_bg2);
            edit_notPass.setTextColor(getResources().getColor(R.color.color_white));
            tv_notPass.setTextColor(getResources().getColor(R.color.color_white));
        } else if (status == 3) {
            ll_action.setVisibility(View.VISIBLE);
            rl_notPass.setVisibility(View.VISIBLE);
            edit_notPass.setFocusable(true);
            edit_notPass.setFocusableInTouchMode(true);
            setTitle("待审批");
        } else if (status == 4) {
            setTitle("已通过");
        }
        // With no steps there is nothing to draw, so the progress list is hidden.
        if (examineDetails == null || examineDetails.size() < 1) {
            rlv_progress.setVisibility(View.GONE);
        } else {
            // 找到当前所处的审批节点及其状态：1 待审批，0 未通过，2 全部通过
            int position = examineDetails.size() - 1;
            int state = 1;
            // The loop stops at the first step with status 3 or 5; otherwise it reaches the last
            // index and marks the chain complete. Examples: statuses [4, 3, 1] give position 1 and
            // state 1, [4, 5, 3] give position 1 and state 0, and [4, 4] give position 1 and state
            // 2.
            for (int i = 0; i < examineDetails.size(); i++) {
                AskForLeaveDetailModel.ExamineDetail examineDetail = examineDetails.get(i);
                int aStatus = examineDetail.getExamineStatus();
                if (aStatus == 3) {
                    position = i;
                    state = 1;
                    break;
                } else if (aStatus == 5) {
                    position = i;
                    state = 0;
                    // The rejecting step's reason fills the box, or an empty string when it has
                    // none, and the counter turns white to match the rejected styling.
                    edit_notPass.setText(TextUtils.isEmpty(examineDetail.getNotPassCause()) ? "" : examineDetail.getNotPassCause());
                    tv_show_num.setText(edit_notPass.getText().toString().isEmpty() ? "0/100" : edit_notPass.getText().toString().length() + "/100");
                    tv_show_num.setTextColor(Color.WHITE);
                    break;
                } else if (i == examineDetails.size() - 1) {
                    position = i;
                    state = 2;
                    break;
                }
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rlv_progress.setLayoutManager(layoutManager);
            // The adapter gets the full step list plus the index and state found above, so it can
            // mark how far review got.
            ToolProgressAdapter toolProgressAdapter = new ToolProgressAdapter(examineDetails, position, state, this);
            rlv_progress.setAdapter(toolProgressAdapter);
        }
    }

    void setCanNotEdit() {
        iv_type.setVisibility(View.GONE);
        iv_start_time.setVisibility(View.GONE);
        iv_end_time.setVisibility(View.GONE);
        iv_chose_pic.setVisibility(View.GONE);
        iv_select_jjr.setVisibility(View.GONE);
        layout_chose_spr.setVisibility(View.GONE);
        v_spr_line.setVisibility(View.GONE);
        layout_chose_type.setClickable(false);
        layout_chose_start_time.setClickable(false);
        layout_chose_end_time.setClickable(false);
        layout_chose_pic.setClickable(false);
        layout_chose_jjr.setClickable(false);
        layout_chose_spr.setClickable(false);
    }
    @OnClick(R.id.cancle)
    void cancle(){
        final String content=edit_notPass.getText().toString();
        // A rejection needs a reason: an empty box shows a toast and nothing is sent.
        if (TextUtils.isEmpty(content)){
            showToast("如未通过，请填写未通过原因...");
            return;
        }
        HttpHeper.get().toolService().updateAskForLeaveExamine(ToolType.QJ.getType(),2,content,applyForId).
                compose(getThread()).
                compose(bindToLifecycle()).
                subscribe(new CommonCallBack<String>() {
                    @Override
                    public void onCallBackSuccess(String s) {
                        LoadSuccessAndFailDialog.showSuccess(ApprovalDetailActivity.this,s);
                        // Reloads after success so the screen shows the request's new status.
                        toNewPage();
                    }

                    @Override
                    public void on1004CodeCallBack(String msg) {
                        // On the 1004 callback, the server message appears in a dialog, and its
                        // confirm button triggers the reload.
                        PopupDialog.create(ApprovalDetailActivity.this, null, msg, "确定", v -> toNewPage(), null, null, true, false, false).show();
                    }
                });
    }
    @OnClick(R.id.toDo)
    void toDo(){
        // Approval sends 1 and an empty reason, whatever is in the reason box.
        HttpHeper.get().toolService().updateAskForLeaveExamine(ToolType.QJ.getType(),1,"",applyForId).
                compose(getThread()).
                compose(bindToLifecycle()).
                subscribe(new CommonCallBack<String>() {
                    @Override
                    public void onCallBackSuccess(String s) {
                        LoadSuccessAndFailDialog.showSuccess(ApprovalDetailActivity.this,s);
                        toNewPage();
                    }

                    @Override
                    public void on1004CodeCallBack(String msg) {
                        PopupDialog.create(ApprovalDetailActivity.this, null, msg, "确定", v -> toNewPage(), null, null, true, false, false).show();
                    }
                });
    }
    private void toNewPage(){
        // Instead of refreshing views in place, this starts a new instance with the fresh model
        // and finishes the current one, so initView runs again on a fresh layout.
        HttpHeper.get().toolService().allTypeAskForLeaveDetails(applyForId, ToolType.QJ.getType()).
                compose(getThread()).compose(bindToLifecycle()).
                subscribe(new CommonCallBack<Object>() {
                    @Override
                    public void onCallBackSuccess(Object o) {
                        Gson gson=new Gson();
                        // The callback yields a generic object, so it is turned back into JSON and
                        // parsed as the model class.
                        AskForLeaveDetailModel askForLeaveDetailModel=gson.fromJson(gson.toJson(o),AskForLeaveDetailModel.class);
                        Intent intent=new Intent(ApprovalDetailActivity.this,ApprovalDetailActivity.class);
                        // These are the same two extras that init reads, so the new screen starts
                        // exactly as this one did.
                        intent.putExtra("applyForId",applyForId);
                        intent.putExtra("ApprovalDetailActivity",askForLeaveDetailModel);
                        startActivity(intent);
                        finish();
                    }
                });
    }
}
