/*
 * Shows one behaviour record passed in the "DayItem" extra and styles the screen in one of two
 * ways, depending on whether its type name is "批评". init reads the extra and, only when it is
 * present, calls initView to fill the views. initView lists the record's sub-content strings and
 * loads only its first image. It also stores that image's path in `path`, which lookImg later
 * reads to open LookPicActivity with that one image.
 */
package com.milanix.shilixiaoyuanapp.activity.task.work_performance;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.other.LookPicActivity;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.task.work_performance.WorkHistoryModel;

import butterknife.BindView;
import butterknife.OnClick;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

@ActivityInfo(layout = R.layout.activity_work_performance_detail)
public class WorkPerformanceDetailActivity extends BaseActivity {

    @BindView(R.id.ll_main)
    LinearLayout ll_main;
    @BindView(R.id.status)
    CircleImageView status;
    @BindView(R.id.stu_name)
    TextView stuName;
    @BindView(R.id.class_name)
    TextView className;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.recycer)
    RecyclerView recycer;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_error)
    TextView tv_error;


    /**
     * Null when the "DayItem" extra is missing; initView is then never called.
     */
    private WorkHistoryModel.DayItem workHistoryModel;

    @Override
    protected void init() {
        workHistoryModel = (WorkHistoryModel.DayItem) getIntent().getSerializableExtra("DayItem");
        // Returning here leaves every view with its layout defaults, and `path` stays null, so a
        // tap on img does nothing.
        if (workHistoryModel == null) return;
        setTitle(workHistoryModel.getStu_name());
        initView();
    }

    private void initView() {
        // Only the "批评" type shows ll_bottom with the punishment text; any other type name takes
        // the else branch, which hides that area.
        if (workHistoryModel.getType_name().equals("批评")) {
            ll_main.setBackgroundColor(Color.parseColor("#FFFFE9E5"));
            type.setText("批评事项");
            status.setImageResource(R.mipmap.violation);
            status.setBorderColor(Color.parseColor("#FFFF6953"));
            ll_bottom.setVisibility(View.VISIBLE);
            tv_error.setText(workHistoryModel.getPunishment());


        } else {
            ll_main.setBackgroundColor(Color.parseColor("#FFFCF4CA"));
            type.setText("表扬事项");
            status.setImageResource(R.mipmap.praise_big);
            status.setBorderColor(Color.parseColor("#FFFED504"));
            ll_bottom.setVisibility(View.GONE);
        }

        className.setText(workHistoryModel.getClass_name());
        stuName.setText(workHistoryModel.getStu_name());


        // Each string in sub_content becomes one row, bound to R.id.name in item_work_detail_type.
        final List<String> sub_content = workHistoryModel.getSub_content();
        recycer.setLayoutManager(new LinearLayoutManager(this));
        recycer.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_work_detail_type, sub_content) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.name, item);
            }
        });


        //第一张图片
        List<String> img_path = workHistoryModel.getImg_path();

        // When the list is null or empty, img is hidden and `path` stays null, which makes lookImg
        // return early.
        if (img_path != null && img_path.size() > 0) {
            path = img_path.get(0);
            // If the load fails, the colorEEE resource is drawn in place of the image.
            Glide.with(this).load(path).error(R.color.colorEEE).into(img);
        } else {
            img.setVisibility(View.GONE);
        }


    }

    /**
     * Set only by initView, from the first image path; read by lookImg.
     */
    String path;

    @OnClick({R.id.img})
    void lookImg() {
        // Guards against a record without images, or a tap before initView has run.
        if (TextUtils.isEmpty(path)) return;
        ArrayList<String> objects = new ArrayList<>();
        objects.add(path);
        Intent intent = new Intent(WorkPerformanceDetailActivity.this, LookPicActivity.class);
        // Position 0 is the only valid index, because the list holds a single path.
        intent.putExtra("startPos", 0);
        intent.putStringArrayListExtra("imgUrls", objects);
        startActivity(intent);
    }


}
