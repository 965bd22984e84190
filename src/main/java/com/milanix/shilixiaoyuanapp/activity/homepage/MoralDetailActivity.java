/*
 * Builds a moral detail screen. It appends one activity section, with a text list and a
 * five-column picture grid, followed by a result layout, both to ll_main in that order. Tapping
 * any picture opens LookPicDialogActivity. All list contents are built in code, and ll_main must
 * already be bound when init runs.
 */
package com.milanix.shilixiaoyuanapp.activity.homepage;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.other.LookPicDialogActivity;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.view.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

@ActivityInfo(layout = R.layout.activity_show_moral_detail)
public class MoralDetailActivity extends BaseActivity {

    @BindView(R.id.ll_main)
    LinearLayout ll_main;

    @Override
    protected void init() {

        setTitle("李晓华“思想品德”整体情况");

        setActivityView();

        setResultView();
    }

    private void setActivityView() {
        // A null parent drops the root layout_ attributes of item_show_moral; ll_main applies its
        // own defaults on addView.
        View view = LayoutInflater.from(this).inflate(R.layout.item_show_moral, null);

        RecyclerView recyclerMsg = view.findViewById(R.id.recycer_msg);
        recyclerMsg.setLayoutManager(new LinearLayoutManager(this));
        List<String> dataMsg = new ArrayList<>();
        dataMsg.add("A");
        dataMsg.add("B");
        dataMsg.add("C");
        // Three entries give three rows, and each row writes its string into R.id.count.
        recyclerMsg.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_show_moral_msg, dataMsg) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.count, item);
            }
        });

        RecyclerView recyclerPic = view.findViewById(R.id.recycer_pic);
        // Five spans and five pictures fill exactly one row; more entries would wrap.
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
                // Each listener captures the item its cell was bound with.
                helper.getView(R.id.pic).setOnClickListener(v -> lookPic(item));
            }
        });

        ll_main.addView(view);
    }

    private void setResultView() {
        // Appended after setActivityView's section, so the result layout always follows it inside
        // ll_main.
        View view = LayoutInflater.from(this).inflate(R.layout.item_show_moral_result_1, null);
        ll_main.addView(view);
    }

    /**
     * Opens LookPicDialogActivity through BaseActivity's startActivity(Class) helper for any
     * tapped picture.
     */
    private void lookPic(String m) {
        startActivity(LookPicDialogActivity.class);
    }

}
