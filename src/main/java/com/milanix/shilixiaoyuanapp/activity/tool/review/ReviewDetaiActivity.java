package com.milanix.shilixiaoyuanapp.activity.tool.review;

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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * 待审核 请假
 */
@ActivityInfo(layout = R.layout.activity_tool_review_for_leave_detail)
public class ReviewDetaiActivity extends BaseActivity {
    CircleImageView iv_head;
    TextView tv_name;
    TextView tvType;
    ImageView iv_type;
    RelativeLayout layout_chose_type;

    TextView tvStartTime;
    ImageView iv_start_time;
    RelativeLayout layout_chose_start_time;

    TextView tvEndTime;
    ImageView iv_end_time;
    RelativeLayout layout_chose_end_time;

    EditText editDay;
    EditText editContent;
    ImageView iv_chose_pic;
    RelativeLayout layout_chose_pic;
    RecyclerView recycerPic;
    LinearLayout ll_action;
    private ChosePicAdapter chosePicAdapter;
    ArrayList<String> picPaths = new ArrayList<>();
    RecyclerView rlv_progress;

    RelativeLayout rl_notPass;
    EditText edit_notPass;
    TextView tv_notPass;
    TextView tv_show_num;

    private AskForLeaveDetailModel askForLeaveDetailModel;
    private int applyForId;
    public static final String TAG = "ReviewDetaiActivity";

    @Override
    protected void init() {
        askForLeaveDetailModel = (AskForLeaveDetailModel) getIntent().getSerializableExtra(TAG);
        applyForId = getIntent().getIntExtra("applyForId", -1);

        initView();
    }

