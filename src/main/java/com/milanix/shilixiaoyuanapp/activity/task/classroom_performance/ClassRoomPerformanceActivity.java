/*
 * Home page of classroom performance: it fetches a sub id, then two category items with their
 * remaining weekly quota, and opens ClassRoomPerformanceNextActivity for the tapped item.
 * loadSubId must succeed before refresh runs, because subId is passed on and 0 marks "not loaded
 * yet". initView shows the first item on ll_violations and the second on ll_parise. Returning from
 * the next screen always calls refresh so the quotas are redrawn.
 */
package com.milanix.shilixiaoyuanapp.activity.task.classroom_performance;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.task.classroom_performance.ClassRoomItem;
import com.milanix.shilixiaoyuanapp.net.CommonResult;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.StringUtils;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.milanix.shilixiaoyuanapp.view.dialog.PopupDialog;
import com.milanix.shilixiaoyuanapp.view.dialog.RulerDialogUtil;

import java.util.List;

/**
 * 课堂表现
 */
@ActivityInfo(layout = R.layout.activity_work_performance)
public class ClassRoomPerformanceActivity extends BaseActivity {


    ImageView iv_select_1;
    ImageView iv_select_2;

    TextView tv_select_1;
    TextView tv_select_2;

    LinearLayout ll_violations;
    LinearLayout ll_parise;
    LinearLayout ll_ruler;
    StateLayout statelayout;
    LinearLayout ll_num;
    TextView tvSelectNum1;
    TextView tvSelectNum2;
    int task_id;
    String task_img;
    ImageView iv_type;

    /**
     * Stays 0 until loadSubId succeeds; the reload listener uses that to choose between fetching
     * the id again and refreshing.
     */
    int subId;
    @Override
    protected void init() {
        setTitle("课堂表现");
        // Defaults to 0 when the launching intent carries no task_id.
        task_id = getIntent().getIntExtra("task_id", 0);
        task_img = getIntent().getStringExtra("task_img");
        // A missing or failing image URL leaves a plain colorEEE fill.
        Glide.with(this).load(task_img).error(R.color.colorEEE).into(iv_type);
        ll_num.setVisibility(View.VISIBLE);
        setRightTitle("历史记录").setOnClickListener(view -> {
            startActivity(ClassRommPerformanceHistoryActivity.class);
        });
        statelayout.setOnReLoadListener(() -> {
            if (subId == 0) {
                loadSubId();
            } else {
                refresh();
            }
        });
        loadSubId();
    }

    private void loadSubId() {
        // onNext is overridden so this call handles the raw result itself; onCallBackSuccess is
        // left empty.
        HttpHeper.get().taskService().getSubId().compose(getThread()).compose(bindToLifecycle()).subscribe(new CommonCallBack<Object>() {
            @Override
            public void onNext(CommonResult<Object>  result) {
               // Only error code "10000" counts as success; any other code shows the server
               // message in a dialog whose button finishes the activity.
               if ("10000".equals(result.getErrorCode())){
                   // The data is read through String.valueOf and Float, so a numeric value like
                   // 12.0 becomes subId 12; non-numeric data throws NumberFormatException.
                   Float aFloat = Float.parseFloat(String.valueOf(result.getData()));
                   subId = aFloat.intValue();
                   refresh();
               }else {
                   PopupDialog popupDialog = PopupDialog.create(ClassRoomPerformanceActivity.this, null, result.getErrorMsg(), "确定", view -> {
                          finish();
                   }, null, null, false, false, false);
                   popupDialog.show();
               }
            }

            @Override
            public void onError(Throwable e) {
                // Shows the error view so the reload listener can retry loadSubId, because subId
                // is still 0.
                super.onError(e);
                statelayout.showErrorView();
            }

            @Override
            public void onCallBackSuccess(Object integerCommonResult) {

            }
        });

    }

