/*
 * Shows one history record of a student's moral-conduct entry. The record id comes from the intent
 * and is loaded through the tool service. The StateLayout shows empty, content or error, and a
 * reload tap calls getData again. On success the record fills the name, class, student number,
 * time and count texts, picks the type and gender icons, and loads the photo with Glide.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.moral;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.tool.moral.ConventionalModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

/**
 * 德育常规记录详情
 */
@ActivityInfo(layout = R.layout.activity_tool_moral_details)
public class ConventionalDetailActivity extends BaseActivity {
    ImageView iv_img;
    TextView tv_studentname;
    TextView tv_class;
    TextView tv_studentid;
    TextView tv_type;
    ImageView iv_sex;
    ImageView ivType;
    TextView tvType1;
    TextView tv_time;
    StateLayout statelayout;

    int id;

    @Override
    protected void init() {
        // With no id extra this is -1, and that value is still sent to the server.
        id = getIntent().getIntExtra("id", -1);
        setTitle(getIntent().getStringExtra("title"));
        getData();
        // getData runs once here and again on each reload from the error or empty view.
        statelayout.setOnReLoadListener(this::getData);
    }

    private void getData() {
        // bindToLifecycle ties the request to this activity, so the callback should not touch
        // views after it is destroyed.
        HttpHeper.get().toolService().getHistoryById(id).compose(getThread()).compose(bindToLifecycle())
                .subscribe(new CommonCallBack<ConventionalModel>(this) {
                    @Override
                    public void onCallBackSuccess(ConventionalModel model) {
                        // A null body counts as an empty record, not as a failure.
                        if (model == null) {
                            statelayout.showEmptyView();
                            return;
                        } else {
                            statelayout.showContentView();
                        }
                        tvType1.setText(model.getTitle());
                        // Only the title 批评 shows the violation icon; every other title shows the
                        // praise icon.
                        if (model.getTitle().equals("批评")) {
                            ivType.setImageResource(R.mipmap.violation);
                        } else {
                            ivType.setImageResource(R.mipmap.praise);
                        }

                        // Any value other than 男, including null, shows the girl icon.
                        if ("男".equals(model.getSex())) {
                            iv_sex.setImageResource(R.mipmap.boy1);
                        } else {
                            iv_sex.setImageResource(R.mipmap.girl1);
                        }
                        tv_studentname.setText("姓名：" + model.getStuNanme());
                        tv_class.setText("班级：" + model.getClassName());
                        tv_studentid.setText("学号：" + model.getStuCode());
                        tv_time.setText("时间：" + model.getTime());
                        tv_type.setText(model.getCount());
                        Glide.with(ConventionalDetailActivity.this)
                                .load(model.getPath()).error(R.color.colorEEE)
                                .placeholder(R.color.colorEEE).into(iv_img);
                    }

                    @Override
                    public void onFail(String msg) {
                        // Any failure switches to the error view, which offers the reload set up
                        // in init.
                        statelayout.showErrorView();
                    }
                });
    }
}
