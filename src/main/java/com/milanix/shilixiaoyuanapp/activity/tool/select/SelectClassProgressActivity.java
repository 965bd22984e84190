/*
 * Shows the signed-in user's elective course applications in a pull-to-refresh list, and lets the
 * user either apply again or switch to a selection mode to withdraw the checked applications.
 * getData fetches the list and updates the StateLayout, the refresh spinner and the bottom button.
 * The title-bar button toggles tag between normal mode (0) and selection mode (1), and the bottom
 * button acts on whichever mode is current. A withdrawal passes through a confirmation dialog into
 * save, which posts the checked ids as a JSON array. Both a successful withdrawal and a return
 * from the apply screen end in clearContent.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.select;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.adapter.tool.select.SelectClassProgressAdaper;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.tool.SelectClassProGressTypeModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.view.CustomStateText;
import com.milanix.shilixiaoyuanapp.view.ExtButton;
import com.milanix.shilixiaoyuanapp.view.LoadSuccessAndFailDialog;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.milanix.shilixiaoyuanapp.view.dialog.PopupDialog;

import java.util.ArrayList;
import java.util.List;

@ActivityInfo(layout = R.layout.activity_tool_select_progress)
public class SelectClassProgressActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.ibtn_title_bar_left)
    ImageButton ibtnTitleBarLeft;
    @BindView(R.id.btn_title_bar_right)
    ExtButton btnTitleBarRight;
    @BindView(R.id.ll_title_bar)
    LinearLayout llTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_up)
    CustomStateText tvUp;  //提交，
    @BindView(R.id.statelayout)
    StateLayout stateLayout;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout refreshLayout;

    SelectClassProgressAdaper adapter;
    /**
     * The adapter holds this same list, so it is refilled in place with clear and addAll rather
     * than replaced.
     */
    List<SelectClassProGressTypeModel> data = new ArrayList<>();

    @Override
    protected void init() {
        setTitle("选课进度");
        /**
         * tag 不可选删除，可选删除切换不同的按钮的button，以及adapter不同的样式
         */
        btnTitleBarRight.setVisibility(View.VISIBLE);

        btnTitleBarRight.setText("撤销");
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new SelectClassProgressAdaper(this, data);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        stateLayout.setOnReLoadListener(this::getData);
        refreshLayout.setOnRefreshListener(this);
        // Pull-to-refresh starts only when the list cannot scroll further up (direction -1), so a
        // downward swipe in the middle of the list scrolls instead of refreshing.
        refreshLayout.setOnChildScrollUpCallback((parent, child) -> ViewCompat.canScrollVertically(recyclerView, -1));
        getData();
    }

    /**
     * Holds 0 for normal mode and 1 for selection mode; both click branches in onViewClicked read
     * it.
     */
    private int tag = 0;   //页面切换不同状态
    /**
     * Copied from the first returned item; a value of 1 hides the bottom button outside selection
     * mode.
     */
    private int status;   //为1不让申请

    private void getData() {
        int userId = -1;
        if (UserRequest.getInstance().getUser() != null) {
            userId = UserRequest.getInstance().getUser().getUserId();
        }

        // With no signed-in user no request is made; the spinner stops and the error view appears,
        // and its reload calls getData again.
        if (UserRequest.getInstance().getUser() == null) {
            refreshLayout.setRefreshing(false);
            stateLayout.showErrorView();
            return;
        }

        HttpHeper.get().toolService().addSelectClassProgress(userId, UserRequest.getInstance().getUser().getSchoolId(), 1).compose(getThread()).compose(bindToLifecycle()).subscribe(new CommonCallBack<ArrayList<SelectClassProGressTypeModel>>(stateLayout) {

            @Override
            public void onCallBackSuccess(ArrayList<SelectClassProGressTypeModel> baseModel) {
                stateLayout.showEmptyView();
                refreshLayout.setRefreshing(false);
                if (baseModel != null && baseModel.size() != 0) {
                    data.clear();
                    data.addAll(baseModel);
                    adapter.notifyDataSetChanged();
                    stateLayout.showContentView();
                    // Only the first item's status is read; if the first item has status 1, the
                    // button is hidden whatever the later items hold.
                    status = baseModel.get(0).getStatus();

                    if (status == 1) {
                        tvUp.setVisibility(View.GONE);
                    } else {
                        tvUp.setVisibility(View.VISIBLE);
                    }


                } else {
                    // On a null or empty result, data is not cleared; the empty view covers the
                    // list and the bottom button is relabelled as apply.
                    stateLayout.showEmptyView();
                    tvUp.setText("申  请");  //没有数据时显示申请
                }
            }

            @Override
            public void onFail(String error) {
                refreshLayout.setRefreshing(false);
                stateLayout.showErrorView();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void onRefresh() {
        getData();
    }

    /**
     * Both buttons arrive here; the branch is chosen first by view id, then by tag.
     */
    @OnClick({R.id.btn_title_bar_right, R.id.tv_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_title_bar_right:
                /**
                 *  tag = 0 1 状态切换
                 */
                if (data == null || data.size() == 0) {
                    return;
                }
                switch (tag) {
                    // On entering selection mode the bottom button is shown even when status is 1,
                    // because it now confirms the withdrawal.
                    case 0:   //可删除状态
                        tag = 1;
                        tvUp.setText("确  定");
                        btnTitleBarRight.setText("取消");
                        adapter.startSelect(true);
                        adapter.notifyDataSetChanged();
                        tvUp.setVisibility(View.VISIBLE);

                        break;
                    case 1:  //可编辑状态切换到可删除状态
                        // On leaving selection mode the visibility rule from getData is restored;
                        // for example, status 1 hides the button again.
                        if (status == 1) {
                            tvUp.setVisibility(View.GONE);
                        } else {
                            tvUp.setVisibility(View.VISIBLE);
                        }


                        tag = 0;
                        tvUp.setText("再次申请");
                        btnTitleBarRight.setText("撤销");
                        adapter.startSelect(false);
                        adapter.notifyDataSetChanged();


                        break;
                }
                break;
            case R.id.tv_up:  //默认状态跳转去申请
                switch (tag) {
                    case 0:
                        // onActivityResult matches request code 101 and reloads through
                        // clearContent.
                        startActivityForResult(new Intent(this, AskForSelectActivity.class), 101);

                        break;

                    case 1:  //可删除状态，点击确定删除

                        // The confirm action calls save; cancel only dismisses the dialog.
                        PopupDialog dialog = PopupDialog.create(this, null, "确定撤销全部选修课程", "确定", v -> {
                            save();
                        }, "取消", null, true, false, false);
                        dialog.show();
                        break;
                }
                break;
        }

    }

    /**
     * Builds the id array by hand from the checked items: ids 5 and 9 give {"id":5},{"id":9}, with
     * a trailing comma, which is cut to produce [{"id":5},{"id":9}].
     */
    private void save() {
        if (adapter == null) return;
        // This local list shadows the field and is read from the adapter, which holds the check
        // flags.
        List<SelectClassProGressTypeModel> data = adapter.getData();
        String s = "";
        for (int i = 0; i < data.size(); i++) {
            SelectClassProGressTypeModel item = data.get(i);
            if (item.isCheck()) { //选择的
                s += "{\"id\":" + item.getId() + "},";
            }
        }
        // If nothing is checked, no request is sent and substring is never called on an empty
        // string.
        if (s.isEmpty()) return;
        s = "[" + s.substring(0, s.length() - 1) + "]";

        HttpHeper.get().toolService().deleteAskForSelect(UserRequest.getInstance().getUser().getUserId(), s, 1).compose(getThread()).compose(bindToLifecycle()).subscribe(new CommonCallBack<String>() {

            @Override
            public void onCallBackSuccess(String baseModel) {
                // Shows the server's returned text as the success message, then calls
                // clearContent; failures are left to CommonCallBack.
                LoadSuccessAndFailDialog.showSuccess(SelectClassProgressActivity.this, baseModel);
                clearContent();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reload runs for any result code, including a cancelled apply screen.
        if (requestCode == 101) {
            clearContent();
        }
    }
}