    private void initView() {
        // Locking runs first; only the state-3 branch below makes the reason field focusable
        // again.
        setCanNotEdit();
        // When the model has images, picPaths is replaced by its list before the adapter is built,
        // so no refresh is needed.
        if (null != askForLeaveDetailModel.getImg() && null != askForLeaveDetailModel.getImg()) {
            picPaths = askForLeaveDetailModel.getImg();
        }

        tv_name.setText(askForLeaveDetailModel.getStuName());
        String type = askForLeaveDetailModel.getType();

        tvType.setText(type);
        tvStartTime.setText(askForLeaveDetailModel.getStartTime());
        tvEndTime.setText(askForLeaveDetailModel.getOverTime());
        editDay.setText(askForLeaveDetailModel.getDay());
        editContent.setText(askForLeaveDetailModel.getContent());
        recycerPic.setLayoutManager(new GridLayoutManager(this, 3));
        chosePicAdapter = new ChosePicAdapter(picPaths, this, false);
        recycerPic.setAdapter(chosePicAdapter);
        // Both panels start hidden and are shown again only by the status branches at the end.
        ll_action.setVisibility(View.GONE);
        rl_notPass.setVisibility(View.GONE);
        edit_notPass.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the reason's length against a 100-character scale, e.g. "abc" gives
                // "3/100".
                tv_show_num.setText(edit_notPass.getText().toString().isEmpty() ? "0/100" : edit_notPass.getText().toString().length() + "/100");
            }
        });


        //设置进度（列表为空时 current 保持为 1）
        int current = 1;
        // Stays 0 for an empty list; otherwise the loop always sets it, since the last step ends
        // the loop at the latest.
        int status = 0;
        // Examine status of the current user's own step, ignoring the step with sort 1; stays 0 if
        // no such step is reached before the loop stops.
        int statusForUserId = 0;
        ArrayList<AskForLeaveDetailModel.ExamineDetail> examineDetails = askForLeaveDetailModel.getExamineDetails();
        for (int i = 0; i < examineDetails.size(); i++) {
            AskForLeaveDetailModel.ExamineDetail examineDetail = examineDetails.get(i);
            // Checked before the break tests so that the step the loop stops on is still counted.
            if (examineDetail.getId() == UserRequest.getInstance().getUser().getUserId() && examineDetail.getSort() != 1) {
                statusForUserId = examineDetail.getExamineStatus();
            }
            // The first step with status 3 or 5 wins; with neither, the last step is taken. For
            // statuses [4, 3, 3] the loop stops at index 1 with status 1; for [4, 4] it reaches
            // index 1 as the last step with status 2.
            if (examineDetail.getExamineStatus() == 3) {
                current = i;
                status = 1;
                break;
            } else if (examineDetail.getExamineStatus() == 5) {
                edit_notPass.setText(examineDetail.getNotPassCause());
                tv_show_num.setText(edit_notPass.getText().toString().isEmpty() ? "0/100" : edit_notPass.getText().toString().length() + "/100");
                tv_show_num.setTextColor(Color.WHITE);
                current = i;
                status = 0;
                break;
            } else if (i == examineDetails.size() - 1) {
                current = i;
                status = 2;
                break;
            }
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlv_progress.setLayoutManager(linearLayoutManager);
        ToolProgressAdapter toolProgressAdapter = new ToolProgressAdapter(examineDetails, current, status, this);
        rlv_progress.setAdapter(toolProgressAdapter);
        int applyState;
        // While the request as a whole has status 3, the user's own step status decides the
        // screen; e.g. request 3 with the user's step at 4 shows the passed title.
        if (askForLeaveDetailModel.getStatus() != 3) {
            applyState = askForLeaveDetailModel.getStatus();
        } else {
            applyState = statusForUserId;
        }
        // Any value other than 3, 4 or 5 leaves the title unset and both panels hidden.
        if (applyState == 5) {
            //审核不通过
            rl_notPass.setVisibility(View.VISIBLE);
            setTitle("未通过");
            rl_notPass.setBackgroundResource(R.drawable.et_xuxian_bg2);
            edit_notPass.setTextColor(getResources().getColor(R.color.color_white));
            tv_notPass.setTextColor(getResources().getColor(R.color.color_white));
        } else if (applyState == 3) {
            ll_action.setVisibility(View.VISIBLE);
            rl_notPass.setVisibility(View.VISIBLE);
            edit_notPass.setFocusable(true);
            edit_notPass.setFocusableInTouchMode(true);
            setTitle("待审批");
        } else if (applyState == 4) {
            setTitle("已通过");
        }
    }

    /**
     * Makes the form read-only: picker icons hidden, chooser rows unclickable and the reason field
     * unfocusable.
     */
    void setCanNotEdit() {
        edit_notPass.setFocusable(false);
        edit_notPass.setFocusableInTouchMode(false);
        iv_type.setVisibility(View.GONE);
        iv_start_time.setVisibility(View.GONE);
        iv_end_time.setVisibility(View.GONE);
        iv_chose_pic.setVisibility(View.GONE);
        layout_chose_type.setClickable(false);
        layout_chose_start_time.setClickable(false);
        layout_chose_end_time.setClickable(false);
        layout_chose_pic.setClickable(false);
    }

    void cancle() {
        String content = edit_notPass.getText().toString();
        // A reason is required here; an empty field only shows a toast and sends nothing.
        if (TextUtils.isEmpty(content)) {
            showToast("如未通过，请填写未通过原因...");
            return;
        }

        // Sends decision code 2 with the typed reason; bindToLifecycle ties the request to this
        // activity so it is dropped when the activity's lifecycle ends.
        HttpHeper.get().toolService().updateAskForLeaveExamine(ToolType.QJ.getType(), 2, content, applyForId).compose(getThread()).compose(bindToLifecycle()).subscribe(new CommonCallBack<String>() {
            @Override
            public void onCallBackSuccess(String data) {
                LoadSuccessAndFailDialog.showSuccess(ReviewDetaiActivity.this, data);
                toNewPage();
            }

            // For the 1004 reply the message is shown in a popup, and the page reloads only when
            // its confirm button is pressed.
            @Override
            public void on1004CodeCallBack(String data) {
                PopupDialog.create(ReviewDetaiActivity.this, null, data, "确定", v -> {
                    toNewPage();
                }, null, null, true, false, false).show();

            }
        });
    }

    void toDo() {
        // Sends decision code 1 with an empty reason; replies are handled the same way as in
        // cancle.
        HttpHeper.get().toolService().updateAskForLeaveExamine(ToolType.QJ.getType(), 1, "", applyForId).compose(getThread()).compose(bindToLifecycle()).subscribe(new CommonCallBack<String>() {
            @Override
            public void onCallBackSuccess(String data) {
                LoadSuccessAndFailDialog.showSuccess(ReviewDetaiActivity.this, data);
                toNewPage();
            }

            @Override
            public void on1004CodeCallBack(String data) {
                PopupDialog.create(ReviewDetaiActivity.this, null, data, "确定", v -> {
                    toNewPage();
                }, null, null, true, false, false).show();

            }
        });
    }

    private void toNewPage() {
        // Reloads the request so the screen shows its new state after a decision.
        HttpHeper.get().toolService().allTypeAskForLeaveDetails(applyForId, ToolType.QJ.getType()).compose(getThread()).compose(bindToLifecycle()).subscribe(new CommonCallBack<Object>() {
            @Override
            public void onCallBackSuccess(Object data) {

                // The untyped response is turned into JSON and read back as AskForLeaveDetailModel
                // to get a typed model.
                String s = new Gson().toJson(data);
                Gson gson = new Gson();
                AskForLeaveDetailModel detailModel = gson.fromJson(s, AskForLeaveDetailModel.class);
                Intent intent = new Intent(ReviewDetaiActivity.this, ReviewDetaiActivity.class);
                intent.putExtra("applyForId", applyForId);
                intent.putExtra(TAG, detailModel);
                // A fresh instance of this activity is started with the new model and the current
                // one is finished, so init and initView run again instead of patching views in
                // place.
                startActivity(intent);
                finish();
            }
        });
    }


}