    private void refresh() {
        // Loads the home page items for the user's school; the callback gets statelayout for its
        // own loading and error handling.
        HttpHeper.get().taskService().getClassRoomHomePage(UserRequest.getInstance().getUser().getSchoolId())
                .compose(getThread()).compose(bindToLifecycle()).subscribe(new CommonCallBack<List<ClassRoomItem>>(statelayout) {
            @Override
            public void onCallBackSuccess(List<ClassRoomItem> data) {
                initView(data);
            }
        });
    }

    private void initView(List<ClassRoomItem> integerCommonResult) {
        // At least two items are needed; with fewer the empty view is shown and the previous
        // contents stay unchanged.
        if (integerCommonResult!=null&&integerCommonResult.size()>=2){
            String num = integerCommonResult.get(0).getNum()+"";
            String total = "本周剩余名额："+num;
            SpannableString spannableString = new SpannableString(total);
            // Offset 7 is the length of the "本周剩余名额：" prefix, so only the number is styled; num
            // "3" styles characters 7 to 8 at size 14.
            StringUtils.toSize(spannableString,7,7+num.length(),14);

            // A positive quota is blue, while zero or a negative value is red.
            if (integerCommonResult.get(0).getNum()>0){
                StringUtils.toColor(spannableString,7,7+num.length(), Color.parseColor("#FF33A0FF"));
            }else {
                StringUtils.toColor(spannableString,7,7+num.length(), Color.parseColor("#FFFF6953"));
            }
            tvSelectNum1.setText(spannableString);

            String num1 = integerCommonResult.get(1).getNum()+"";
            String total1 = "本周剩余名额："+num1;
            SpannableString spannableString1 = new SpannableString(total1);
            StringUtils.toSize(spannableString1,7,7+num1.length(),14);
            if (integerCommonResult.get(1).getNum()>0){
                StringUtils.toColor(spannableString1,7,7+num1.length(), Color.parseColor("#FF33A0FF"));
            }else {
                StringUtils.toColor(spannableString1,7,7+num1.length(), Color.parseColor("#FFFF6953"));
            }
            tvSelectNum2.setText(spannableString1);
            Glide.with(this).load(integerCommonResult.get(0).getImg_path()).error(R.color.colorEEE).into(iv_select_1);
            Glide.with(this).load(integerCommonResult.get(1).getImg_path()).error(R.color.colorEEE).into(iv_select_2);
            tv_select_1.setText(integerCommonResult.get(0).getType_name()+"");
            tv_select_2.setText(integerCommonResult.get(1).getType_name()+"");

            // The item is stored as the tag so onClickView can read its type when the view is
            // tapped.
            ll_violations.setTag(integerCommonResult.get(0));
            ll_parise.setTag(integerCommonResult.get(1));
            // Only a quota of exactly 0 dims the entry and turns off its clicks.
            if (integerCommonResult.get(0).getNum()==0){
                ll_violations.setAlpha(0.5f);
                ll_violations.setClickable(false);
            }
            if (integerCommonResult.get(1).getNum()==0){
                ll_parise.setAlpha(0.5f);
                ll_parise.setClickable(false);
            }
            // The rule text always comes from the first item.
            ll_ruler.setOnClickListener(view -> RulerDialogUtil.showCommDialog(this, R.layout.layout_ruler_detail_2, "规则说明", integerCommonResult.get(0).getClassRoomRule()+""));
        }else {
            statelayout.showEmptyView();
        }

    }

    /**
     * Relies on the tag set in initView; it passes the item's name and type together with subId
     * and task_id to the next screen.
     */
    void onClickView(View view){
        ClassRoomItem tag = (ClassRoomItem)view.getTag();
        Intent intent = new Intent();
        intent.setClass(this, ClassRoomPerformanceNextActivity.class);

        intent.putExtra("title",tag.getType_name());
        intent.putExtra("type",tag.getType_id());
        intent.putExtra("subId",subId);
        intent.putExtra("task_id", task_id);
        startActivityForResult(intent,0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes whatever the request or result code, so the quotas reflect anything used on
        // the next screen.
        refresh();
    }
}
