/*
 * Builds a two-level list: each outer row is a month label with a vertical nested list of activity
 * cards drawn by DetailAdapter. Each card first resets every optional view and its click listener.
 * It then picks one of three layouts from the activity state and is_end. A card tap opens one of
 * four activities, passing the DetailModel as the "DetailModel" extra. Each tap is first checked
 * with AntiShake.check against the card's view id, and the tap is dropped when that call returns
 * true.
 */
package com.milanix.shilixiaoyuanapp.adapter.tool;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.tool.footprint.FootprintCustomActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.footprint.FootprintReportActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.footprint.FootprintThemeActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.footprint.TeacherAppraisingActivity;
import com.milanix.shilixiaoyuanapp.model.tool.FootprintModel;
import com.milanix.shilixiaoyuanapp.util.click.AntiShake;

import java.util.List;

public class FootprintAdapter extends BaseQuickAdapter<FootprintModel, BaseViewHolder> {
    private Context context;

    public FootprintAdapter(List<FootprintModel> list, Context context) {
        super(R.layout.item_footprint_list, list);
        this.context = context;
    }

    /**
     * Inner adapter for one month's activity cards; it uses the outer adapter's context for Glide
     * and for starting activities.
     */
    class DetailAdapter extends BaseQuickAdapter<FootprintModel.DetailModel, BaseViewHolder> {
        public DetailAdapter(List<FootprintModel.DetailModel> list) {
            super(R.layout.item_footprint_detail, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, FootprintModel.DetailModel item) {
            ImageView imageView = helper.getView(R.id.iv_bg);
            Glide.with(context).load(item.getBackgroundImage()).into(imageView);
            // This reset hides every optional section, shows the class line, removes the old
            // listener and hides the avatar row. A recycled card therefore carries nothing over
            // from the previous activity.
            helper.getView(R.id.ll_no_report).setVisibility(View.GONE);
            helper.getView(R.id.ll_is_report).setVisibility(View.GONE);
            helper.getView(R.id.tv_no_end).setVisibility(View.GONE);
            helper.getView(R.id.tv_is_end).setVisibility(View.GONE);
            helper.getView(R.id.tv_all_end).setVisibility(View.GONE);
            helper.getView(R.id.tv_class).setVisibility(View.VISIBLE);
            RecyclerView rlHead = helper.getView(R.id.rl_head);
            rlHead.setVisibility(View.GONE);
            View cardview = helper.getView(R.id.cardview);
            cardview.setOnClickListener(null);

            helper.setText(R.id.tv_title, item.getActiviyName())
                    .setText(R.id.tv_end_time, "活动截止时间: " + item.getActiviyEndTiem())
                    .setText(R.id.tv_class, "班级：" + item.getClassName());
            // State 3 is tested before is_end. So an activity with state 3 and is_end 2 still
            // shows the result layout and opens FootprintReportActivity.
            if (item.getActiviyState() == 3) {
                //活动完成
                helper.getView(R.id.tv_class).setVisibility(View.GONE);
                helper.getView(R.id.ll_is_report).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_tip, "查看结果")
                        .setText(R.id.tv_likeCount, "" + item.getDianzanNum())
                        .setText(R.id.tv_commentCount, item.getHuifuNum() + "条")
                        .setText(R.id.tv_lookCount, "共" + item.getSelectNum() + "人");
                cardview.setOnClickListener(v -> {
                    if (AntiShake.check(v.getId())) {
                        return;
                    }
                    Intent intent = new Intent(context, FootprintReportActivity.class);
                    // putExtra with the model object compiles only because DetailModel is
                    // Serializable or Parcelable.
                    intent.putExtra("DetailModel", item);
                    context.startActivity(intent);
                });
            } else if (item.getIs_end() == 2) {//自定义
                helper.getView(R.id.ll_no_report).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_class).setVisibility(View.GONE);
                helper.setText(R.id.tv_tip, "编辑活动").setText(R.id.tv_end_time, "");
                helper.getView(R.id.ll_no_report).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_all_end).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_all_end, "温馨提示：教师根据班级情况自定义活动主题及活动内容。");
                cardview.setOnClickListener(v -> {
                    if (AntiShake.check(v.getId())) {
                        return;
                    }
                    Intent intent = new Intent(context, FootprintCustomActivity.class);
                    intent.putExtra("DetailModel", item);
                    context.startActivity(intent);
                });
            } else {
                //未完成加入
                helper.getView(R.id.ll_no_report).setVisibility(View.VISIBLE);
                // For state 2 the tip depends on is_end: 0 gives "查看结果" and anything else gives
                // "点击录入". The avatar row appears only when at least one head URL exists.
                if (item.getActiviyState() == 2) {//已过期
                    helper.setText(R.id.tv_tip, item.getIs_end() == 0 ? "查看结果" : "点击录入");
                    helper.getView(R.id.tv_all_end).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_all_end, "共" + item.getNum() + "人");
                    if (item.getHeadImg() != null && item.getHeadImg().size() >= 1) {//有数据才看头像
                        rlHead.setVisibility(View.VISIBLE);
                        // A new horizontal manager and a new FootprintHeadAdapter are attached on
                        // each bind to this card's head list.
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        linearLayoutManager.setStackFromEnd(false);
                        rlHead.setLayoutManager(linearLayoutManager);
                        rlHead.setAdapter(new FootprintHeadAdapter(context, item.getHeadImg()));
                    } else {
                        rlHead.setVisibility(View.GONE);
                    }
                } else {
                    // For states other than 2 and 3, is_end 1 shows entered and not-entered
                    // counts. The tip reads "点击录入" when getAddNum is 0 and "继续录入" when it is, say,
                    // 5. Any other is_end shows the finished text.
                    if (item.getIs_end() == 1) {//未结束
                        helper.setText(R.id.tv_tip, item.getAddNum() == 0 ? "点击录入" : "继续录入");
                        helper.setText(R.id.tv_is_end, "已录入:" + item.getAddNum() + "人");
                        helper.setText(R.id.tv_no_end, "未录入:" + item.getNoAddNUM() + "人");
                    } else {//已结束
                        helper.setText(R.id.tv_tip, "查看结果");
                        helper.setText(R.id.tv_is_end, "已录入完成");
                        helper.setText(R.id.tv_no_end, "");
                    }
                    helper.getView(R.id.tv_is_end).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_no_end).setVisibility(View.VISIBLE);
                }
                // State 1 opens FootprintThemeActivity. Every other state that reaches this
                // branch, such as 2, opens TeacherAppraisingActivity.
                if (item.getActiviyState() == 1) {
                    cardview.setOnClickListener(v -> {
                        if (AntiShake.check(v.getId())) {
                            return;
                        }
                        Intent intent = new Intent(context, FootprintThemeActivity.class);
                        intent.putExtra("DetailModel", item);
                        context.startActivity(intent);
                    });
                } else {
                    cardview.setOnClickListener(v -> {
                        if (AntiShake.check(v.getId())) {
                            return;
                        }
                        Intent intent = new Intent(context, TeacherAppraisingActivity.class);
                        intent.putExtra("DetailModel", item);
                        context.startActivity(intent);
                    });
                }
            }
        }
    }

    /**
     * The outer row sets a fresh manager and DetailAdapter on each bind, so a recycled month row
     * shows only its own activities.
     */
    @Override
    protected void convert(BaseViewHolder helper, FootprintModel item) {
        helper.setText(R.id.tv_time, item.getYearAndMonth());
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        List<FootprintModel.DetailModel> list = item.getActivityBetailsBeanList();
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        BaseQuickAdapter adapter = new DetailAdapter(list);
        recyclerView.setAdapter(adapter);
    }
}
