/*
 * Shows the image URLs handed in under the CommunityImg extra in a four-column grid, with the
 * count in the title and an empty view when there are none.
 */
package com.milanix.shilixiaoyuanapp.activity.mine;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.adapter.mine.CommPictureListAdapter;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.view.GridItemDecoration;

import java.util.ArrayList;

/**
 * 描述 ： 社区图片（个人中心、编辑资料进入，图片由上一页传入）
 */
@ActivityInfo(layout = R.layout.activity_mine_comm_picture)
public class CommPictureActivity extends BaseActivity {

    @BindView(R.id.rlv_list)
    RecyclerView rlv_list;//照片列表
    @BindView(R.id.empty)
    View empty;

    private CommPictureListAdapter commPictureListAdapter;

    @Override
    protected void init() {
        ArrayList<String> communityImg = getIntent().getStringArrayListExtra("CommunityImg");
        // A missing extra is treated as an empty list, so the title reads zero and the empty view
        // shows.
        if (communityImg == null) {
            communityImg = new ArrayList<>();
        }
        // For example, three URLs give the title 社区图片（3张).
        setTitle(String.format("社区图片（%d张)", communityImg.size()));

        GridItemDecoration divider = new GridItemDecoration.Builder(this)
                .setHorizontalSpan(10)
                .setVerticalSpan(10)
                .setColorResource(R.color.color_white)
                .setShowLastLine(false)
                .build();
        rlv_list.addItemDecoration(divider);
        // Four columns per row; the decoration above sets white spans of 10 both horizontally and
        // vertically.
        rlv_list.setLayoutManager(new GridLayoutManager(this, 4));
        commPictureListAdapter = new CommPictureListAdapter(this);
        rlv_list.setAdapter(commPictureListAdapter);

        // Exactly one of the grid's items or the empty view is shown, and the adapter receives
        // items only when there are any.
        if (communityImg.isEmpty()) {
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);
            commPictureListAdapter.addAllItem(communityImg);
        }
    }
}
