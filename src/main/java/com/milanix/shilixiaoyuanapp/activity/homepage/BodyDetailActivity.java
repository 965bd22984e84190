/*
 * Builds a health detail screen by inflating four section layouts and appending each to the
 * ll_main container in the order init calls them. The first and third sections put a nested list
 * inside each row of an outer list. The first section also fills a five-column picture grid, and
 * tapping a cell in it opens LookPicDialogActivity. The last section is a plain inflated layout.
 * All row contents come from lists built inside each method, and ll_main must already be bound
 * when init runs, since every section ends with ll_main.addView.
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

import butterknife.BindView;

@ActivityInfo(layout = R.layout.activity_show_body_detail)
public class BodyDetailActivity extends BaseActivity {
    @BindView(R.id.ll_main)
    LinearLayout ll_main;

    @Override  protected void init() {

        setTitle("李晓华“身心健康”整体情况");

        // The four calls fix the order inside ll_main: the award section first, then the test-item
        // section, then the second nested-list section, then the level layout.
        setItemView();
        setItemView2();
        setItemView3();
        setLevelView();

    }

    private void setItemView() {
        // The layout is inflated with a null parent, so the root layout_ attributes of
        // item_show_body are ignored and ll_main applies its default layout params when the view
        // is added at the end of the method.
        View view = LayoutInflater.from(this).inflate(R.layout.item_show_body, null);
        TextView tv_allCount = view.findViewById(R.id.tv_allCount);
        String allCount = "运动获奖共5次";
        SpannableString aSpannable = new SpannableString(allCount);
        // In this seven-character text, the range 5 to 6 starts at the count digit '5', so the
        // styling from both calls lands on that character. Changing the wording or the number of
        // digits means moving these indices.
        StringUtils.toBold(aSpannable, 5, 6);
        StringUtils.toSize(aSpannable, 5, 6, 20);
        tv_allCount.setText(aSpannable);

        RecyclerView recyclerMsg = view.findViewById(R.id.recycer_msg);
        recyclerMsg.setLayoutManager(new LinearLayoutManager(this));
        recyclerMsg.addItemDecoration(new DividerItemDecoration(this, 1));
        // Turning off nested scrolling keeps this list from consuming scroll gestures itself and
        // lets them pass to any scrolling parent.
        recyclerMsg.setNestedScrollingEnabled(false);
        List<String> t = new ArrayList<>();
        t.add("球类");
        t.add("水类");
        t.add("剑类");

        List<String> l = new ArrayList<>();
        l.add("国家级");
        l.add("校级");
        l.add("省级");
        // Each of the three outer rows from t binds its own inner RecyclerView to the same
        // three-entry list l, so this section shows 3 × 3 = 9 inner rows in total.
        recyclerMsg.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_show_body_msg, t) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.type, item);
                RecyclerView recyclerView = helper.getView(R.id.recycer);
                // This code runs on every bind of an outer row, so the inner list's layout
                // manager, decoration and adapter are set again whenever a row view is bound.
                recyclerView.setLayoutManager(new LinearLayoutManager(BodyDetailActivity.this));
                recyclerView.addItemDecoration(new DividerItemDecoration(BodyDetailActivity.this, 1));
                recyclerView.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_show_body_msg_detail, l) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {
                        helper.setText(R.id.tv_type, item);
                    }
                });
            }
        });

        RecyclerView recyclerPic = view.findViewById(R.id.recycer_pic);
        recyclerPic.setNestedScrollingEnabled(false);
        // Five spans with the five entries of picList put all pictures in a single row; a sixth
        // entry would wrap to a second row.
        recyclerPic.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerPic.addItemDecoration(new GridItemDecoration.Builder(this)
                .setVerticalSpan(R.dimen.dp_6)
                .setColorResource(R.color.color_white)
                .setShowLastLine(false)
                .build());
        List<String> picList = new ArrayList<>();
        picList.add("A");
        picList.add("B");
        picList.add("C");
        picList.add("D");
        picList.add("E");
        recyclerPic.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_show_moral_pic, picList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // The item string is captured per cell, so each picture's listener is tied to the
                // entry that cell was bound with.
                helper.getView(R.id.pic).setOnClickListener(v -> lookPic(item));
            }
        });

        ll_main.addView(view);
    }

    private void setItemView2() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_show_body_2, null);
        RecyclerView recyclerMsg = view.findViewById(R.id.recycer_msg);
        // Nested scrolling is off here too, for the same reason as the first section's list.
        recyclerMsg.setNestedScrollingEnabled(false);
        recyclerMsg.setLayoutManager(new LinearLayoutManager(this));
        List<String> data = new ArrayList<>();
        data.add("肺活量(毫升)");
        data.add("50米跑(秒)");
        data.add("坐位体前屈(厘米)");
        // Three test names give three rows, and convert writes only the R.id.type label of each.
        recyclerMsg.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_show_body_2_msg, data) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.type, item);
            }
        });
        ll_main.addView(view);
    }

    private void setItemView3() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_show_body_3, null);
        RecyclerView recyclerMsg = view.findViewById(R.id.recycer_msg);
        recyclerMsg.setLayoutManager(new LinearLayoutManager(this));
        recyclerMsg.addItemDecoration(new DividerItemDecoration(this, 1));
        List<String> t = new ArrayList<>();
        t.add("姿态美");
        t.add("行为美");
        t.add("仪表美");

        List<String> l = new ArrayList<>();
        l.add("第一项");
        l.add("第二项");
        // This follows the same nested pattern as the first section: three outer rows each reuse
        // the two-entry list l, giving 3 × 2 = 6 inner rows.
        recyclerMsg.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_show_body_msg, t) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.type, item);
                RecyclerView recyclerView = helper.getView(R.id.recycer);
                recyclerView.setLayoutManager(new LinearLayoutManager(BodyDetailActivity.this));
                recyclerView.addItemDecoration(new DividerItemDecoration(BodyDetailActivity.this, 1));
                recyclerView.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_show_body_msg_detail, l) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {
                        helper.setText(R.id.tv_type, item);
                    }
                });
            }
        });
        ll_main.addView(view);
    }

    private void setLevelView() {
        // The level section needs no binding; it is inflated and appended as is, after the three
        // list sections.
        View view = LayoutInflater.from(this).inflate(R.layout.item_show_result_1, null);
        ll_main.addView(view);
    }

    /**
     * Opens LookPicDialogActivity through BaseActivity's startActivity(Class) helper when any
     * picture cell is tapped.
     */
    private void lookPic(String m) {
        startActivity(LookPicDialogActivity.class);
    }

}
