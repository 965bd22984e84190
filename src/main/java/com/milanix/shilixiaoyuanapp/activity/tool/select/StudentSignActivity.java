/*
 * Loads the roster for the course in the "subId" extra into a checkable list, and sends the
 * checked students' ids to the server when the title-bar send button is confirmed. getData fills
 * the data list shared with the adapter and updates the StateLayout and the refresh spinner.
 * onViewClicked reads the check flags through the adapter, turns them into a JSON id array and,
 * after a confirmation dialog, passes it to save, which closes the screen on success.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.select;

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
import butterknife.OnClick;

import com.google.gson.Gson;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.adapter.tool.select.StudentListAdaper;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.tool.StudentListModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.view.ExtButton;
import com.milanix.shilixiaoyuanapp.view.LoadSuccessAndFailDialog;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.milanix.shilixiaoyuanapp.view.dialog.PopupDialog;

import java.util.ArrayList;
import java.util.List;

@ActivityInfo(layout = R.layout.activity_common_tool_student_list)
public class StudentSignActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.ibtn_title_bar_left)
    ImageButton ibtnTitleBarLeft;
    @BindView(R.id.btn_title_bar_right)
    ExtButton btnTitleBarRight;
    @BindView(R.id.ll_title_bar)
    LinearLayout llTitleBar;
    @BindView(R.id.tv_selected_num)
    TextView tvSelectedNum;
    @BindView(R.id.tv_left_num)
    TextView tvLeftNum;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.layout_root)
    StateLayout stateLayout;

    private StudentListAdaper adapter;
    List<StudentListModel> data = new ArrayList<>();


    @Override
    public void onRefresh() {
        getData();
    }

    @Override
    protected void init() {
        // Uses the same layout as StudentListActivity, but hides the count header and makes the
        // right title button the send action.
        setTitle("签到");
        btnTitleBarRight.setVisibility(View.VISIBLE);
        btnTitleBarRight.setText("发送");
        llTitle.setVisibility(View.GONE);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The only difference from StudentListActivity's adapter is the third argument, true here.
        adapter = new StudentListAdaper(this, data, true, false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        stateLayout.setOnReLoadListener(this::getData);
        refreshLayout.setOnRefreshListener(this);
        // A refresh starts only when the list is already scrolled to the top.
        refreshLayout.setOnChildScrollUpCallback((parent, child) -> ViewCompat.canScrollVertically(recyclerView, -1));
        getData();

    }

    private void getData() {
        // With no signed-in user the roster request still goes out, with userId -1.
        int userId = -1;
        if (UserRequest.getInstance().getUser() != null) {
            userId = UserRequest.getInstance().getUser().getUserId();
        }
        HttpHeper.get().toolService().addStudentList(userId, getIntent().getIntExtra("subId", 0)).compose(getThread()).compose(bindToLifecycle()).subscribe(new CommonCallBack<ArrayList<StudentListModel>>(stateLayout) {

            @Override
            public void onCallBackSuccess(ArrayList<StudentListModel> baseModel) {

                refreshLayout.setRefreshing(false);
                if (baseModel != null && baseModel.size() != 0) {
                    data.clear();
                    data.addAll(baseModel);
                    adapter.notifyDataSetChanged();
                    stateLayout.showContentView();
                } else {
                    // A null or empty result shows the empty view; rows already in data stay
                    // there.
                    stateLayout.showEmptyView();
                }
            }

            @Override
            public void onFail(String error) {
                // Calling super keeps CommonCallBack's failure handling, and the spinner is
                // stopped as well.
                super.onFail(error);
                refreshLayout.setRefreshing(false);
            }
        });
    }


    @OnClick(R.id.btn_title_bar_right)
    public void onViewClicked() {
        // The adapter is null until init has run.
        if (adapter == null) return;
        List<StudentListModel> data = adapter.getData();

        // Ids are collected in list order; for example, checked students with stu_id 4 and 11 give
        // the Gson output [4,11].
        List<Integer> ids = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            StudentListModel item = data.get(i);
            if (item.isCheck()) {
                ids.add(item.getStu_id());
            }

        }

        Gson gson = new Gson();

        String s = gson.toJson(ids);
        // The ids string is built before the dialog opens, so checks changed while it is showing
        // are not sent. With nothing checked, the dialog still appears and [] is sent on confirm.
        PopupDialog dialog = PopupDialog.create(this, null, "被勾选的学生将发送到对应班主任处，确认发送？", "确定", v -> {
            save(s);
        }, "取消", null, true, false, false);
        dialog.show();

    }

    private void save(String ids) {
        // subId falls back to 0 if the extra is absent; the school id comes from the current user.
        HttpHeper.get().toolService().upStudentSign(getIntent().getIntExtra("subId", 0),
                ids, UserRequest.getInstance().getUser().getSchoolId()).compose(getThread()).compose(bindToLifecycle()).subscribe(new CommonCallBack<String>() {
            @Override
            public void onCallBackSuccess(String baseModel) {
                LoadSuccessAndFailDialog.showSuccess(StudentSignActivity.this, "发送成功");
                // The screen closes only in the success callback; on failure it stays open with
                // CommonCallBack's handling.
                clearFinish();
            }

        });
    }

}
