/*
 * Lists the students enrolled in one elective course, chosen by the "subId" intent extra, above a
 * header showing places taken and places left from the "num" extra. getData loads the roster into
 * the data list shared with the adapter and switches the StateLayout between the content and empty
 * views. Pull-to-refresh and the state layout's reload both call getData again.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.select;

import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.adapter.tool.select.StudentListAdaper;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.tool.StudentListModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.view.ExtButton;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

import java.util.ArrayList;
import java.util.List;

@ActivityInfo(layout = R.layout.activity_common_tool_student_list)
public class StudentListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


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
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.layout_root)
    StateLayout stateLayout;

    private StudentListAdaper adapter;
    List<StudentListModel> data = new ArrayList<>();


    @Override
    protected void init() {
        setTitle("学生名单");



        // The "num" extra must hold "selected/total"; for example, "12/30" shows 已选：12 and
        // 剩余人数：18. A missing extra, a missing slash or a non-numeric part throws here and stops
        // init.
        String[] s = getIntent().getStringExtra("num").split("/");

        tvSelectedNum.setText("已选："+s[0]);
        tvLeftNum.setText("剩余人数："+(Integer.valueOf(s[1])-Integer.valueOf(s[0])));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The adapter holds the same list as data, so a refill happens in place before
        // notifyDataSetChanged.
        adapter = new StudentListAdaper(this, data, false, false);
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
        // With no signed-in user the request is still sent, with userId -1.
        int userId = -1;
        if (UserRequest.getInstance().getUser() != null) {
            userId = UserRequest.getInstance().getUser().getUserId();
        }
        // subId falls back to 0 when the extra is absent.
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
                    // A null or empty result shows the empty view without clearing the rows
                    // already in data.
                    stateLayout.showEmptyView();
                }

            }

            @Override
            public void onFail(String error) {
                // Calling super keeps CommonCallBack's own failure handling; this override only
                // adds stopping the spinner.
                super.onFail(error);
                refreshLayout.setRefreshing(false);
            }
        });
    }


    @Override
    public void onRefresh() {
        getData();
    }


}
