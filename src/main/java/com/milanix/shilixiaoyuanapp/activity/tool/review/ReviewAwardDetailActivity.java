/*
 * Shows one award application read-only: init takes an AwardDetailModel222 from the intent extra
 * keyed by TAG, sets up a three-column picture grid, then initView fills names and dates and picks
 * the title and visible panels from the award state. Both action buttons lead to toAction, which
 * only shows a toast.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.review;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.adapter.community.ChosePicAdapter;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.tool.award.AwardDetailModel222;
import com.milanix.shilixiaoyuanapp.view.CustomStateText;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * 审核获奖详情
 */
@ActivityInfo(layout = R.layout.activity_award_detail)
public class ReviewAwardDetailActivity extends BaseActivity {
    CircleImageView ivStudentHead;
    TextView tvStudentName;
    TextView editWinningName;
    TextView tvWinLevel;
    TextView editWinningLevel;
    TextView tvWinningTime1;
    TextView tvWinningType1;
    RecyclerView recycPic;
    ChosePicAdapter adapter;
    private ArrayList<String> picPaths = new ArrayList<>();
    public static final String TAG = "ReviewAwardDetailActivity";

    LinearLayout ll_toDo;
    CustomStateText tv_cancle;
    CustomStateText tv_toQuick;
    LinearLayout ll_noPause;
    TextView tv_noPause;

    private AwardDetailModel222 detailModel;
    private int applyForId;


    @Override
    protected void init() {
        detailModel = (AwardDetailModel222) getIntent().getSerializableExtra(TAG);
        // Defaults to -1 when the intent carries no applyForId.
        applyForId = getIntent().getIntExtra("applyForId", -1);

        recycPic.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ChosePicAdapter(picPaths, this, false);
        recycPic.setAdapter(adapter);
        initView();
    }

    private void initView() {
        tvStudentName.setText(detailModel.getAward().getStuName() + "");
        editWinningName.setText(detailModel.getAward().getAwardName() + "");
        tvWinningTime1.setText(detailModel.getAward().getAwardDate() + "");
        // State 1 reveals the action row, 2 reveals the opinion panel only when award detail is
        // present, 3 only sets the title; any other value leaves the title and panels as the
        // layout had them.
        switch (detailModel.getAward().getState()) {
            case 1:
                setTitle("待审核");
                ll_toDo.setVisibility(View.VISIBLE);
                break;
            case 2:
                setTitle("未通过");
                if (null != detailModel.getAwardDetail()) {
                    ll_noPause.setVisibility(View.VISIBLE);
                    tv_noPause.setText(detailModel.getAwardDetail().getAuditOpinion());
                }
                break;
            case 3:
                setTitle("已通过");
                break;
        }

        // Pictures are added after the adapter was built over picPaths, so it must be told to
        // redraw; a null list leaves the grid empty.
        if (null != detailModel.getAward().getImgList()) {
            picPaths.addAll(detailModel.getAward().getImgList());
            adapter.notifyDataSetChanged();
        }


    }

    /**
     * Called by the tv_cancle and tv_toQuick clicks set up in the binding.
     */
    void toAction() {
        showToast("暂无数据");
    }



}
