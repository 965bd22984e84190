/*
 * Builds a read-only detail screen by inflating four section layouts in turn and appending each
 * one to the ll_main container. That container is assigned by the companion binding class, so
 * binding must happen before init runs. Two sections pair a vertical text list with a five-column
 * picture grid, each filled through a BaseQuickAdapter subclass over fixed in-memory lists. The
 * other two sections only set fixed labels. Tapping any picture cell routes through lookPic to
 * open LookPicDialogActivity.
 */
package com.milanix.shilixiaoyuanapp.activity.homepage;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.other.LookPicDialogActivity;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.util.StringUtils;
import com.milanix.shilixiaoyuanapp.view.DividerItemDecoration;
import com.milanix.shilixiaoyuanapp.view.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;

@ActivityInfo(layout = R.layout.activity_show_society_detail)
public class SocietyDetailActivity extends BaseActivity {


    /**
     * Assigned by SocietyDetailActivity_ViewBinding. Every section builder calls addView on it, so
     * if binding has not run before init, the first builder throws NullPointerException.
     */
    LinearLayout ll_main;

    @Override
    protected void init() {
        setTitle("李小红“社会实践”整体情况");
        // Each builder appends its section to ll_main, so the order of these four calls fixes the
        // top-to-bottom order of the sections on screen.
        setActivityView();
        setActivityView_2();
        setResultView_1();
        setResultView();
    }

    private void setResultView() {
        // Because the root passed is null, the item layout's own layout_ attributes are not
        // applied, and addView then gives the view default parameters for ll_main.
        View itemView = LayoutInflater.from(this).inflate(R.layout.item_show_moral_result_1, null);
        TextView tvName = (TextView) itemView.findViewById(R.id.name);
        TextView tvType = (TextView) itemView.findViewById(R.id.type);

        tvType.setText("选修-创新课程");
        tvName.setText("科技小制作");
        ll_main.addView(itemView);
    }

    private void setResultView_1() {
        View itemView = LayoutInflater.from(this).inflate(R.layout.item_show_result_1, null);
        TextView tvName = (TextView) itemView.findViewById(R.id.name);

        tvName.setText("科学成绩");
        ll_main.addView(itemView);
    }

    /**
     * Builds a section with a message list that shows one row per string, written into the count
     * view, and a picture grid of five cells that each open the picture viewer.
     */
    private void setActivityView() {
        View itemView = LayoutInflater.from(this).inflate(R.layout.item_show_moral, null);

        RecyclerView recycler_msg = (RecyclerView) itemView.findViewById(R.id.recycer_msg);
        // With nested scrolling off, scroll gestures are left to the enclosing views instead of
        // being consumed by this list.
        recycler_msg.setNestedScrollingEnabled(false);
        recycler_msg.setLayoutManager(new LinearLayoutManager(this));
        List<String> list = new ArrayList<>();
        list.add("A");
        list.add("B");
        list.add("C");
        // convert runs once for each bound row, so the three entries appear as rows A, B and C in
        // the order they were added.
        recycler_msg.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_show_moral_msg, list) {
            @Override
            protected void convert(BaseViewHolder holder, String s) {
                holder.setText(R.id.count, s);
            }
        });

        RecyclerView recycer_pic = (RecyclerView) itemView.findViewById(R.id.recycer_pic);
        recycer_pic.setNestedScrollingEnabled(false);
        // Five columns and five entries place all pictures on a single grid row.
        recycer_pic.setLayoutManager(new GridLayoutManager(this, 5));
        recycer_pic.addItemDecoration(new GridItemDecoration.Builder(this)
                .setVerticalSpan(R.dimen.dp_6)
                .setColorResource(R.color.color_white)
                .setShowLastLine(false)
                .build());
        List<String> list1 = new ArrayList<>();
        list1.add("A");
        list1.add("B");
        list1.add("C");
        list1.add("D");
        list1.add("E");
        recycer_pic.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_show_moral_pic, list1) {
            @Override
            protected void convert(BaseViewHolder holder, String s) {
                // Each cell's listener passes that cell's own string to lookPic.
                holder.getView(R.id.pic).setOnClickListener(v -> lookPic(s));
            }
        });

        ll_main.addView(itemView);
    }

    /**
     * Builds a section with three parts: a summary count line, a category list in which each row
     * nests its own level list, and the same five-cell picture grid as setActivityView.
     */
    private void setActivityView_2() {
        View itemView = LayoutInflater.from(this).inflate(R.layout.item_show_body, null);

        TextView tv_allCount = (TextView) itemView.findViewById(R.id.tv_allCount);
        SpannableString spannableString = new SpannableString("才艺展演获奖共5次");
        // Both StringUtils helpers get the range 7 to 8. That range starts at index 7 of the
        // nine-character text, which is where the digit 5 sits, and toSize also receives 20 as the
        // size.
        StringUtils.toBold(spannableString, 7, 8);
        StringUtils.toSize(spannableString, 7, 8, 20);
        tv_allCount.setText(spannableString);

        RecyclerView recycler_msg = (RecyclerView) itemView.findViewById(R.id.recycer_msg);
        recycler_msg.setNestedScrollingEnabled(false);
        recycler_msg.setLayoutManager(new LinearLayoutManager(this));
        recycler_msg.addItemDecoration(new DividerItemDecoration(this, 1));
        recycler_msg.setNestedScrollingEnabled(false);
        List<String> list = new ArrayList<>();
        list.add("球类");
        list.add("声乐");
        list.add("其他");
        // Every category row below shares this list, so each of the three rows lists the same two
        // levels.
        List<String> list_1 =new ArrayList<>();
        list_1.add("校级");
        list_1.add("省级");
        recycler_msg.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_show_body_msg, list) {
            @Override
            protected void convert(BaseViewHolder holder, String s) {
                // Runs once for each of the three categories and builds a fresh inner list, with
                // its own layout manager, divider and adapter, on that row's recycer view.
                holder.setText(R.id.type, s);
                RecyclerView recycler = (RecyclerView) holder.getView(R.id.recycer);
                recycler.setLayoutManager(new LinearLayoutManager(SocietyDetailActivity.this));
                recycler.addItemDecoration(new DividerItemDecoration(SocietyDetailActivity.this, 1));
                recycler.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_show_body_msg_detail, list_1) {
                    @Override
                    protected void convert(BaseViewHolder holder, String s) {
                        holder.setText(R.id.tv_type, s);

                    }
                });
            }
        });


        RecyclerView recycer_pic = (RecyclerView) itemView.findViewById(R.id.recycer_pic);
        recycer_pic.setNestedScrollingEnabled(false);
        recycer_pic.setNestedScrollingEnabled(false);
        // Five columns for five pictures, matching the grid in setActivityView.
        recycer_pic.setLayoutManager(new GridLayoutManager(this, 5));
        recycer_pic.addItemDecoration(new GridItemDecoration.Builder(this)
                .setVerticalSpan(R.dimen.dp_6)
                .setColorResource(R.color.color_white)
                .setShowLastLine(false)
                .build());
        List<String> list1 = new ArrayList<>();
        list1.add("A");
        list1.add("B");
        list1.add("C");
        list1.add("D");
        list1.add("E");
        recycer_pic.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_show_moral_pic, list1) {
            @Override
            protected void convert(BaseViewHolder holder, String s) {
                holder.getView(R.id.pic).setOnClickListener(v -> lookPic(s));
            }
        });


        ll_main.addView(itemView);
    }

    /**
     * Opens LookPicDialogActivity through the class-based startActivity helper on BaseActivity.
     */
    private void lookPic(String s) {
        startActivity(LookPicDialogActivity.class);
    }


}
